/*
 * Represents a registered guest as read from the API, with name, birth date, nationality, document
 * data, stay dates, fee status and a nested UByPort reporting state. fromJson copies every
 * snake_case key into a camelCase field, reading "foreigner" as a Boolean and "ubyport" through
 * LodgingGuestUbyport.fromJson. toJson writes all seventeen keys back in declaration order, nulls
 * included. It carries id, nationalityName, foreigner and ubyport, which LodgingGuestInput does
 * not have.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LodgingGuest implements JsonModel {
    public String id;

    public String firstName;

    public String lastName;

    public String birthDate;

    public String nationality;

    public String nationalityName;

    /**
     * A boxed Boolean, so it can hold null as well as true or false.
     */
    public Boolean foreigner;

    public String documentType;

    public String documentNo;

    public String visaNo;

    public String address;

    public String purpose;

    public String arrival;

    public String departure;

    public String feeExempt;

    public String note;

    public LodgingGuestUbyport ubyport;

    /**
     * A null input gives null. An absent "ubyport" key gives a null ubyport, since
     * LodgingGuestUbyport.fromJson returns null when given null.
     */
    public static LodgingGuest fromJson(Object o) {
            if (o == null) return null;
            Map<String, Object> m = ModelSupport.obj(o);
            LodgingGuest v = new LodgingGuest();
            v.id = ModelSupport.str(m.get("id"));
            v.firstName = ModelSupport.str(m.get("first_name"));
            v.lastName = ModelSupport.str(m.get("last_name"));
            v.birthDate = ModelSupport.str(m.get("birth_date"));
            v.nationality = ModelSupport.str(m.get("nationality"));
            v.nationalityName = ModelSupport.str(m.get("nationality_name"));
            v.foreigner = ModelSupport.bool(m.get("foreigner"));
            v.documentType = ModelSupport.str(m.get("document_type"));
            v.documentNo = ModelSupport.str(m.get("document_no"));
            v.visaNo = ModelSupport.str(m.get("visa_no"));
            v.address = ModelSupport.str(m.get("address"));
            v.purpose = ModelSupport.str(m.get("purpose"));
            v.arrival = ModelSupport.str(m.get("arrival"));
            v.departure = ModelSupport.str(m.get("departure"));
            // fee_exempt is read as a string, not as a Boolean like foreigner.
            v.feeExempt = ModelSupport.str(m.get("fee_exempt"));
            v.note = ModelSupport.str(m.get("note"));
            v.ubyport = LodgingGuestUbyport.fromJson(m.get("ubyport"));
            return v;
        }

    @Override
    public Map<String, Object> toJson() {
            // Every key is written even when its field is null, unlike LodgingGuestInput.toJson,
            // which drops unset optional fields.
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            m.put("id", id);
            m.put("first_name", firstName);
            m.put("last_name", lastName);
            m.put("birth_date", birthDate);
            m.put("nationality", nationality);
            m.put("nationality_name", nationalityName);
            m.put("foreigner", foreigner);
            m.put("document_type", documentType);
            m.put("document_no", documentNo);
            m.put("visa_no", visaNo);
            m.put("address", address);
            m.put("purpose", purpose);
            m.put("arrival", arrival);
            m.put("departure", departure);
            m.put("fee_exempt", feeExempt);
            m.put("note", note);
            m.put("ubyport", ModelSupport.toJson(ubyport));
            return m;
        }
}
