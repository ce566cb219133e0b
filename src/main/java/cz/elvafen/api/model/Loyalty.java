/*
 * Represents a customer's loyalty balance: a point count, its money value as a nested Money
 * object, and whether the points can be redeemed. fromJson hands points_value to Money.fromJson,
 * and toJson hands it back through ModelSupport.toJson.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Loyalty balance of a customer. */
public final class Loyalty implements JsonModel {

    public String customerId;

    public Long points;

    public Money pointsValue;

    /**
     * Boxed Boolean, so the flag can be null as well as true or false, and a null is written out
     * as null.
     */
    public Boolean redeemable;

    public static Loyalty fromJson(final Object value) {
        if (value == null) {
            return null;
        }
        final var o = ModelSupport.obj(value);
        final var r = new Loyalty();
        r.customerId = ModelSupport.str(o.get("customer_id"));
        r.points = ModelSupport.lng(o.get("points"));
        r.pointsValue = Money.fromJson(o.get("points_value"));
        r.redeemable = ModelSupport.bool(o.get("redeemable"));
        return r;
    }

    @Override
    public Map<String, Object> toJson() {
        final Map<String, Object> o = new LinkedHashMap<>();
        o.put("customer_id", this.customerId);
        o.put("points", this.points);
        o.put("points_value", ModelSupport.toJson(this.pointsValue));
        o.put("redeemable", this.redeemable);
        return o;
    }
}
