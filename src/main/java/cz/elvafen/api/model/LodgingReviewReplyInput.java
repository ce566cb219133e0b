/*
 * Builds the body of a review reply as a JSON object map and can read one back. It carries the
 * reply text and an optional send_to_guest flag.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LodgingReviewReplyInput implements JsonModel {

    public String reply;

    public Boolean sendToGuest;

    public static LodgingReviewReplyInput fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> o = ModelSupport.obj(value);
        LodgingReviewReplyInput m = new LodgingReviewReplyInput();
        m.reply = ModelSupport.str(o.get("reply"));
        m.sendToGuest = ModelSupport.bool(o.get("send_to_guest"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("reply", reply);
        // send_to_guest is left out entirely when unset, whereas reply is always written, even
        // when it is null.
        if (sendToGuest != null) o.put("send_to_guest", sendToGuest);
        return o;
    }
}
