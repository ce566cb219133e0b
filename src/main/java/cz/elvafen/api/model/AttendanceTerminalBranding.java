/*
 * Holds the visual settings for the terminal screen as plain strings mapped to snake_case keys
 * such as logo_url and accent_color. No value is checked or parsed, so a color or URL reaches the
 * caller exactly as it appeared in the JSON.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Attendance terminal branding. */
public final class AttendanceTerminalBranding implements JsonModel {
    /** URL of the logo image. */
    public String logoUrl;
    /** Brand accent color. */
    public String accentColor;
    /**
     * theme is copied as a free string, and this class enforces no set of allowed values.
     */
    public String theme;
    /** Welcome text. */
    public String welcomeText;

    public AttendanceTerminalBranding() {}

    public static AttendanceTerminalBranding fromJson(Object value) {
        if (value == null)
            return null;
        Map<String, Object> m = ModelSupport.obj(value);
        AttendanceTerminalBranding r = new AttendanceTerminalBranding();
        r.logoUrl = ModelSupport.str(m.get("logo_url"));
        r.accentColor = ModelSupport.str(m.get("accent_color"));
        r.theme = ModelSupport.str(m.get("theme"));
        r.welcomeText = ModelSupport.str(m.get("welcome_text"));
        return r;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("logo_url", this.logoUrl);
        m.put("accent_color", this.accentColor);
        m.put("theme", this.theme);
        m.put("welcome_text", this.welcomeText);
        return m;
    }
}
