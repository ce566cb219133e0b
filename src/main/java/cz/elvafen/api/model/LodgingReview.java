/*
 * Converts one review record between a JSON object map and public fields, where the JSON keys are
 * snake_case (stay_id, guest_name, replied_at, reply_sent) and the fields are camelCase. fromJson
 * picks each key out of the map and converts it with the matching ModelSupport helper. toJson
 * writes every field back under the same key, nulls included, in declaration order. Each key
 * string appears in both methods, so renaming a key means changing it in both places.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LodgingReview implements JsonModel {

    public String id;

    public String stayId;

    public String source;

    public Double rating;

    /**
     * Holds per-category values keyed by name; fromJson converts each value with ModelSupport.lng,
     * and toJson puts the map back as it is.
     */
    public Map<String, Long> categories;

    public String comment;

    public String guestName;

    public String country;

    public String date;

    /**
     * Bound to the JSON key "public", which Java reserves and so cannot be used as a field name.
     */
    public Boolean public_;

    public String reply;

    public String repliedAt;

    public Boolean replySent;

    public String link;

    public static LodgingReview fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> o = ModelSupport.obj(value);
        LodgingReview m = new LodgingReview();
        m.id = ModelSupport.str(o.get("id"));
        m.stayId = ModelSupport.str(o.get("stay_id"));
        m.source = ModelSupport.str(o.get("source"));
        m.rating = ModelSupport.dbl(o.get("rating"));
        m.categories = ModelSupport.map(o.get("categories"), v -> ModelSupport.lng(v));
        m.comment = ModelSupport.str(o.get("comment"));
        m.guestName = ModelSupport.str(o.get("guest_name"));
        m.country = ModelSupport.str(o.get("country"));
        m.date = ModelSupport.str(o.get("date"));
        m.public_ = ModelSupport.bool(o.get("public"));
        m.reply = ModelSupport.str(o.get("reply"));
        m.repliedAt = ModelSupport.str(o.get("replied_at"));
        m.replySent = ModelSupport.bool(o.get("reply_sent"));
        m.link = ModelSupport.str(o.get("link"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", id);
        o.put("stay_id", stayId);
        o.put("source", source);
        o.put("rating", rating);
        o.put("categories", categories);
        o.put("comment", comment);
        o.put("guest_name", guestName);
        o.put("country", country);
        o.put("date", date);
        o.put("public", public_);
        o.put("reply", reply);
        o.put("replied_at", repliedAt);
        o.put("reply_sent", replySent);
        o.put("link", link);
        return o;
    }
}
