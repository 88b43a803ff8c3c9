// Stand-in for cn.wandersnail.commons (commons-android): IoUtils.
package cn.wandersnail.commons.util;

import java.io.Closeable;

public final class IoUtils {
    private IoUtils() {
    }

    /**
     * Closes each non-null closeable, ignoring failures.
     */
    public static void closeQuietly(Closeable... closeables) {
        for (Closeable c : closeables) {
            if (c != null) {
                try {
                    c.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
