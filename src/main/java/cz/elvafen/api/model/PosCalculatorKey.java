/*
 * Holds one calculator key and converts it between a decoded JSON object map and public fields.
 * fromJson and toJson use the same snake_case keys, so a map that is read in and written back out
 * keeps its key names.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PosCalculatorKey implements JsonModel {
    public String id;
    public String name;
    public String vatRate;
    public String color;
    public Long position;

    public static PosCalculatorKey fromJson(Object input) {
        if (input == null) return null;
        Map<String, Object> map = ModelSupport.obj(input);
        PosCalculatorKey out = new PosCalculatorKey();
        out.id = ModelSupport.str(map.get("id"));
        out.name = ModelSupport.str(map.get("name"));
        out.vatRate = ModelSupport.str(map.get("vat_rate"));
        out.color = ModelSupport.str(map.get("color"));
        out.position = ModelSupport.lng(map.get("position"));
        return out;
    }

    /**
     * Every key is written even when its field is null, and LinkedHashMap keeps the order id,
     * name, vat_rate, color, position.
     */
    public Map<String, Object> toJson() {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", id);
        out.put("name", name);
        out.put("vat_rate", vatRate);
        out.put("color", color);
        out.put("position", position);
        return out;
    }
}
