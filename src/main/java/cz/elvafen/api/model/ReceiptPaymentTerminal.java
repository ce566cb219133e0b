/*
 * Holds the terminal details stored with a payment (provider, transaction id, masked card number
 * and auth code) and converts them to and from a decoded JSON map. ReceiptPayment.fromJson builds
 * it from the terminal key.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ReceiptPaymentTerminal implements JsonModel {
  public String provider;
  public String transactionId;
  public String cardNumberMasked;
  public String authCode;

  public static ReceiptPaymentTerminal fromJson(final Object v) {
    if (v == null) return null;
    final var m = ModelSupport.obj(v);
    final var r = new ReceiptPaymentTerminal();
    r.provider = ModelSupport.str(m.get("provider"));
    r.transactionId = ModelSupport.str(m.get("transaction_id"));
    r.cardNumberMasked = ModelSupport.str(m.get("card_number_masked"));
    r.authCode = ModelSupport.str(m.get("auth_code"));
    return r;
  }

  /**
   * All four keys are always emitted, null or not, in the same order they are read.
   */
  @Override public Map<String, Object> toJson() {
    final Map<String, Object> m = new LinkedHashMap<>();
    m.put("provider", this.provider);
    m.put("transaction_id", this.transactionId);
    m.put("card_number_masked", this.cardNumberMasked);
    m.put("auth_code", this.authCode);
    return m;
  }
}
