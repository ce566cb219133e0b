/*
 * Represents the announcement board as two lists of order numbers, one for orders being prepared
 * and one for orders ready for pickup. fromJson builds each element through
 * KitchenQueueNumber.fromJson, and toJson hands both lists to ModelSupport.toJson, so the element
 * shape lives entirely in KitchenQueueNumber.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stav fronty - Oznamovací tabule. Obsahuje dvě pole čísel:
 * <code>preparing</code> (probíhá příprava) a <code>ready</code>
 * (připraveno k výdeji).
 */
public final class KitchenQueue implements JsonModel {
    /** Čísla objednávek ve frontě v přípravě. */
    public List<KitchenQueueNumber> preparing;
    /** Čísla objednávek připravená k výdeji. */
    public List<KitchenQueueNumber> ready;

    public KitchenQueue() {
    }

    /**
     * Null input yields null. The two lists are read by separate calls, one per key.
     */
    public static KitchenQueue fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> m = ModelSupport.obj(value);
        KitchenQueue r = new KitchenQueue();
        r.preparing = ModelSupport.list(m.get("preparing"), KitchenQueueNumber::fromJson);
        r.ready = ModelSupport.list(m.get("ready"), KitchenQueueNumber::fromJson);
        return r;
    }

    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        // Both keys are written even when a list is null, preparing first.
        m.put("preparing", ModelSupport.toJson(this.preparing));
        m.put("ready", ModelSupport.toJson(this.ready));
        return m;
    }
}
