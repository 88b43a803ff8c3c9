// Stand-in for cn.wandersnail.commons (commons-android): ToastUtils (q0_2 in R8 builds).
package cn.wandersnail.commons.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import cn.wandersnail.commons.base.ActivityStack;

public final class ToastUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    /**
     * Shows a short toast with the application context; callable from any thread.
     */
    public static void showShort(CharSequence text) {
        Context context = ActivityStack.getInstance().getContext();
        if (context == null || text == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        } else {
            MAIN.post(() -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show());
        }
    }
}
