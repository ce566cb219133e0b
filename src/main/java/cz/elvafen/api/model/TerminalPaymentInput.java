/*
 * Carries the card-terminal result of a card payment between typed fields and a JSON object.
 * fromJson reads all fourteen snake_case keys as strings; toJson always writes provider and
 * transaction_id, even as nulls, and adds each other key only when its field is set. Nothing here
 * checks the values against one another.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Card-terminal details of a card payment.
 */
public final class TerminalPaymentInput implements JsonModel {
    public String provider;
    public String transactionId;
    public String terminalId;
    public String responseCode;
    public String responseMessage;
    /** Masked card number as shown by the terminal. */
    public String cardNumberMasked;
    public String authCode;
    /** Application Identifier reported by an EMV terminal, when available. */
    public String aid;
    public String appLabel;
    public String acquirerTerminalId;
    public String merchantId;
    public String sequenceNumber;
    public String terminalTime;
    public String cardInputType;

    /**
     * Every field is read with ModelSupport.str, so values such as terminalTime and sequenceNumber
     * stay as the terminal's text and are not parsed into times or numbers here.
     */
    public static TerminalPaymentInput fromJson(Object o) {
        if (o == null) return null;
        Map<String, Object> m = ModelSupport.obj(o);
        TerminalPaymentInput r = new TerminalPaymentInput();
        r.provider = ModelSupport.str(m.get("provider"));
        r.transactionId = ModelSupport.str(m.get("transaction_id"));
        r.terminalId = ModelSupport.str(m.get("terminal_id"));
        r.responseCode = ModelSupport.str(m.get("response_code"));
        r.responseMessage = ModelSupport.str(m.get("response_message"));
        r.cardNumberMasked = ModelSupport.str(m.get("card_number_masked"));
        r.authCode = ModelSupport.str(m.get("auth_code"));
        r.aid = ModelSupport.str(m.get("aid"));
        r.appLabel = ModelSupport.str(m.get("app_label"));
        r.acquirerTerminalId = ModelSupport.str(m.get("acquirer_terminal_id"));
        r.merchantId = ModelSupport.str(m.get("merchant_id"));
        r.sequenceNumber = ModelSupport.str(m.get("sequence_number"));
        r.terminalTime = ModelSupport.str(m.get("terminal_time"));
        r.cardInputType = ModelSupport.str(m.get("card_input_type"));
        return r;
    }

    /**
     * provider and transaction_id are the only unconditional keys, so they are present in every
     * output map; the remaining twelve follow the same null check and keep the order in which they
     * are put.
     */
    @Override public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("provider", this.provider);
        m.put("transaction_id", this.transactionId);
        // Adding a new optional field needs both a read in fromJson and a matching guarded put
        // here, or it will not survive a fromJson then toJson round trip.
        if (this.terminalId != null) m.put("terminal_id", this.terminalId);
        if (this.responseCode != null) m.put("response_code", this.responseCode);
        if (this.responseMessage != null) m.put("response_message", this.responseMessage);
        if (this.cardNumberMasked != null) m.put("card_number_masked", this.cardNumberMasked);
        if (this.authCode != null) m.put("auth_code", this.authCode);
        if (this.aid != null) m.put("aid", this.aid);
        if (this.appLabel != null) m.put("app_label", this.appLabel);
        if (this.acquirerTerminalId != null) m.put("acquirer_terminal_id", this.acquirerTerminalId);
        if (this.merchantId != null) m.put("merchant_id", this.merchantId);
        if (this.sequenceNumber != null) m.put("sequence_number", this.sequenceNumber);
        if (this.terminalTime != null) m.put("terminal_time", this.terminalTime);
        if (this.cardInputType != null) m.put("card_input_type", this.cardInputType);
        return m;
    }
}
