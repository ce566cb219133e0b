/*
 * Describes a courier and converts it to and from a JSON object map. It holds the employee,
 * whether they are on shift and since when, and how many routes are open.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Kurýr – zaměstnanec a stav jeho směny.
 */
public final class Courier implements JsonModel {
    public EmployeeRef employee;
    /**
     * onShift is a boxed Boolean, so besides true and false it can hold null, and toJson writes
     * that null out as it is.
     */
    public Boolean onShift;
    public String onShiftSince;
    public Long openRoutes;

    public static Courier fromJson(Object value) {
        if (value == null) {
            return null;
        }
        Map<String, Object> o = ModelSupport.obj(value);
        Courier model = new Courier();
        model.employee = EmployeeRef.fromJson(o.get("employee"));
        model.onShift = ModelSupport.bool(o.get("on_shift"));
        model.onShiftSince = ModelSupport.str(o.get("on_shift_since"));
        model.openRoutes = ModelSupport.lng(o.get("open_routes"));
        return model;
    }

    @Override
    public Map<String, Object> toJson() {
        // The employee goes through ModelSupport.toJson, while the flag, the time and the count
        // are put directly.
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("employee", ModelSupport.toJson(employee));
        m.put("on_shift", onShift);
        m.put("on_shift_since", onShiftSince);
        m.put("open_routes", openRoutes);
        return m;
    }
}
