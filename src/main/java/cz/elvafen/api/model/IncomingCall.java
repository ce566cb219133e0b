/*
 * Holds an incoming call read from JSON. phone, kind and "received_at" are copied as strings. The
 * caller's customer and "last_address" are built with DirectoryCustomer.fromJson and
 * DirectoryAddress.fromJson. toJson writes all five keys even when null and converts the nested
 * objects through ModelSupport.toJson.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Příchozí hovor. */
public final class IncomingCall implements JsonModel {
    public String phone;
    public String kind;
    public String receivedAt;
    public DirectoryCustomer customer;
    public DirectoryAddress lastAddress;

    public static IncomingCall fromJson(Object raw) {
        if (raw == null) return null;
        Map<String, Object> m = ModelSupport.obj(raw);
        IncomingCall v = new IncomingCall();
        v.phone = ModelSupport.str(m.get("phone"));
        v.kind = ModelSupport.str(m.get("kind"));
        v.receivedAt = ModelSupport.str(m.get("received_at"));
        // The customer and the last address are read independently, so either can be present
        // without the other.
        v.customer = DirectoryCustomer.fromJson(m.get("customer"));
        v.lastAddress = DirectoryAddress.fromJson(m.get("last_address"));
        return v;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("phone", phone);
        m.put("kind", kind);
        m.put("received_at", receivedAt);
        m.put("customer", ModelSupport.toJson(customer));
        m.put("last_address", ModelSupport.toJson(lastAddress));
        return m;
    }
}
