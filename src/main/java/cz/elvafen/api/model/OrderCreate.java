/*
 * Holds the body for creating an order from a quote. It carries the quote id, customer details,
 * payments, note, external id, metadata and EET data. fromJson and toJson use the same snake_case
 * keys, but toJson decides which optional keys to send.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class OrderCreate implements JsonModel {
    public String quoteId;
    public OrderCustomerInput customer;
    public List<PaymentInput> payments;
    public String note;
    public String externalId;
    public Map<String, String> metadata;
    public EetRecordedInput eet;

    public static OrderCreate fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> m = ModelSupport.obj(raw);
        OrderCreate x = new OrderCreate();
        x.quoteId = ModelSupport.str(m.get("quote_id"));
        x.customer = OrderCustomerInput.fromJson(m.get("customer"));
        x.payments = ModelSupport.list(m.get("payments"), PaymentInput::fromJson);
        x.note = ModelSupport.str(m.get("note"));
        x.externalId = ModelSupport.str(m.get("external_id"));
        x.metadata = ModelSupport.map(m.get("metadata"), ModelSupport::str);
        x.eet = EetRecordedInput.fromJson(m.get("eet"));
        return x;
    }

    @Override
    public Map<String, Object> toJson() {
        // quote_id and payments are always written, while customer, note, external_id, metadata
        // and eet are added only when set, so an unset optional field produces no key instead of a
        // null. For example, an instance with only quoteId and payments set yields a map with
        // exactly those two keys, in that order.
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("quote_id", quoteId);
        if (customer != null) o.put("customer", ModelSupport.toJson(customer));
        o.put("payments", ModelSupport.toJson(payments));
        if (note != null) o.put("note", note);
        if (externalId != null) o.put("external_id", externalId);
        if (metadata != null) o.put("metadata", metadata);
        if (eet != null) o.put("eet", ModelSupport.toJson(eet));
        return o;
    }
}
