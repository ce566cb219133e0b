/*
 * Carries per-product point-of-sale data: two Money prices plus plu, station and ticket strings.
 * It maps this data to and from a JSON object map, using the same keys in both directions.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PosProductInfo implements JsonModel {
    public Money halfPrice;
    public Money employeePrice;
    public String plu;
    public String stationId;
    public String ticket;

    /**
     * Null input yields null. The nested prices are delegated to Money.fromJson, while plu,
     * station_id and ticket go through ModelSupport.str.
     */
    public static PosProductInfo fromJson(Object input) {
        if (input == null) return null;
        Map<String, Object> map = ModelSupport.obj(input);
        PosProductInfo out = new PosProductInfo();
        out.halfPrice = Money.fromJson(map.get("half_price"));
        out.employeePrice = Money.fromJson(map.get("employee_price"));
        out.plu = ModelSupport.str(map.get("plu"));
        out.stationId = ModelSupport.str(map.get("station_id"));
        out.ticket = ModelSupport.str(map.get("ticket"));
        return out;
    }

    /**
     * Prices are serialized through ModelSupport.toJson, and the string fields are stored as they
     * are, null included.
     */
    public Map<String, Object> toJson() {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("half_price", ModelSupport.toJson(halfPrice));
        out.put("employee_price", ModelSupport.toJson(employeePrice));
        out.put("plu", plu);
        out.put("station_id", stationId);
        out.put("ticket", ticket);
        return out;
    }
}
