/*
 * Describes a promotion effect as a type string plus a percent, two Money amounts and nested
 * nth-item, gift and bundle parts. fromJson parses every part independently of type, so whatever
 * combination appears in the input is kept. Absent nth_item, gift or bundle keys give null from
 * their fromJson methods. toJson writes all seven keys back in order and passes each model field
 * through ModelSupport.toJson.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PromotionEffect implements JsonModel {
    public String type;
    public Long percent;
    public Money amount;
    public Money maxDiscount;
    public PromotionNthItem nthItem;
    public PromotionGift gift;
    public PromotionBundle bundle;

    public static PromotionEffect fromJson(Object v) {
        if (v == null) return null;
        Map<?, ?> m = ModelSupport.obj(v);
        PromotionEffect r = new PromotionEffect();
        r.type = ModelSupport.str(m.get("type"));
        r.percent = ModelSupport.lng(m.get("percent"));
        r.amount = Money.fromJson(m.get("amount"));
        r.maxDiscount = Money.fromJson(m.get("max_discount"));
        r.nthItem = PromotionNthItem.fromJson(m.get("nth_item"));
        r.gift = PromotionGift.fromJson(m.get("gift"));
        r.bundle = PromotionBundle.fromJson(m.get("bundle"));
        return r;
    }

    @Override public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("type", type);
        m.put("percent", percent);
        m.put("amount", ModelSupport.toJson(amount));
        m.put("max_discount", ModelSupport.toJson(maxDiscount));
        m.put("nth_item", ModelSupport.toJson(nthItem));
        m.put("gift", ModelSupport.toJson(gift));
        m.put("bundle", ModelSupport.toJson(bundle));
        return m;
    }
}
