/*
 * Represents a full order as returned in JSON: identifiers, status and timestamps, plus nested
 * customer, delivery, line, charge, discount, totals, payment, cancellation and EET parts.
 * fromJson hands each nested object or list to that type's own fromJson, so parsing one order map
 * builds the whole object tree in one pass. toJson walks the same tree back through
 * ModelSupport.toJson. Status and timestamps are kept as the raw strings from JSON.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Order implements JsonModel {
    public String id;
    public String restaurantId;
    public String kitchenNumber;
    public String status;
    public String statusChangedAt;
    public String createdAt;
    public String paymentDeadline;
    public Fulfillment fulfillment;
    public OrderCustomer customer;
    public DeliveryInfo delivery;
    public List<OrderLine> lines;
    public List<Charge> charges;
    public List<Discount> discounts;
    public Totals totals;
    public List<Payment> payments;
    public Money amountToCollect;
    public Long loyaltyPointsEarned;
    public String note;
    public OrderCancellation cancellation;
    public OrderEet eet;
    public String externalId;
    public Map<String, String> metadata;

    /**
     * Returns null for null input. Single nested objects receive whatever Map.get returned, so an
     * absent key reaches them as null. List fields go through ModelSupport.list, with the element
     * type's fromJson as the converter.
     */
    public static Order fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> m = ModelSupport.obj(raw);
        Order x = new Order();
        x.id = ModelSupport.str(m.get("id"));
        x.restaurantId = ModelSupport.str(m.get("restaurant_id"));
        x.kitchenNumber = ModelSupport.str(m.get("kitchen_number"));
        x.status = ModelSupport.str(m.get("status"));
        x.statusChangedAt = ModelSupport.str(m.get("status_changed_at"));
        x.createdAt = ModelSupport.str(m.get("created_at"));
        x.paymentDeadline = ModelSupport.str(m.get("payment_deadline"));
        x.fulfillment = Fulfillment.fromJson(m.get("fulfillment"));
        x.customer = OrderCustomer.fromJson(m.get("customer"));
        x.delivery = DeliveryInfo.fromJson(m.get("delivery"));
        x.lines = ModelSupport.list(m.get("lines"), OrderLine::fromJson);
        x.charges = ModelSupport.list(m.get("charges"), Charge::fromJson);
        x.discounts = ModelSupport.list(m.get("discounts"), Discount::fromJson);
        x.totals = Totals.fromJson(m.get("totals"));
        x.payments = ModelSupport.list(m.get("payments"), Payment::fromJson);
        x.amountToCollect = Money.fromJson(m.get("amount_to_collect"));
        x.loyaltyPointsEarned = ModelSupport.lng(m.get("loyalty_points_earned"));
        x.note = ModelSupport.str(m.get("note"));
        x.cancellation = OrderCancellation.fromJson(m.get("cancellation"));
        x.eet = OrderEet.fromJson(m.get("eet"));
        x.externalId = ModelSupport.str(m.get("external_id"));
        // metadata is read as a string-keyed map, each value passed through ModelSupport::str.
        x.metadata = ModelSupport.map(m.get("metadata"), ModelSupport::str);
        return x;
    }

    @Override
    public Map<String, Object> toJson() {
        // Every key is written in a fixed order, including those whose field is null. Nested
        // models and model lists are converted through ModelSupport.toJson. metadata is stored as
        // the field's own map object, so edits to it in the output reach this order.
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", id);
        o.put("restaurant_id", restaurantId);
        o.put("kitchen_number", kitchenNumber);
        o.put("status", status);
        o.put("status_changed_at", statusChangedAt);
        o.put("created_at", createdAt);
        o.put("payment_deadline", paymentDeadline);
        o.put("fulfillment", ModelSupport.toJson(fulfillment));
        o.put("customer", ModelSupport.toJson(customer));
        o.put("delivery", ModelSupport.toJson(delivery));
        o.put("lines", ModelSupport.toJson(lines));
        o.put("charges", ModelSupport.toJson(charges));
        o.put("discounts", ModelSupport.toJson(discounts));
        o.put("totals", ModelSupport.toJson(totals));
        o.put("payments", ModelSupport.toJson(payments));
        o.put("amount_to_collect", ModelSupport.toJson(amountToCollect));
        o.put("loyalty_points_earned", loyaltyPointsEarned);
        o.put("note", note);
        o.put("cancellation", ModelSupport.toJson(cancellation));
        o.put("eet", ModelSupport.toJson(eet));
        o.put("external_id", externalId);
        o.put("metadata", metadata);
        return o;
    }
}
