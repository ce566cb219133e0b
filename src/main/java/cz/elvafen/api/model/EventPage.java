/*
 * One page of events from a cursor-paged listing: a list of Event objects plus the cursor string
 * for requesting the following page.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Stránka s kurzorem. */
public final class EventPage implements JsonModel {
    public List<Event> data;
    /** Kurzor další stránky */
    public String nextCursor;

    public static EventPage fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> v = ModelSupport.obj(value);
        EventPage m = new EventPage();
        // Each element of the data array is parsed by Event::fromJson, giving a typed list instead
        // of raw maps.
        m.data = ModelSupport.list(v.get("data"), Event::fromJson);
        m.nextCursor = ModelSupport.str(v.get("next_cursor"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> source = new LinkedHashMap<>();
        // The Event list is passed through ModelSupport.toJson, while next_cursor is a plain
        // string and is put as is.
        source.put("data", ModelSupport.toJson(data));
        source.put("next_cursor", nextCursor);
        return source;
    }
}
