/*
 * Converts a kitchen ticket between a decoded JSON object and typed fields. fromJson reads each
 * snake_case key into the matching camelCase field and hands nested objects to their own types'
 * fromJson. The items array goes to ModelSupport.list with KitchenItem::fromJson. toJson walks the
 * same fields back into an ordered map, sending nested models and lists through
 * ModelSupport.toJson, so the ticket becomes a tree of plain maps and lists. Unlike the request
 * models, toJson always writes all twenty-six keys, null ones included.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Kitchen-screen ticket: an order seen from the kitchen.
 */
public final class KitchenTicket implements JsonModel {
    public String id;
    public String orderId;
    public String number;
    public String status;
    public String area;
    public String source;
    public String platform;
    public String name;
    public String fulfillment;
    /**
     * Boxed, so the field can hold null as well as true and false; toJson writes whichever of the
     * three it holds.
     */
    public Boolean express;
    public KitchenTicketCustomer customer;
    public KitchenTicketDeliveryAddress deliveryAddress;
    public KitchenTicketDeliveryZone deliveryZone;
    public String note;
    public String paymentMethod;
    public Money total;
    public Money deliveryPrice;
    public Money amountDue;
    public PaidBy paidBy;
    /**
     * createdAt and scheduledFor stay as the strings received; nothing here parses them or applies
     * a time zone, so any ordering or comparison by time is left to callers.
     */
    public String createdAt;
    public String scheduledFor;
    public Boolean printed;
    public EmployeeRef courier;
    public NotDeliveredInfo notDelivered;
    public List<KitchenItem> items;
    public KitchenTicketReceipt receipt;

    /**
     * A null input returns null, so a missing nested ticket stays null rather than becoming an
     * empty object. For the nested types whose fromJson is defined alongside this one (customer,
     * delivery address, delivery zone, receipt), a missing key likewise leaves the field null,
     * because their fromJson returns null on null.
     */
    public static KitchenTicket fromJson(Object v) {
        if (v == null) return null;
        Map<String, Object> m = ModelSupport.obj(v);
        KitchenTicket out = new KitchenTicket();
        out.id = ModelSupport.str(m.get("id"));
        out.orderId = ModelSupport.str(m.get("order_id"));
        out.number = ModelSupport.str(m.get("number"));
        out.status = ModelSupport.str(m.get("status"));
        out.area = ModelSupport.str(m.get("area"));
        out.source = ModelSupport.str(m.get("source"));
        out.platform = ModelSupport.str(m.get("platform"));
        out.name = ModelSupport.str(m.get("name"));
        out.fulfillment = ModelSupport.str(m.get("fulfillment"));
        out.express = ModelSupport.bool(m.get("express"));
        out.customer = KitchenTicketCustomer.fromJson(m.get("customer"));
        out.deliveryAddress = KitchenTicketDeliveryAddress.fromJson(m.get("delivery_address"));
        out.deliveryZone = KitchenTicketDeliveryZone.fromJson(m.get("delivery_zone"));
        out.note = ModelSupport.str(m.get("note"));
        out.paymentMethod = ModelSupport.str(m.get("payment_method"));
        out.total = Money.fromJson(m.get("total"));
        out.deliveryPrice = Money.fromJson(m.get("delivery_price"));
        out.amountDue = Money.fromJson(m.get("amount_due"));
        out.paidBy = PaidBy.fromJson(m.get("paid_by"));
        out.createdAt = ModelSupport.str(m.get("created_at"));
        out.scheduledFor = ModelSupport.str(m.get("scheduled_for"));
        out.printed = ModelSupport.bool(m.get("printed"));
        out.courier = EmployeeRef.fromJson(m.get("courier"));
        out.notDelivered = NotDeliveredInfo.fromJson(m.get("not_delivered"));
        // Each element of the items array is decoded by KitchenItem::fromJson through
        // ModelSupport.list, which does the per-element mapping.
        out.items = ModelSupport.list(m.get("items"), KitchenItem::fromJson);
        out.receipt = KitchenTicketReceipt.fromJson(m.get("receipt"));
        return out;
    }

    @Override
    public Map<String, Object> toJson() {
        // LinkedHashMap keeps insertion order, so keys come out in exactly the order of these
        // puts. Scalar fields go in as they are, while nested models and the items list pass
        // through ModelSupport.toJson.
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("order_id", orderId);
        m.put("number", number);
        m.put("status", status);
        m.put("area", area);
        m.put("source", source);
        m.put("platform", platform);
        m.put("name", name);
        m.put("fulfillment", fulfillment);
        m.put("express", express);
        m.put("customer", ModelSupport.toJson(customer));
        m.put("delivery_address", ModelSupport.toJson(deliveryAddress));
        m.put("delivery_zone", ModelSupport.toJson(deliveryZone));
        m.put("note", note);
        m.put("payment_method", paymentMethod);
        m.put("total", ModelSupport.toJson(total));
        m.put("delivery_price", ModelSupport.toJson(deliveryPrice));
        m.put("amount_due", ModelSupport.toJson(amountDue));
        m.put("paid_by", ModelSupport.toJson(paidBy));
        m.put("created_at", createdAt);
        m.put("scheduled_for", scheduledFor);
        m.put("printed", printed);
        m.put("courier", ModelSupport.toJson(courier));
        m.put("not_delivered", ModelSupport.toJson(notDelivered));
        m.put("items", ModelSupport.toJson(items));
        m.put("receipt", ModelSupport.toJson(receipt));
        return m;
    }
}
