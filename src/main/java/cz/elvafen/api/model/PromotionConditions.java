/*
 * Collects a promotion's conditions from one JSON object. min_order goes through Money.fromJson
 * and scope through PromotionScope.fromJson, counts through ModelSupport.lng, the validity bounds
 * and customer as strings, and the days and time_windows lists through ModelSupport.list. toJson
 * writes all eleven keys back in the same order even when a field is null, so a reader always sees
 * the full key set.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PromotionConditions implements JsonModel {
    public Money minOrder;
    public Long minItems;
    public PromotionScope scope;
    public String fulfillment;
    public String validFrom;
    public String validUntil;
    public List<Long> days;
    public List<PromotionTimeWindow> timeWindows;
    public String customer;
    public Long maxPerCustomer;
    public Long usesLeft;

    public static PromotionConditions fromJson(Object v) {
        if (v == null) return null;
        Map<?, ?> m = ModelSupport.obj(v);
        PromotionConditions r = new PromotionConditions();
        r.minOrder = Money.fromJson(m.get("min_order"));
        r.minItems = ModelSupport.lng(m.get("min_items"));
        r.scope = PromotionScope.fromJson(m.get("scope"));
        r.fulfillment = ModelSupport.str(m.get("fulfillment"));
        // valid_from and valid_until stay as the strings read, and nothing in this class parses
        // them or compares one with the other.
        r.validFrom = ModelSupport.str(m.get("valid_from"));
        r.validUntil = ModelSupport.str(m.get("valid_until"));
        r.days = ModelSupport.list(m.get("days"), ModelSupport::lng);
        r.timeWindows = ModelSupport.list(m.get("time_windows"), PromotionTimeWindow::fromJson);
        r.customer = ModelSupport.str(m.get("customer"));
        r.maxPerCustomer = ModelSupport.lng(m.get("max_per_customer"));
        r.usesLeft = ModelSupport.lng(m.get("uses_left"));
        return r;
    }

    @Override public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("min_order", ModelSupport.toJson(minOrder));
        m.put("min_items", minItems);
        m.put("scope", ModelSupport.toJson(scope));
        m.put("fulfillment", fulfillment);
        m.put("valid_from", validFrom);
        m.put("valid_until", validUntil);
        // days holds plain Long values and is put in directly, so the map shares that list with
        // this object. time_windows needs ModelSupport.toJson because its elements are models.
        m.put("days", days);
        m.put("time_windows", ModelSupport.toJson(timeWindows));
        m.put("customer", customer);
        m.put("max_per_customer", maxPerCustomer);
        m.put("uses_left", usesLeft);
        return m;
    }
}
