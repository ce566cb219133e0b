/*
 * Holds one employee's share of a shift summary (the employee reference, receipt counts, net
 * amount and payments by method) and converts it to and from a JSON object map. PosShiftSummary
 * reads a list of these from by_employee.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PosShiftEmployeePart implements JsonModel {
    public EmployeeRef employee;
    public PosShiftEmployeePartReceipts receipts;
    public Money net;
    public List<PosShiftEmployeePartPayment> payments;

    /**
     * Null input gives null. Each nested value is handed to its own type's fromJson, and each
     * payments element goes to PosShiftEmployeePartPayment.fromJson.
     */
    public static PosShiftEmployeePart fromJson(Object input) {
        if (input == null) return null;
        Map<String, Object> map = ModelSupport.obj(input);
        PosShiftEmployeePart out = new PosShiftEmployeePart();
        out.employee = EmployeeRef.fromJson(map.get("employee"));
        out.receipts = PosShiftEmployeePartReceipts.fromJson(map.get("receipts"));
        out.net = Money.fromJson(map.get("net"));
        out.payments = ModelSupport.list(map.get("payments"), PosShiftEmployeePartPayment::fromJson);
        return out;
    }

    public Map<String, Object> toJson() {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("employee", ModelSupport.toJson(employee));
        out.put("receipts", ModelSupport.toJson(receipts));
        out.put("net", ModelSupport.toJson(net));
        out.put("payments", ModelSupport.toJson(payments));
        return out;
    }
}
