/*
 * Process-wide lookup from action name to ActionFactory, filled by register and read by find.
 */
package com.gartatra.event;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.gartatra.meta.Marker;

@Marker(value = {0, 1, 612, 37})
public class ActionRegistry {
    // Static, so every caller in the process shares this one map.
    public static Map<String, ActionFactory> registry = new HashMap<>();

    public static void register(List<ActionFactory> actions){
        // A null or empty list registers nothing.
        if(null != actions && actions.size() > 0)
            for (ActionFactory action : actions) {
                // Null entries are skipped, and a later factory with the same name replaces the
                // earlier one.
                if(null != action) registry.put(action.getName(), action);
            }
    }

    public static ActionFactory find(String name){
        // Returns null for a name never registered.
        return registry.get(name);
    }
}
