// Stand-in for the security SDK's context holder, which can't be had here; nothing hands it a context.
package ms.bz.bd.c.device;

import android.content.Context;

public final class ContextHolder {
    private static final ContextHolder INSTANCE = new ContextHolder();
    private Context context;

    public static ContextHolder getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return context;
    }
}
