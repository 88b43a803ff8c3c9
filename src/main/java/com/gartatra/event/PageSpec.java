/*
 * Named page entry, stored in PageSpecRegistry under its name, that builds a Component for an
 * Android Context.
 */
package com.gartatra.event;

import android.content.Context;

import com.gartatra.component.Component;
import com.gartatra.meta.Marker;

@Marker(value = {0, 1, 612, 122})
public class PageSpec {
    public String name;

    public PageSpec(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    // Returns null here; only an overriding subclass yields a Component.
    public Component createActionHandler(Context context){
        return null;
    }
}
