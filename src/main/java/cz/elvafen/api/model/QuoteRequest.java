/*
 * Reads or builds the body of a quote request: the fulfillment choice, an optional delivery
 * address, the QuoteItemInput items, customer and end-user ids, a channel, and any vouchers and
 * promo codes. fromJson reads every key, each nested object through its own fromJson and each list
 * through ModelSupport.list. toJson drops null optional fields, so the body carries only what the
 * caller set.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class QuoteRequest implements JsonModel {
    public FulfillmentInput fulfillment;
    public AddressInput deliveryAddress;
    public List<QuoteItemInput> items;
    public String customerId;
    public List<VoucherInput> vouchers;
    public List<PromoCodeInput> promoCodes;
    public String endUserId;
    public String channel;

    public static QuoteRequest fromJson(Object v) {
        if (v == null) return null;
        Map<?, ?> m = ModelSupport.obj(v);
        QuoteRequest r = new QuoteRequest();
        r.fulfillment = FulfillmentInput.fromJson(m.get("fulfillment"));
        r.deliveryAddress = AddressInput.fromJson(m.get("delivery_address"));
        r.items = ModelSupport.list(m.get("items"), QuoteItemInput::fromJson);
        r.customerId = ModelSupport.str(m.get("customer_id"));
        r.vouchers = ModelSupport.list(m.get("vouchers"), VoucherInput::fromJson);
        // Each promo_codes element becomes a PromoCodeInput holding just its code string.
        r.promoCodes = ModelSupport.list(m.get("promo_codes"), PromoCodeInput::fromJson);
        r.endUserId = ModelSupport.str(m.get("end_user_id"));
        r.channel = ModelSupport.str(m.get("channel"));
        return r;
    }

    /** Nevyplněná volitelná pole se do JSONu nezapisují; {@code fulfillment} a {@code items} vždy. */
    @Override public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        // A request with only fulfillment, items and channel "web" set yields exactly those three
        // keys. An unset fulfillment or items still produces its key, with whatever
        // ModelSupport.toJson returns for null.
        m.put("fulfillment", ModelSupport.toJson(fulfillment));
        if (deliveryAddress != null) m.put("delivery_address", ModelSupport.toJson(deliveryAddress));
        m.put("items", ModelSupport.toJson(items));
        if (customerId != null) m.put("customer_id", customerId);
        if (vouchers != null) m.put("vouchers", ModelSupport.toJson(vouchers));
        if (promoCodes != null) m.put("promo_codes", ModelSupport.toJson(promoCodes));
        if (endUserId != null) m.put("end_user_id", endUserId);
        if (channel != null) m.put("channel", channel);
        return m;
    }
}
