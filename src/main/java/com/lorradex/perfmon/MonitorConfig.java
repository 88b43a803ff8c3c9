/*
 * Holds a tag and an enabled flag as volatile statics, so a write on one thread is seen by readers
 * on others.
 */
package com.lorradex.perfmon;

import com.lorradex.meta.ClassMetadata;

@ClassMetadata(data = {0, 1, 1018, 28})
public final class MonitorConfig {
    public static volatile String tag = "";
    public static volatile boolean enabled = true;

    public static boolean isEnabled() {
        return enabled;
    }

    public static String getTag() {
        return tag;
    }

    public static void setEnabled(boolean z) {
        enabled = z;
    }

    public static void setTag(String str) {
        // A null argument is stored as the empty string.
        tag = str == null ? "" : str;
    }
}
