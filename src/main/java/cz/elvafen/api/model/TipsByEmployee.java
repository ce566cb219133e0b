/*
 * Holds one person's tip total and order count for TipsReport, which uses it for both by_employee
 * and by_courier. employee and tips are parsed by EmployeeRef.fromJson and Money.fromJson, and
 * toJson turns them back into maps through ModelSupport.toJson.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TipsByEmployee implements JsonModel {
    public EmployeeRef employee;
    public Money tips;
    public Long orders;

    public static TipsByEmployee fromJson(Object o) {
        if (o == null) return null;
        Map<String, Object> m = ModelSupport.obj(o);
        TipsByEmployee r = new TipsByEmployee();
        r.employee = EmployeeRef.fromJson(m.get("employee"));
        r.tips = Money.fromJson(m.get("tips"));
        r.orders = ModelSupport.lng(m.get("orders"));
        return r;
    }

    @Override public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("employee", ModelSupport.toJson(this.employee));
        m.put("tips", ModelSupport.toJson(this.tips));
        // orders is put as the raw Long, with no conversion.
        m.put("orders", this.orders);
        return m;
    }
}
