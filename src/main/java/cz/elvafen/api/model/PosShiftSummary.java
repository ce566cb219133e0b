/*
 * Aggregates a shift's figures: receipt counts, totals, payments, tips, VAT lines, vouchers, eet
 * counts, open tabs and cash movements, plus breakdowns by device and by employee. fromJson walks
 * the JSON object map key by key and hands each nested value to its type's fromJson. toJson
 * reverses this with the same keys, so both methods must be edited together when a field is added.
 * PosShiftClose embeds one of these under summary.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PosShiftSummary implements JsonModel {
    public String deviceId;
    public String openedAt;
    public PosShiftSummaryReceipts receipts;
    public PosShiftSummaryTotals totals;
    public List<PosShiftSummaryPayment> payments;
    public Money tips;
    public List<VatBreakdown> vat;
    public PosShiftSummaryVouchers vouchers;
    public PosShiftSummaryEet eet;
    public PosShiftSummaryOpenTabs openTabs;
    public PosShiftCashMovements cashMovements;
    public List<String> deviceIds;
    public List<PosShiftDevicePart> byDevice;
    public List<PosShiftEmployeePart> byEmployee;

    /**
     * Null input gives null. Missing keys are not checked here; each field is left with whatever
     * its decoder returns for an absent value.
     */
    public static PosShiftSummary fromJson(Object input) {
        if (input == null) return null;
        Map<String, Object> map = ModelSupport.obj(input);
        PosShiftSummary out = new PosShiftSummary();
        out.deviceId = ModelSupport.str(map.get("device_id"));
        out.openedAt = ModelSupport.str(map.get("opened_at"));
        out.receipts = PosShiftSummaryReceipts.fromJson(map.get("receipts"));
        out.totals = PosShiftSummaryTotals.fromJson(map.get("totals"));
        out.payments = ModelSupport.list(map.get("payments"), PosShiftSummaryPayment::fromJson);
        out.tips = Money.fromJson(map.get("tips"));
        out.vat = ModelSupport.list(map.get("vat"), VatBreakdown::fromJson);
        out.vouchers = PosShiftSummaryVouchers.fromJson(map.get("vouchers"));
        out.eet = PosShiftSummaryEet.fromJson(map.get("eet"));
        out.openTabs = PosShiftSummaryOpenTabs.fromJson(map.get("open_tabs"));
        out.cashMovements = PosShiftCashMovements.fromJson(map.get("cash_movements"));
        // device_ids is decoded element by element with ModelSupport.str, separately from the
        // single device_id read above.
        out.deviceIds = ModelSupport.list(map.get("device_ids"), ModelSupport::str);
        out.byDevice = ModelSupport.list(map.get("by_device"), PosShiftDevicePart::fromJson);
        out.byEmployee = ModelSupport.list(map.get("by_employee"), PosShiftEmployeePart::fromJson);
        return out;
    }

    /**
     * All fourteen keys are written in declaration order. device_ids is put by reference rather
     * than through ModelSupport.toJson, so the map shares the list with this object.
     */
    public Map<String, Object> toJson() {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("device_id", deviceId);
        out.put("opened_at", openedAt);
        out.put("receipts", ModelSupport.toJson(receipts));
        out.put("totals", ModelSupport.toJson(totals));
        out.put("payments", ModelSupport.toJson(payments));
        out.put("tips", ModelSupport.toJson(tips));
        out.put("vat", ModelSupport.toJson(vat));
        out.put("vouchers", ModelSupport.toJson(vouchers));
        out.put("eet", ModelSupport.toJson(eet));
        out.put("open_tabs", ModelSupport.toJson(openTabs));
        out.put("cash_movements", ModelSupport.toJson(cashMovements));
        out.put("device_ids", deviceIds);
        out.put("by_device", ModelSupport.toJson(byDevice));
        out.put("by_employee", ModelSupport.toJson(byEmployee));
        return out;
    }
}
