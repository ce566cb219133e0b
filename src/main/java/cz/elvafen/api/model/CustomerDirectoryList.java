/*
 * Wraps a list of directory entries under the data key with no cursor. Each entry is parsed with
 * DirectoryEntry.fromJson and converted back through ModelSupport.toJson.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Adresář zákazníků */
public final class CustomerDirectoryList implements JsonModel {
    public List<DirectoryEntry> data;

    public static CustomerDirectoryList fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> o = ModelSupport.obj(raw);
        CustomerDirectoryList m = new CustomerDirectoryList();
        m.data = ModelSupport.list(o.get("data"), DirectoryEntry::fromJson);
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        // data is always written, even as null.
        m.put("data", ModelSupport.toJson(data));
        return m;
    }
}
