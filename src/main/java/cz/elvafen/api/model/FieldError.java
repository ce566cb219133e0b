/*
 * Describes an error tied to one field: a pointer to the faulty field, an error code and a
 * message. All three map between a JSON map and strings.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Chyba konkrétního pole. */
public final class FieldError implements JsonModel {
    /** Ukazatel na vadné pole */
    public String pointer;
    public String code;
    public String message;

    public static FieldError fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> v = ModelSupport.obj(value);
        FieldError m = new FieldError();
        // pointer is kept as a raw string, and nothing here parses or checks its form.
        m.pointer = ModelSupport.str(v.get("pointer"));
        m.code = ModelSupport.str(v.get("code"));
        m.message = ModelSupport.str(v.get("message"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> source = new LinkedHashMap<>();
        // All three keys are written in order, including those with null values.
        source.put("pointer", pointer);
        source.put("code", code);
        source.put("message", message);
        return source;
    }
}
