/*
 * Sends a listener failure as a tt_lifecycle_monitor event through the EventReporter singleton,
 * with the listener's class name, stack trace and a type label.
 */
package com.lorradex.dispatch;

import android.text.TextUtils;
import android.util.Log;

import com.lorradex.meta.ClassMetadata;
import com.lorradex.report.EventReporter;

import org.json.JSONObject;

@ClassMetadata(data = {0, 1, 1991, 37})
public class LifecycleMonitor {
    public static void reportException(Listener<?> listener, Throwable e, String type, String subType) {
        try {
            JSONObject obj = new JSONObject();
            // putOpt skips null values, so a null listener or throwable just leaves that key out
            // of the event.
            obj.putOpt("exception_class", listener != null ? listener.getClass().getName() : null);
            obj.putOpt("exception_detail", e != null ? Log.getStackTraceString(e) : null);
            obj.putOpt("l_type", buildType(type, subType));
            EventReporter.getInstance().report("tt_lifecycle_monitor", obj);
        } catch (Throwable ex) {
        }
    }

    // With subType "main", type "crash" becomes "crash_main"; an empty subType returns type
    // unchanged.
    private static String buildType(String type, String subType) {
        if (TextUtils.isEmpty(subType)) {
            return type;
        }
        return type + "_" + subType;
    }
}
