/*
 * Carries guest data in the shape a client writes, mirroring LodgingGuest without id,
 * nationalityName, foreigner and ubyport. fromJson reads all thirteen keys. toJson always writes
 * first_name, last_name and nationality, and adds each other key only when its field is non-null.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/* Vstupní data hosta přihlášky; nepovinná pole bez hodnoty se do JSON nezapisují. */
public final class LodgingGuestInput implements JsonModel {
    public String firstName;

    public String lastName;

    public String birthDate;

    public String nationality;

    public String documentType;

    public String documentNo;

    public String visaNo;

    public String address;

    public String purpose;

    public String arrival;

    public String departure;

    public String feeExempt;

    public String note;

    /**
     * Reads optional and required keys alike, so parsing and writing are not symmetric: a parsed
     * object with a null note writes no "note" key at all.
     */
    public static LodgingGuestInput fromJson(Object o) {
            if (o == null) return null;
            Map<String, Object> m = ModelSupport.obj(o);
            LodgingGuestInput v = new LodgingGuestInput();
            v.firstName = ModelSupport.str(m.get("first_name"));
            v.lastName = ModelSupport.str(m.get("last_name"));
            v.birthDate = ModelSupport.str(m.get("birth_date"));
            v.nationality = ModelSupport.str(m.get("nationality"));
            v.documentType = ModelSupport.str(m.get("document_type"));
            v.documentNo = ModelSupport.str(m.get("document_no"));
            v.visaNo = ModelSupport.str(m.get("visa_no"));
            v.address = ModelSupport.str(m.get("address"));
            v.purpose = ModelSupport.str(m.get("purpose"));
            v.arrival = ModelSupport.str(m.get("arrival"));
            v.departure = ModelSupport.str(m.get("departure"));
            v.feeExempt = ModelSupport.str(m.get("fee_exempt"));
            v.note = ModelSupport.str(m.get("note"));
            return v;
        }

    @Override
    public Map<String, Object> toJson() {
            // Example: with only firstName, lastName and birthDate set, the map holds first_name,
            // last_name, birth_date and nationality, with nationality null; no other key appears.
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            m.put("first_name", firstName);
            m.put("last_name", lastName);
            // Each optional field has its own null check; removing one would send that key with a
            // null value instead of leaving it out.
            if (birthDate != null) m.put("birth_date", birthDate);
            m.put("nationality", nationality);
            if (documentType != null) m.put("document_type", documentType);
            if (documentNo != null) m.put("document_no", documentNo);
            if (visaNo != null) m.put("visa_no", visaNo);
            if (address != null) m.put("address", address);
            if (purpose != null) m.put("purpose", purpose);
            if (arrival != null) m.put("arrival", arrival);
            if (departure != null) m.put("departure", departure);
            if (feeExempt != null) m.put("fee_exempt", feeExempt);
            if (note != null) m.put("note", note);
            return m;
        }
}
