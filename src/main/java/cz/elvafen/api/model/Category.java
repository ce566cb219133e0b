/*
 * Describes one menu category and converts it to and from a JSON object map. It keeps the display
 * attributes, a position used for ordering, and free-form string metadata.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Kategorie jídelníčku. */
public final class Category implements JsonModel {
    public String id;
    public String name;
    public String description;
    /** URL fotky. {@code null}, pokud fotka není. */
    public String imageUrl;
    public String color;
    public String icon;
    /**
     * position is a boxed Long, so besides a number it can hold null.
     */
    public Long position;
    public String externalId;
    public Map<String, String> metadata;

    public static Category fromJson(Object value) {
        if (value == null) {
            return null;
        }
        Map<String, Object> o = ModelSupport.obj(value);
        Category model = new Category();
        model.id = ModelSupport.str(o.get("id"));
        model.name = ModelSupport.str(o.get("name"));
        model.description = ModelSupport.str(o.get("description"));
        model.imageUrl = ModelSupport.str(o.get("image_url"));
        model.color = ModelSupport.str(o.get("color"));
        model.icon = ModelSupport.str(o.get("icon"));
        model.position = ModelSupport.lng(o.get("position"));
        model.externalId = ModelSupport.str(o.get("external_id"));
        // Each metadata value is converted with ModelSupport.str, which gives a map of strings to
        // strings.
        model.metadata = ModelSupport.map(o.get("metadata"), v -> ModelSupport.str(v));
        return model;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("name", name);
        m.put("description", description);
        m.put("image_url", imageUrl);
        m.put("color", color);
        m.put("icon", icon);
        m.put("position", position);
        m.put("external_id", externalId);
        // metadata is put as the map object itself instead of going through ModelSupport.toJson.
        // The returned JSON map therefore shares that map with this instance, so changes to one
        // show in the other.
        m.put("metadata", metadata);
        return m;
    }
}
