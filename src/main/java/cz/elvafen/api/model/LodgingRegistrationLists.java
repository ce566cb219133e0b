/*
 * Bundles four lookup parts: countries, document types, purposes and the city tax settings.
 * fromJson parses each array with its element class's fromJson, and the "city_tax" object with
 * LodgingRegistrationListsCityTax.fromJson. toJson puts each part back through ModelSupport.toJson
 * under the same snake_case key.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/* Číselníky pro ubytovací přihlášky. */
public final class LodgingRegistrationLists implements JsonModel {
    public List<LodgingRegistrationListsCountry> countries;

    public List<LodgingRegistrationListsDocumentType> documentTypes;

    public List<LodgingRegistrationListsPurpose> purposes;

    public LodgingRegistrationListsCityTax cityTax;

    public static LodgingRegistrationLists fromJson(Object o) {
            if (o == null) return null;
            Map<String, Object> m = ModelSupport.obj(o);
            LodgingRegistrationLists v = new LodgingRegistrationLists();
            v.countries = ModelSupport.list(m.get("countries"), (i) -> LodgingRegistrationListsCountry.fromJson(i));
            v.documentTypes = ModelSupport.list(m.get("document_types"), (i) -> LodgingRegistrationListsDocumentType.fromJson(i));
            v.purposes = ModelSupport.list(m.get("purposes"), (i) -> LodgingRegistrationListsPurpose.fromJson(i));
            // A missing "city_tax" key leaves cityTax null, since
            // LodgingRegistrationListsCityTax.fromJson returns null when given null.
            v.cityTax = LodgingRegistrationListsCityTax.fromJson(m.get("city_tax"));
            return v;
        }

    @Override
    public Map<String, Object> toJson() {
            // Keys are written in the order countries, document_types, purposes, city_tax.
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            m.put("countries", ModelSupport.toJson(countries));
            m.put("document_types", ModelSupport.toJson(documentTypes));
            m.put("purposes", ModelSupport.toJson(purposes));
            m.put("city_tax", ModelSupport.toJson(cityTax));
            return m;
        }
}
