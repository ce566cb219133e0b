/*
 * Maps a recorded payment on a receipt between a decoded JSON map and typed fields. The amount,
 * tip, tendered and change values go through Money, the terminal block through
 * ReceiptPaymentTerminal, and the rest through ModelSupport string conversion. toJson mirrors
 * fromJson key for key.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ReceiptPayment implements JsonModel {
  public String id;
  public String method;
  public Money amount;
  public Money tip;
  public Money tendered;
  public Money change;
  public String voucherCode;
  public String reference;
  public ReceiptPaymentTerminal terminal;

  /**
   * Returns null for null input. A missing key reaches its converter as null, since Map.get
   * returns null for absent keys.
   */
  public static ReceiptPayment fromJson(final Object v) {
    if (v == null) return null;
    final var m = ModelSupport.obj(v);
    final var r = new ReceiptPayment();
    r.id = ModelSupport.str(m.get("id"));
    r.method = ModelSupport.str(m.get("method"));
    r.amount = Money.fromJson(m.get("amount"));
    r.tip = Money.fromJson(m.get("tip"));
    r.tendered = Money.fromJson(m.get("tendered"));
    r.change = Money.fromJson(m.get("change"));
    r.voucherCode = ModelSupport.str(m.get("voucher_code"));
    r.reference = ModelSupport.str(m.get("reference"));
    r.terminal = ReceiptPaymentTerminal.fromJson(m.get("terminal"));
    return r;
  }

  /**
   * Unlike the request-side models, every key is written even when its field is null, so the
   * output always carries all nine keys in this order.
   */
  @Override public Map<String, Object> toJson() {
    final Map<String, Object> m = new LinkedHashMap<>();
    m.put("id", this.id);
    m.put("method", this.method);
    m.put("amount", ModelSupport.toJson(this.amount));
    m.put("tip", ModelSupport.toJson(this.tip));
    m.put("tendered", ModelSupport.toJson(this.tendered));
    m.put("change", ModelSupport.toJson(this.change));
    m.put("voucher_code", this.voucherCode);
    m.put("reference", this.reference);
    m.put("terminal", ModelSupport.toJson(this.terminal));
    return m;
  }
}
