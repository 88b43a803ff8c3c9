// Stand-in for the OAID library (com.github.gzuliyujiang.oaid): the device-id entry, known to callers only by
// its R8 name. No device id service is present here, so every query ends in an error.
package com.github.gzuliyujiang.oaid;

import android.content.Context;

public final class a_2 {
    private a_2() {
    }

    /**
     * Asks the device's id service for the OAID; the callback gets the id or the error.
     */
    public static void q(Context context, c_2 callback) {
        callback.onOAIDGetError(new UnsupportedOperationException("No OAID service on this device"));
    }
}
