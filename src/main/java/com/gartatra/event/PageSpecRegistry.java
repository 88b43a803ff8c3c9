/*
 * Process-wide static map from page name to PageSpec, filled by register and read by find.
 */
package com.gartatra.event;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.gartatra.meta.Marker;

@Marker(value = {0, 1, 612, 87})
public class PageSpecRegistry {
    public static Map<String, PageSpec> registry = new HashMap<>();

    public static void register(List<PageSpec> specs){
        if(null != specs && specs.size() > 0)
            for (PageSpec spec : specs) {
                // Null lists and null entries are skipped, and a repeated name keeps the last spec
                // registered.
                if(null != spec) registry.put(spec.getName(), spec);
            }
    }

    public static PageSpec find(String name){
        // Unknown names give null.
        return registry.get(name);
    }
}
