// Missing from the tree; only what the com.lorradex files in the build use.
package com.lorradex.log;

import android.util.Log;

public final class Logger {
    public static void error(String message) {
        Log.e("Logger", message);
    }
}
