// Stand-in for cn.wandersnail.commons.util.Logger (wandersnail commons, not served): only the member the
// brivania handlers call, logging through android.util.Log.
package cn.wandersnail.commons.util;

import android.util.Log;

public class Logger {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
