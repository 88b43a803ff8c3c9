/*
 * Turns an incoming argument array into a value set, reads a boolean flag stored under key
 * -999903, and then either swallows the call or forwards it to the callback. The async flag is
 * fixed at construction and picks one of two interception rules. The public listener and target
 * fields are read on every dispatch, but only to check whether they are set. A call that is not
 * swallowed reaches the callback wrapped in a fresh request.
 */
package com.lorradex.bridge;

import android.util.SparseArray;

import com.lorradex.args.ArgsParser;
import com.lorradex.meta.ClassMetadata;
import com.lorradex.request.CallRequestBuilder;
import com.bykv.vk.openvk.api.proto.PluginValueSet;

import java.util.function.Function;

@ClassMetadata(
        values = {0,1,56,28}
)
public class CallDispatcher {
    public final boolean async;
    public final Function<SparseArray<Object>, Object> callback;
    public CallListener listener;

    public CallTarget target;
    public CallDispatcher(Function<SparseArray<Object>, Object> callback) {
        this(callback, false);
    }
    public CallDispatcher(Function<SparseArray<Object>, Object> callback, boolean async) {
        this.callback = callback;
        this.async = async;
    }
    public void dispatch(int callId, SparseArray<Object> args) {
        PluginValueSet values = ArgsParser.parse(args).valueSet();
        final boolean isClientFuture = values.booleanValue(-999903);

        // intercepted calls are not forwarded to the callback
        if (async) {
            // With a listener set, every unflagged call is swallowed, and a flagged call is
            // swallowed only when its id is 8001; with no listener, nothing is swallowed.
            if (shouldIntercept(callId, args, isClientFuture)) return;
        } else {
            // Only a flagged call with id 8001 is swallowed, and only while a target is set.
            if (interceptsTarget(callId, args, isClientFuture)) return;
        }

        invokeCallback(callId, args);
    }

    private boolean shouldIntercept(
            final int callId, SparseArray<Object> args, boolean isClientFuture) {
        return listener != null
                && (isClientFuture && callId == 8001 || !isClientFuture);
    }

    private boolean interceptsTarget(
            final int callId, SparseArray<Object> args, boolean isClientFuture) {
        return isClientFuture && callId == 8001
                && target != null;
    }

    private void invokeCallback(final int callId, SparseArray<Object> args) {
        if (callback != null) {
            // Builds a new request holding the call id, a Void return type and the original args
            // under key -99999979; the callback's return value is discarded.
            SparseArray<Object> result = CallRequestBuilder.builder()
                    .withId(callId)
                    .withReturnType(Void.class)
                    .put(-99999979, args)
                    .build();
            callback.apply(result);
        }
    }
}
