/*
 * Holds one page of backups together with the cursor for fetching the next page. fromJson turns
 * each element of data into a Backup and reads next_cursor as a string. toJson writes both keys,
 * so a null cursor is sent as an explicit null entry.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BackupPage implements JsonModel {
    public List<Backup> data;
    /** Cursor of the next page. */
    public String nextCursor;

    public BackupPage() {}

    public static BackupPage fromJson(Object value) {
        if (value == null)
            return null;
        Map<String, Object> m = ModelSupport.obj(value);
        BackupPage r = new BackupPage();
        r.data = ModelSupport.list(m.get("data"), v -> Backup.fromJson(v));
        r.nextCursor = ModelSupport.str(m.get("next_cursor"));
        return r;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("data", ModelSupport.toJson(this.data));
        m.put("next_cursor", this.nextCursor);
        return m;
    }
}
