/*
 * Holds process-wide values in one lazily created instance guarded by double-checked locking on a
 * volatile field. Its map is synchronized, and put refuses additions once it holds 128 entries.
 */
package com.uc.webview.export.internal.utility;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class SharedStore {

    public static volatile SharedStore instance = null;

    public static SharedStore getInstance() {
        if (null == instance) {
            synchronized (SharedStore.class) {
                if (null == instance) {
                    instance = new SharedStore();
                }
            }
        }
        return instance;
    }

    public SharedStore() {
        map = Collections.synchronizedMap(new HashMap<String, Object>());
    }

    public Map<String, Object> map = null;

    private static final int MAX_SIZE = 128;


    public final Object get(String key) {
        // Returns null both for absent keys and for keys stored with a null value.
        if(map.containsKey(key)) {
            return map.get(key);
        }
        return null;
    }

    // Refuses new entries once the store holds MAX_SIZE items.
    public final boolean put(String key, Object value) {
        // At capacity even overwriting an existing key fails: with 128 entries, put of an already
        // present key returns false.
        if (map.size() < MAX_SIZE) {
            map.put(key, value);
            return true;
        }
        return false;
    }

    public final boolean getBoolean(String key) {
        // A non-Boolean stored value throws ClassCastException; absent or null gives false.
        Boolean value = (Boolean) get(key);
        return value == null ? false : value.booleanValue();
    }
}
