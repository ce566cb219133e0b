/*
 * Represents a priced quote parsed from a JSON object. The id and timestamps are kept as strings.
 * Fulfillment, delivery, totals and amount_due go through their own fromJson methods, and lines,
 * charges, discounts and payments are built element by element with ModelSupport.list. toJson
 * emits all thirteen keys in declaration order and routes every model or list of models through
 * ModelSupport.toJson.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Quote implements JsonModel {
    public String id;
    public String restaurantId;
    public String createdAt;
    /**
     * createdAt and expiresAt stay as the strings received, and nothing in this class compares
     * them or checks whether the quote has expired.
     */
    public String expiresAt;
    public String customerId;
    public Fulfillment fulfillment;
    public DeliveryInfo delivery;
    public List<OrderLine> lines;
    public List<Charge> charges;
    public List<Discount> discounts;
    public Totals totals;
    public List<Payment> payments;
    public Money amountDue;

    public static Quote fromJson(Object v) {
        if (v == null) return null;
        Map<?, ?> m = ModelSupport.obj(v);
        Quote r = new Quote();
        r.id = ModelSupport.str(m.get("id"));
        r.restaurantId = ModelSupport.str(m.get("restaurant_id"));
        r.createdAt = ModelSupport.str(m.get("created_at"));
        r.expiresAt = ModelSupport.str(m.get("expires_at"));
        r.customerId = ModelSupport.str(m.get("customer_id"));
        r.fulfillment = Fulfillment.fromJson(m.get("fulfillment"));
        r.delivery = DeliveryInfo.fromJson(m.get("delivery"));
        r.lines = ModelSupport.list(m.get("lines"), OrderLine::fromJson);
        r.charges = ModelSupport.list(m.get("charges"), Charge::fromJson);
        r.discounts = ModelSupport.list(m.get("discounts"), Discount::fromJson);
        // totals and amount_due are parsed separately, and this class does not check that
        // amountDue agrees with totals or with payments.
        r.totals = Totals.fromJson(m.get("totals"));
        r.payments = ModelSupport.list(m.get("payments"), Payment::fromJson);
        r.amountDue = Money.fromJson(m.get("amount_due"));
        return r;
    }

    @Override public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("restaurant_id", restaurantId);
        m.put("created_at", createdAt);
        m.put("expires_at", expiresAt);
        m.put("customer_id", customerId);
        m.put("fulfillment", ModelSupport.toJson(fulfillment));
        m.put("delivery", ModelSupport.toJson(delivery));
        m.put("lines", ModelSupport.toJson(lines));
        m.put("charges", ModelSupport.toJson(charges));
        m.put("discounts", ModelSupport.toJson(discounts));
        m.put("totals", ModelSupport.toJson(totals));
        m.put("payments", ModelSupport.toJson(payments));
        m.put("amount_due", ModelSupport.toJson(amountDue));
        return m;
    }
}
