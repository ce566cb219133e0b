/*
 * Holds one page of receipts plus the cursor for the next page, converting both to and from a
 * decoded JSON map. Each element of data is parsed by Receipt.fromJson.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ReceiptPage implements JsonModel {
  public List<Receipt> data;
  public String nextCursor;

  public static ReceiptPage fromJson(final Object v) {
    if (v == null) return null;
    final var m = ModelSupport.obj(v);
    final var r = new ReceiptPage();
    r.data = ModelSupport.list(m.get("data"), Receipt::fromJson);
    r.nextCursor = ModelSupport.str(m.get("next_cursor"));
    return r;
  }

  /**
   * next_cursor is written even when its field is null.
   */
  @Override public Map<String, Object> toJson() {
    final Map<String, Object> m = new LinkedHashMap<>();
    m.put("data", ModelSupport.toJson(this.data));
    m.put("next_cursor", this.nextCursor);
    return m;
  }
}
