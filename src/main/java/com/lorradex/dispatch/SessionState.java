/*
 * Holds a session's start time and a thread-safe map of named attributes.
 */
package com.lorradex.dispatch;

import com.lorradex.meta.ClassMetadata;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@ClassMetadata(data = {0, 1, 1991, 59})
public class SessionState {
    public long startTime;
    public Map<String, Object> attributes = new ConcurrentHashMap<>();

    public SessionState(long startTime) {
        this.startTime = startTime;
    }

    public long getStartTime() {
        return startTime;
    }

    // Null keys or values are ignored, since ConcurrentHashMap rejects nulls with a
    // NullPointerException.
    public void putAttribute(String key, Object value) {
        if (key != null && value != null) {
            attributes.put(key, value);
        }
    }

    // A null key returns null instead of letting the map throw.
    public Object getAttribute(String key) {
        if (key == null) return null;
        return attributes.get(key);
    }
}
