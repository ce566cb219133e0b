/*
 * One cursor page of external references. The data list is parsed element by element with
 * ExternalRef::fromJson, and next_cursor holds the cursor for the following page.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ExternalRefPage implements JsonModel {
    public List<ExternalRef> data;
    public String nextCursor;

    public static ExternalRefPage fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> v = ModelSupport.obj(value);
        ExternalRefPage m = new ExternalRefPage();
        m.data = ModelSupport.list(v.get("data"), ExternalRef::fromJson);
        m.nextCursor = ModelSupport.str(v.get("next_cursor"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> source = new LinkedHashMap<>();
        // data goes through ModelSupport.toJson because it holds ExternalRef models, while the
        // cursor string is written as is.
        source.put("data", ModelSupport.toJson(data));
        source.put("next_cursor", nextCursor);
        return source;
    }
}
