/*
 * Keeps one process-wide Function and sends a success or failure status through it, as a request
 * with method 10000 and the flag under key 20000.
 */
package com.lorradex.ats;

import android.util.SparseArray;

import com.lorradex.call.CallRequestBuilder;

import java.util.function.Function;

@com.lorradex.meta.ClassMetadata({0, 1, 498, 28})
public class AtsCallbackHolder {
    public static Function<SparseArray<Object>, Object> callback;

    public static void setCallback(Function<SparseArray<Object>, Object> callback) {
        AtsCallbackHolder.callback = callback;
    }

    public static void reportStatus(boolean success) {
        // Until setCallback runs, status reports are dropped.
        if (callback == null) {
            return;
        }
        CallRequestBuilder builder = CallRequestBuilder.create();
        builder.setMethod(10000).setReturnType(Void.class);
        builder.put(20000, success);
        callback.apply(builder.build());
    }
}
