/*
 * Describes one payment as supplied by a client, converted to and from a decoded JSON map. Amounts
 * use MoneyInput rather than Money, and terminal data uses TerminalPaymentInput.
 * ReceiptPaymentChange parses each element of its payments list through fromJson here.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ReceiptPaymentInput implements JsonModel {

  public String method;
  public MoneyInput amount;
  public MoneyInput tip;
  public String tipSource;
  public MoneyInput tendered;
  public String voucherCode;
  public String reference;
  public TerminalPaymentInput terminal;

  public static ReceiptPaymentInput fromJson(final Object v) {
    if (v == null) return null;
    final var m = ModelSupport.obj(v);
    final var r = new ReceiptPaymentInput();
    r.method = ModelSupport.str(m.get("method"));
    r.amount = MoneyInput.fromJson(m.get("amount"));
    r.tip = MoneyInput.fromJson(m.get("tip"));
    r.tipSource = ModelSupport.str(m.get("tip_source"));
    r.tendered = MoneyInput.fromJson(m.get("tendered"));
    r.voucherCode = ModelSupport.str(m.get("voucher_code"));
    r.reference = ModelSupport.str(m.get("reference"));
    r.terminal = TerminalPaymentInput.fromJson(m.get("terminal"));
    return r;
  }

  /**
   * method and amount are always written. Each other key is added only when its field is non-null.
   * For example, a payment with only tendered set besides method and amount serializes to exactly
   * those three keys, in that order.
   */
  @Override public Map<String, Object> toJson() {
    final Map<String, Object> m = new LinkedHashMap<>();
    m.put("method", this.method);
    m.put("amount", ModelSupport.toJson(this.amount));
    if (this.tip != null) m.put("tip", ModelSupport.toJson(this.tip));
    if (this.tipSource != null) m.put("tip_source", this.tipSource);
    if (this.tendered != null) m.put("tendered", ModelSupport.toJson(this.tendered));
    if (this.voucherCode != null) m.put("voucher_code", this.voucherCode);
    if (this.reference != null) m.put("reference", this.reference);
    if (this.terminal != null) m.put("terminal", ModelSupport.toJson(this.terminal));
    return m;
  }
}
