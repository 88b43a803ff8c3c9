/*
 * Dispatches a named event's action specs against result data and the event spec.
 */
package com.gartatra.event;

import java.util.List;

import com.gartatra.data.ResultData;

public interface EventDispatcher {
    void dispatch(ResultData data, String name, List<EventSpec.ActionSpec> actions, EventSpec uri);
}
