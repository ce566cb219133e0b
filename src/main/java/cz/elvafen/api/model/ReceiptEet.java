/*
 * Holds the eet block of a Receipt: a status, a Money total and the prepaid amounts issued and
 * used, the register, sequence and unit identifiers, a sale time, pok, environment, an optional
 * error, a list of warnings and a deadline time. fromJson builds the Money, ReceiptEetError and
 * ReceiptEetWarning parts through their own fromJson, and returns null for null input. toJson
 * writes them back through ModelSupport.toJson.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Receipt eet. */
@SuppressWarnings("unchecked")
public final class ReceiptEet implements JsonModel {
    public String status;
    public Money total;
    public Money prepaidIssued;
    public Money prepaidUsed;
    public String registerId;
    /**
     * sequence is kept as a string rather than a number and is read through ModelSupport.str like
     * the other identifiers.
     */
    public String sequence;
    public String unitId;
    public String soldAt;
    public String pok;
    public String environment;
    public ReceiptEetError error;
    public List<ReceiptEetWarning> warnings;
    public String deadlineAt;

    public static ReceiptEet fromJson(Object v) {
        if (v == null) return null;
        Map<String, Object> o = ModelSupport.obj(v);
        ReceiptEet m = new ReceiptEet();
        m.status = ModelSupport.str(o.get("status"));
        m.total = Money.fromJson(o.get("total"));
        m.prepaidIssued = Money.fromJson(o.get("prepaid_issued"));
        m.prepaidUsed = Money.fromJson(o.get("prepaid_used"));
        m.registerId = ModelSupport.str(o.get("register_id"));
        m.sequence = ModelSupport.str(o.get("sequence"));
        m.unitId = ModelSupport.str(o.get("unit_id"));
        m.soldAt = ModelSupport.str(o.get("sold_at"));
        m.pok = ModelSupport.str(o.get("pok"));
        m.environment = ModelSupport.str(o.get("environment"));
        m.error = ReceiptEetError.fromJson(o.get("error"));
        m.warnings = ModelSupport.list(o.get("warnings"), ReceiptEetWarning::fromJson);
        m.deadlineAt = ModelSupport.str(o.get("deadline_at"));
        return m;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public Map<String, Object> toJson() {
        // All thirteen keys are always present in the output, null fields included, in field order
        // because of the LinkedHashMap. Nothing here ties error and warnings together, so both may
        // be set at once.
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("status", status);
        o.put("total", ModelSupport.toJson(total));
        o.put("prepaid_issued", ModelSupport.toJson(prepaidIssued));
        o.put("prepaid_used", ModelSupport.toJson(prepaidUsed));
        o.put("register_id", registerId);
        o.put("sequence", sequence);
        o.put("unit_id", unitId);
        o.put("sold_at", soldAt);
        o.put("pok", pok);
        o.put("environment", environment);
        o.put("error", ModelSupport.toJson(error));
        o.put("warnings", ModelSupport.toJson(warnings));
        o.put("deadline_at", deadlineAt);
        return o;
    }
}
