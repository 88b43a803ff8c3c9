// Stand-in for the security SDK's context probe, which can't be had here: it collects nothing.
package ms.bz.bd.c.device;

import android.content.Context;

public final class ContextReader {
    public static Object read(Context context) {
        return null;
    }
}
