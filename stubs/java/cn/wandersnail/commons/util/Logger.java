// Stand-in for cn.wandersnail.commons (commons-android): Logger (o_2 in R8 builds), printing to android.util.Log.
package cn.wandersnail.commons.util;

import android.util.Log;

public final class Logger {
    /** Level bits: setLevel(1) prints nothing, setLevel(62) prints every level. */
    private static final int VERBOSE = 2, DEBUG = 4, INFO = 8, WARN = 16, ERROR = 32;
    private static volatile int level = VERBOSE | DEBUG | INFO | WARN | ERROR;

    private Logger() {
    }

    /**
     * Sets which levels print, as a mask of the level bits.
     */
    public static void setLevel(int mask) {
        level = mask;
    }

    private static boolean on(int bit) {
        return (level & bit) != 0;
    }

    public static void d(String tag, String msg) {
        if (on(DEBUG)) Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        if (on(INFO)) Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        if (on(WARN)) Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        if (on(ERROR)) Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable t) {
        if (on(ERROR)) Log.e(tag, msg, t);
    }
}
