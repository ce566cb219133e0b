/*
 * Holds a computed price for a stay: the total and list total as Money, the night and extra-person
 * counts, a per-night breakdown and the applied package, if any. fromJson builds the nested parts
 * with Money.fromJson, LodgingQuotePerNightItem.fromJson and LodgingQuotePackage.fromJson. toJson
 * writes them back through ModelSupport.toJson, and LodgingAvailabilityRoomType holds one of these
 * under "quote".
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LodgingQuote implements JsonModel {
    public Money total;

    public Money listTotal;

    public Long nights;

    public Long extraPersons;

    public List<LodgingQuotePerNightItem> perNight;

    /* JSON klíč "package"; podtržítko kvůli klíčovému slovu Javy. */
    public LodgingQuotePackage package_;

    public static LodgingQuote fromJson(Object o) {
            if (o == null) return null;
            Map<String, Object> m = ModelSupport.obj(o);
            LodgingQuote v = new LodgingQuote();
            v.total = Money.fromJson(m.get("total"));
            v.listTotal = Money.fromJson(m.get("list_total"));
            v.nights = ModelSupport.lng(m.get("nights"));
            v.extraPersons = ModelSupport.lng(m.get("extra_persons"));
            v.perNight = ModelSupport.list(m.get("per_night"), (i) -> LodgingQuotePerNightItem.fromJson(i));
            // When the map has no "package" key, LodgingQuotePackage.fromJson receives null and
            // package_ stays null.
            v.package_ = LodgingQuotePackage.fromJson(m.get("package"));
            return v;
        }

    @Override
    public Map<String, Object> toJson() {
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            m.put("total", ModelSupport.toJson(total));
            m.put("list_total", ModelSupport.toJson(listTotal));
            m.put("nights", nights);
            m.put("extra_persons", extraPersons);
            m.put("per_night", ModelSupport.toJson(perNight));
            // Written back under "package" rather than the field name, so the key matches the one
            // fromJson reads.
            m.put("package", ModelSupport.toJson(package_));
            return m;
        }
}
