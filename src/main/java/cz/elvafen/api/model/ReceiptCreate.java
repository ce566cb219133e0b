/*
 * Models the request for creating a receipt and converts between a JSON-style map and typed
 * fields. fromJson reads every key, hands the manager credential and the items, discounts and
 * payments lists to their own fromJson methods, and returns null for null input. toJson writes id,
 * number, issued_at, items and payments every time, and every other key only when its field is
 * non-null, so an unset optional field is absent from the output rather than present as null.
 * Employees are named by plain id strings here, whereas Receipt holds EmployeeRef objects.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Receipt create request. */
@SuppressWarnings("unchecked")
public final class ReceiptCreate implements JsonModel {
    public String id;
    public Long number;
    public String issuedAt;
    public Boolean offline;
    public String issuedById;
    public String approvedById;
    public String approvalSignature;
    public StaffCredential managerCredential;
    public String openedAt;
    public String openedById;
    public String tableName;
    public String orderType;
    public String customerId;
    public String note;
    public String tabId;
    public Long tabVersion;
    public Boolean sendToKitchen;
    public List<ReceiptItemInput> items;
    public List<ReceiptDiscountInput> discounts;
    public List<ReceiptPaymentInput> payments;

    public static ReceiptCreate fromJson(Object v) {
        if (v == null) return null;
        Map<String, Object> o = ModelSupport.obj(v);
        ReceiptCreate m = new ReceiptCreate();
        m.id = ModelSupport.str(o.get("id"));
        m.number = ModelSupport.lng(o.get("number"));
        m.issuedAt = ModelSupport.str(o.get("issued_at"));
        m.offline = ModelSupport.bool(o.get("offline"));
        m.issuedById = ModelSupport.str(o.get("issued_by_id"));
        m.approvedById = ModelSupport.str(o.get("approved_by_id"));
        m.approvalSignature = ModelSupport.str(o.get("approval_signature"));
        m.managerCredential = StaffCredential.fromJson(o.get("manager_credential"));
        m.openedAt = ModelSupport.str(o.get("opened_at"));
        m.openedById = ModelSupport.str(o.get("opened_by_id"));
        m.tableName = ModelSupport.str(o.get("table_name"));
        m.orderType = ModelSupport.str(o.get("order_type"));
        m.customerId = ModelSupport.str(o.get("customer_id"));
        m.note = ModelSupport.str(o.get("note"));
        m.tabId = ModelSupport.str(o.get("tab_id"));
        m.tabVersion = ModelSupport.lng(o.get("tab_version"));
        m.sendToKitchen = ModelSupport.bool(o.get("send_to_kitchen"));
        m.items = ModelSupport.list(o.get("items"), ReceiptItemInput::fromJson);
        m.discounts = ModelSupport.list(o.get("discounts"), ReceiptDiscountInput::fromJson);
        m.payments = ModelSupport.list(o.get("payments"), ReceiptPaymentInput::fromJson);
        return m;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public Map<String, Object> toJson() {
        // Required keys are put first and optional ones follow in field order, and the
        // LinkedHashMap keeps that as the output key order. For example, a request with only id,
        // number, issuedAt, items and payments set yields five keys in the order id, number,
        // issued_at, items, payments.
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", id);
        o.put("number", number);
        o.put("issued_at", issuedAt);
        if (offline != null) o.put("offline", offline);
        if (issuedById != null) o.put("issued_by_id", issuedById);
        if (approvedById != null) o.put("approved_by_id", approvedById);
        if (approvalSignature != null) o.put("approval_signature", approvalSignature);
        if (managerCredential != null) o.put("manager_credential", ModelSupport.toJson(managerCredential));
        if (openedAt != null) o.put("opened_at", openedAt);
        if (openedById != null) o.put("opened_by_id", openedById);
        if (tableName != null) o.put("table_name", tableName);
        if (orderType != null) o.put("order_type", orderType);
        if (customerId != null) o.put("customer_id", customerId);
        if (note != null) o.put("note", note);
        if (tabId != null) o.put("tab_id", tabId);
        if (tabVersion != null) o.put("tab_version", tabVersion);
        if (sendToKitchen != null) o.put("send_to_kitchen", sendToKitchen);
        // items and payments are put even when the list is null, so the key is then present with
        // whatever ModelSupport.toJson returns for null. discounts, by contrast, is dropped when
        // null.
        o.put("items", ModelSupport.toJson(items));
        if (discounts != null) o.put("discounts", ModelSupport.toJson(discounts));
        o.put("payments", ModelSupport.toJson(payments));
        return o;
    }
}
