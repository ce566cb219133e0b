/*
 * One line of a stay folio with an id, kind, name, quantity, unit price, total, VAT rate, a date
 * range, a reference and a creation time. The two amounts are nested Money objects parsed with
 * Money.fromJson and written through ModelSupport.toJson, while quantity and VAT rate are Doubles.
 * All eleven keys are read and written in the same order.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.Map;

/** Položka účtu pobytu. */
public final class FolioLine implements JsonModel {
    public String id;
    /** Typ položky */
    public String kind;
    public String name;
    public Double quantity;
    public Money unitPrice;
    public Money total;
    /** Sazba DPH */
    public Double vatRate;
    /** Začátek období */
    public String dateFrom;
    public String dateTo;
    public String reference;
    public String createdAt;

    public static FolioLine fromJson(Object value) {
        if (value == null) return null;
        Map<String, Object> v = ModelSupport.obj(value);
        FolioLine m = new FolioLine();
        m.id = ModelSupport.str(v.get("id"));
        m.kind = ModelSupport.str(v.get("kind"));
        m.name = ModelSupport.str(v.get("name"));
        // quantity and vat_rate are Doubles, so the fields can hold fractional values such as a
        // quantity of 1.5.
        m.quantity = ModelSupport.dbl(v.get("quantity"));
        // unit_price and total are parsed as separate Money objects. Nothing here checks that
        // total equals quantity times unit price.
        m.unitPrice = Money.fromJson(v.get("unit_price"));
        m.total = Money.fromJson(v.get("total"));
        m.vatRate = ModelSupport.dbl(v.get("vat_rate"));
        m.dateFrom = ModelSupport.str(v.get("date_from"));
        m.dateTo = ModelSupport.str(v.get("date_to"));
        m.reference = ModelSupport.str(v.get("reference"));
        m.createdAt = ModelSupport.str(v.get("created_at"));
        return m;
    }

    @Override
    public Map<String, Object> toJson() {
        Map<String, Object> source = new LinkedHashMap<>();
        source.put("id", id);
        source.put("kind", kind);
        source.put("name", name);
        source.put("quantity", quantity);
        // The nested amounts go through ModelSupport.toJson, and the date strings after them are
        // written unparsed.
        source.put("unit_price", ModelSupport.toJson(unitPrice));
        source.put("total", ModelSupport.toJson(total));
        source.put("vat_rate", vatRate);
        source.put("date_from", dateFrom);
        source.put("date_to", dateTo);
        source.put("reference", reference);
        source.put("created_at", createdAt);
        return source;
    }
}
