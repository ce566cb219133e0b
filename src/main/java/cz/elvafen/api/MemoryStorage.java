/*
 * Keeps token entries in a HashMap guarded by the instance monitor, so each get, set and remove is
 * atomic, and nothing outlives the object.
 */
package cz.elvafen.api;

import java.util.HashMap;
import java.util.Map;

/** A non-persistent token store. The user stays paired only for the lifetime of the object. */
public class MemoryStorage implements TokenStorage {
    private final Map<String, String> data = new HashMap<String, String>();

    public synchronized String get(String k) { return data.get(k); }

    public synchronized void set(String k, String v) { data.put(k, v); }

    public synchronized void remove(String k) { data.remove(k); }
}
