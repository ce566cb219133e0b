/*
 * Assembles the stay detail response from nested models: the stay via LodgingStay.fromJson, a
 * Money balance, a list of LodgingGuest entries, a receipt and a list of history items. toJson
 * hands every part to ModelSupport.toJson, so nested objects and lists are written in their JSON
 * form.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Detail stay: rezervace, zůstatek k úhradě ({@code balance}), hosté, doklad
 * ({@code receipt}) a historie ({@code history}).
 */
public final class LodgingStayDetail implements JsonModel {
    public LodgingStay stay;
    public Money balance;
    public List<LodgingGuest> guests;
    public LodgingReceipt receipt;
    public List<LodgingStayDetailHistoryItem> history;

    public static LodgingStayDetail fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> o = ModelSupport.obj(value);
        LodgingStayDetail m = new LodgingStayDetail();
        m.stay = LodgingStay.fromJson(o.get("stay"));
        // This balance comes from the detail's own top-level key and is kept apart from
        // stay.balance. Nothing here reconciles the two.
        m.balance = Money.fromJson(o.get("balance"));
        // guests and history are converted one element at a time, each entry through its own
        // type's fromJson.
        m.guests = ModelSupport.list(o.get("guests"), LodgingGuest::fromJson);
        m.receipt = LodgingReceipt.fromJson(o.get("receipt"));
        m.history = ModelSupport.list(o.get("history"), LodgingStayDetailHistoryItem::fromJson);
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("stay", ModelSupport.toJson(stay));
        o.put("balance", ModelSupport.toJson(balance));
        o.put("guests", ModelSupport.toJson(guests));
        o.put("receipt", ModelSupport.toJson(receipt));
        o.put("history", ModelSupport.toJson(history));
        return o;
    }
}
