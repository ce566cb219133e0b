/*
 * Bundles a snapshot of visits, devices, orders and calls at tables as four lists, each element
 * read through its own state type's fromJson. Unlike most models here, toJson leaves out any list
 * that is null, so a snapshot can carry only the parts that are set.
 */
package cz.elvafen.api.model;

import cz.elvafen.api.json.JsonModel;
import cz.elvafen.api.json.ModelSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Snapshot stavu návštěv, zařízení, objednávek a volání u stolů.
 *
 *  - JSON key {@code visits} -> field {@code visits}
 *  - JSON key {@code devices} -> field {@code devices}
 *  - JSON key {@code orders} -> field {@code orders}
 *  - JSON key {@code calls} -> field {@code calls}
 */
public final class TableStateInput implements JsonModel {
  public List<TableVisitState> visits;
  public List<TableDeviceState> devices;
  public List<TableOrderState> orders;
  public List<TableCallState> calls;

  public static TableStateInput fromJson(Object o) {
    if (o == null) return null;
    Map<String, Object> m = ModelSupport.obj(o);
    var r = new TableStateInput();
    r.visits = ModelSupport.list(m.get("visits"), x -> TableVisitState.fromJson(x));
    r.devices = ModelSupport.list(m.get("devices"), x -> TableDeviceState.fromJson(x));
    r.orders = ModelSupport.list(m.get("orders"), x -> TableOrderState.fromJson(x));
    r.calls = ModelSupport.list(m.get("calls"), x -> TableCallState.fromJson(x));
    return r;
  }

  @Override
  public Map<String, Object> toJson() {
    Map<String, Object> m = new LinkedHashMap<>();
    // A null list drops its key entirely, while an empty list is still written. For example,
    // setting only orders to an empty list yields a map with just an orders key.
    if (visits != null) m.put("visits", ModelSupport.toJson(visits));
    if (devices != null) m.put("devices", ModelSupport.toJson(devices));
    if (orders != null) m.put("orders", ModelSupport.toJson(orders));
    if (calls != null) m.put("calls", ModelSupport.toJson(calls));
    return m;
  }
}
