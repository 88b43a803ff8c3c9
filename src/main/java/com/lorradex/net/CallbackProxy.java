/*
 * Carries Callback notifications across a Function boundary by packing each call into a
 * SparseArray whose key 0 is an op code and whose later keys hold the arguments. An instance built
 * from a Function turns onResult and onError into such messages. An instance built from a real
 * Callback unpacks them in apply and calls that callback. A Result is rewrapped on each side, so
 * both ends handle only ResultProxy objects.
 */
package com.lorradex.net;

import android.util.SparseArray;

import com.lorradex.meta.ClassMetadata;
import com.lorradex.ws.ATSKeep;

import java.util.function.Function;

@ClassMetadata(data = {0, 1, 236, 122})
@ATSKeep
public class CallbackProxy implements Callback, Function {

    // Set only by the Callback constructor; apply reads it, so only an instance built that way can
    // answer messages.
    public volatile Callback callback;

    // Set only by the Function constructor; onResult and onError send every message through it.
    public volatile Function handler;

    public CallbackProxy(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(Result result) {
        SparseArray sparseArray = new SparseArray();
        sparseArray.put(0, 1);
        // Op 1 carries the result as a target-built ResultProxy, which is itself a Function, and
        // case 1 of apply on the far side wraps it back; null goes through unchanged.
        sparseArray.put(1, null != result ? new ResultProxy(result) : result);
        handler.apply(sparseArray);
    }

    @Override
    public void onError(int code, String message, Throwable error) {
        SparseArray sparseArray = new SparseArray();
        sparseArray.put(0, 2);
        sparseArray.put(1, code);
        sparseArray.put(2, message);
        sparseArray.put(3, error);
        handler.apply(sparseArray);
    }

    @Override
    public Object apply(Object obj) {
        SparseArray sparseArray = (SparseArray) obj;
        int param1 = (int) sparseArray.get(0);

        switch (param1) {

            case 1: {
                Object obj1 = sparseArray.get(1);
                callback.onResult((Result) (null != obj1 ? new ResultProxy((Function) obj1) : obj1));

                break;
            }

            case 2: {
                int code = (int) sparseArray.get(1);
                String message = (String) sparseArray.get(2);
                Throwable error = (Throwable) sparseArray.get(3);
                callback.onError(code, message, error);

                break;
            }

        }
        return null;
    }

    public CallbackProxy(Function handler) {
        this.handler = handler;
    }

    @Override
    public boolean equals(Object target) {
        if (null == target) return false;
        if (null != this.handler) return target.equals(this.handler);
        if (null != this.callback) return target.equals(this.callback);
        return super.equals(target);
    }

    @Override
    public int hashCode() {
        if (null != this.handler) return this.handler.hashCode();
        if (null != this.callback) return this.callback.hashCode();
        return super.hashCode();
    }
}
