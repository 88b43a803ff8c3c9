/*
 * Named factory that turns result data, a source name and a parsed action spec into an Action; its
 * name is the key ActionRegistry stores it under.
 */
package com.gartatra.event;

import com.gartatra.action.Action;
import com.gartatra.data.ResultData;
import com.gartatra.meta.Marker;

@Marker(value = {0, 1, 612, 28})
public class ActionFactory {
    public String name;

    public ActionFactory(String name) {
        this.name = name;
    }

    // Returns null here; only an overriding subclass yields an Action.
    public Action createAction(ResultData data, String sourceName, EventSpec.ActionSpec uri){
        return null;
    }

    public String getName() {
        return name;
    }
}
