/*
 * Maps a receipt preview between a decoded JSON map and typed fields. The lines, discounts and
 * price differences are lists parsed element by element through their own fromJson methods. totals
 * goes through Totals and cash_amount_due through Money.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ReceiptPreview implements JsonModel {
  public List<ReceiptLine> lines;
  public List<ReceiptDiscount> discounts;
  public Totals totals;
  public List<ReceiptPriceDifference> priceDifferences;
  public Money cashAmountDue;
  public Boolean eetRecorded;

  /**
   * Returns null for null input. Each list is handed to ModelSupport.list with its element parser,
   * so ReceiptLine.fromJson runs once per entry in lines.
   */
  public static ReceiptPreview fromJson(final Object v) {
    if (v == null) return null;
    final var m = ModelSupport.obj(v);
    final var r = new ReceiptPreview();
    r.lines = ModelSupport.list(m.get("lines"), ReceiptLine::fromJson);
    r.discounts = ModelSupport.list(m.get("discounts"), ReceiptDiscount::fromJson);
    r.totals = Totals.fromJson(m.get("totals"));
    r.priceDifferences = ModelSupport.list(m.get("price_differences"), ReceiptPriceDifference::fromJson);
    r.cashAmountDue = Money.fromJson(m.get("cash_amount_due"));
    r.eetRecorded = ModelSupport.bool(m.get("eet_recorded"));
    return r;
  }

  /**
   * All six keys are written regardless of null, in the order they are read.
   */
  @Override public Map<String, Object> toJson() {
    final Map<String, Object> m = new LinkedHashMap<>();
    m.put("lines", ModelSupport.toJson(this.lines));
    m.put("discounts", ModelSupport.toJson(this.discounts));
    m.put("totals", ModelSupport.toJson(this.totals));
    m.put("price_differences", ModelSupport.toJson(this.priceDifferences));
    m.put("cash_amount_due", ModelSupport.toJson(this.cashAmountDue));
    m.put("eet_recorded", this.eetRecorded);
    return m;
  }
}
