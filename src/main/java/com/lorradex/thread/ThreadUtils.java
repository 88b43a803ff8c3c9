// Missing from the tree; only what the com.lorradex files in the build use.
package com.lorradex.thread;

import android.os.Handler;
import android.os.Looper;

public final class ThreadUtils {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static Handler getHandler() {
        return HANDLER;
    }
}
