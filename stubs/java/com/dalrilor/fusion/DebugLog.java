// Stand-in for the Beizi ad SDK's debug log (renamed com.dalrilor): only the members the code calls.
package com.dalrilor.fusion;

import android.util.Log;

public class DebugLog {
    private static final String TAG = "DalriLor";

    public static boolean isEnabled() {
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void log(Throwable t) {
        Log.d(TAG, String.valueOf(t.getMessage()), t);
    }
}
