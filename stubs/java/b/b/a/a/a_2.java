// Stand-in for an R8-named helper of the JS UI engine that com.zalnedex.core.MethodProvider uses, which can't be had here:
// w(table, key, map, capacity) stores map under key in table and returns a new map of the given capacity to fill next.
package b.b.a.a;

import java.util.HashMap;

public final class a_2 {
    public static <V> HashMap<String, V> w(HashMap<String, HashMap<String, V>> table, String key, HashMap<String, V> map, int capacity) {
        table.put(key, map);
        return new HashMap<>(capacity);
    }
}
