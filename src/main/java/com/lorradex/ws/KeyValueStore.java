// Missing from the tree; only what the com.lorradex files in the build use.
package com.lorradex.ws;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class KeyValueStore {
    private static final Map<String, Object> VALUES = new ConcurrentHashMap<>();

    public static Object get(String key) {
        return VALUES.get(key);
    }
}
