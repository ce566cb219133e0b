/*
 * The static converters behind every model's fromJson and toJson. The readers are lenient: a
 * value of the wrong kind gives null (obj gives an empty map), so a model is always filled from
 * what the JSON holds. toJson turns models into maps and walks lists and maps element by element.
 */
package cz.elvafen.api.json;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/** Conversions between parsed JSON values and model fields. */
public final class ModelSupport {

    private ModelSupport() {
    }

    /** The key map of a JSON object; anything else gives an empty map. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> obj(Object value) {
        return value instanceof Map ? (Map<String, Object>) value : new LinkedHashMap<String, Object>();
    }

    /** Strings as they are, numbers and booleans as their text, anything else null. */
    public static String str(Object value) {
        if (value instanceof String) {
            return (String) value;
        }
        return value instanceof Number || value instanceof Boolean ? String.valueOf(value) : null;
    }

    /** Numbers cut to a Long, numeric strings parsed, anything else null. */
    public static Long lng(Object value) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        Double parsed = value instanceof String ? parse((String) value) : null;
        return parsed == null ? null : parsed.longValue();
    }

    /** Numbers as a Double, numeric strings parsed, anything else null. */
    public static Double dbl(Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        return value instanceof String ? parse((String) value) : null;
    }

    /** Booleans as they are, "true" and "false" parsed, anything else null. */
    public static Boolean bool(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if ("true".equals(value) || "false".equals(value)) {
            return Boolean.valueOf((String) value);
        }
        return null;
    }

    /** Untyped JSON kept as it was parsed. */
    public static Object any(Object value) {
        return value;
    }

    /** Each element of a JSON array through the converter; null when the value is no array. */
    public static <T> List<T> list(Object value, Function<Object, T> converter) {
        if (!(value instanceof Collection)) {
            return null;
        }
        List<T> out = new ArrayList<T>();
        for (Object item : (Collection<?>) value) {
            out.add(converter.apply(item));
        }
        return out;
    }

    /** Each value of a JSON object through the converter; null when the value is no object. */
    public static <T> Map<String, T> map(Object value, Function<Object, T> converter) {
        if (!(value instanceof Map)) {
            return null;
        }
        Map<String, T> out = new LinkedHashMap<String, T>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            out.put(String.valueOf(entry.getKey()), converter.apply(entry.getValue()));
        }
        return out;
    }

    /** Models become their maps, lists and maps are converted element by element; null stays null. */
    public static Object toJson(Object value) {
        if (value instanceof JsonModel) {
            return ((JsonModel) value).toJson();
        }
        if (value instanceof Collection) {
            List<Object> out = new ArrayList<Object>();
            for (Object item : (Collection<?>) value) {
                out.add(toJson(item));
            }
            return out;
        }
        if (value instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<String, Object>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                out.put(String.valueOf(entry.getKey()), toJson(entry.getValue()));
            }
            return out;
        }
        return value;
    }

    private static Double parse(String text) {
        try {
            return Double.valueOf(text.trim());
        } catch (NumberFormatException notNumeric) {
            return null;
        }
    }
}
