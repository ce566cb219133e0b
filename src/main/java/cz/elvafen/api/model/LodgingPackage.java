/*
 * Describes a stay package. It lists the room types it applies to, the minimum nights, the paid
 * and free nights, a percentage discount, an extra charge as Money, the included services, and a
 * validity range with an online flag. fromJson reads these keys with the typed ModelSupport
 * helpers str, lng, dbl, bool and list, plus Money.fromJson. toJson writes every key back in the
 * same order, and LodgingPackageList wraps a list of these under "data".
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/* Pobytový balíček (package). */
public final class LodgingPackage implements JsonModel {
    public String id;

    public String name;

    public String description;

    /* Typy pokoje, na něž balíček platí. */
    public List<String> roomTypeIds;

    public Long minNights;

    /* Platíš pouze X nocí... */
    public Long payNights;

    /* ...a X dalších nocí zdarma. */
    public Long freeNights;

    /* Sleva na pobyt v procentech. */
    public Double discountPercent;

    /* Příplatek za balíček. */
    public Money priceExtra;

    /* Služby zahrnuté v balíčku. */
    public List<LodgingPackageService> services;

    public String validFrom;

    public String validTo;

    public Boolean online;

    public static LodgingPackage fromJson(Object o) {
            if (o == null) return null;
            Map<String, Object> m = ModelSupport.obj(o);
            LodgingPackage v = new LodgingPackage();
            v.id = ModelSupport.str(m.get("id"));
            v.name = ModelSupport.str(m.get("name"));
            v.description = ModelSupport.str(m.get("description"));
            // Room type ids are plain strings, so each element only passes through
            // ModelSupport.str rather than through a model's fromJson.
            v.roomTypeIds = ModelSupport.list(m.get("room_type_ids"), (i) -> ModelSupport.str(i));
            v.minNights = ModelSupport.lng(m.get("min_nights"));
            v.payNights = ModelSupport.lng(m.get("pay_nights"));
            v.freeNights = ModelSupport.lng(m.get("free_nights"));
            // Stored as a Double, so a fractional percentage such as 12.5 fits.
            v.discountPercent = ModelSupport.dbl(m.get("discount_percent"));
            v.priceExtra = Money.fromJson(m.get("price_extra"));
            v.services = ModelSupport.list(m.get("services"), (i) -> LodgingPackageService.fromJson(i));
            v.validFrom = ModelSupport.str(m.get("valid_from"));
            v.validTo = ModelSupport.str(m.get("valid_to"));
            v.online = ModelSupport.bool(m.get("online"));
            return v;
        }

    @Override
    public Map<String, Object> toJson() {
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            m.put("id", id);
            m.put("name", name);
            m.put("description", description);
            // The string list is put as it is, while priceExtra and services below pass through
            // ModelSupport.toJson because they hold model objects.
            m.put("room_type_ids", roomTypeIds);
            m.put("min_nights", minNights);
            m.put("pay_nights", payNights);
            m.put("free_nights", freeNights);
            m.put("discount_percent", discountPercent);
            m.put("price_extra", ModelSupport.toJson(priceExtra));
            m.put("services", ModelSupport.toJson(services));
            m.put("valid_from", validFrom);
            m.put("valid_to", validTo);
            m.put("online", online);
            return m;
        }
}
