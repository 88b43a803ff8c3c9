/*
 * Carries AdLoader.LoadListener callbacks across a plain Function in both directions, with the
 * same slot layout as the other proxies here. Slot 0 holds the id (1 onClicked, 2 onFailed, 3
 * onLoaded), slot 1 the AdInfo wrapped in AdSlotWrapper, slot 2 the int, and slot 3, for failures
 * only, the message. The Function constructor makes a sender whose listener methods pack and
 * forward. The listener constructor makes a receiver whose apply() unpacks and calls it.
 */
package com.lorradex.ad;

import android.util.SparseArray;

import com.lorradex.core.ATSKeep;

import java.util.function.Function;

@com.lorradex.meta.ClassMetadata({0, 1, 1081, 87})
@ATSKeep
public class LoadListenerProxy implements AdLoader.LoadListener, Function {

    public LoadListenerProxy(AdLoader.LoadListener callback) {
        this.target = callback;
    }

    public LoadListenerProxy(Function callback) {
        this.callback = callback;
    }

    public volatile AdLoader.LoadListener target;
    public volatile Function callback;

    @Override
    public Object apply(Object o) {
        SparseArray<Object> cmdArgs = (SparseArray<Object>) o;
        // A missing id, or a missing int in slot 2, unboxes null and throws NullPointerException;
        // ids other than 1 to 3 are ignored and return null.
        int methodId = (int) cmdArgs.get(0);
        switch (methodId) {
            case 1: {
                Object adInfoArg = cmdArgs.get(1);
                Object arg2 = cmdArgs.get(2);
                // The peer's AdInfo arrives as a Function and is rewrapped so the listener sees an
                // AdInfo; null stays null.
                Object adInfo = adInfoArg != null ? new AdSlotWrapper((Function) adInfoArg) : adInfoArg;
                target.onClicked((AdInfo) adInfo, (int) arg2);
                break;
            }
            case 2: {
                Object adInfoArg = cmdArgs.get(1);
                Object arg2 = cmdArgs.get(2);
                Object arg3 = cmdArgs.get(3);
                Object adInfo = adInfoArg != null ? new AdSlotWrapper((Function) adInfoArg) : adInfoArg;
                // Slot 3 is only cast to String, so a null message reaches the listener as null.
                target.onFailed((AdInfo) adInfo, (int) arg2, (String) arg3);
                break;
            }
            case 3: {
                Object adInfoArg = cmdArgs.get(1);
                Object arg2 = cmdArgs.get(2);
                Object adInfo = adInfoArg != null ? new AdSlotWrapper((Function) adInfoArg) : adInfoArg;
                target.onLoaded((AdInfo) adInfo, (int) arg2);
                break;
            }

        }
        return null;
    }

    @Override
    public void onClicked(AdInfo adInfo, int adapterIndex) {
        SparseArray<Object> cmdArgs = new SparseArray<>();
        cmdArgs.put(0, 1);
        // Wrapping lets the receiver cast slot 1 to Function; onFailed and onLoaded wrap the same
        // way.
        Object wrapped = adInfo != null ? new AdSlotWrapper(adInfo) : adInfo;
        cmdArgs.put(1, wrapped);
        cmdArgs.put(2, adapterIndex);
        callback.apply(cmdArgs);
    }

    @Override
    public void onFailed(AdInfo adInfo, int code, String message) {
        SparseArray<Object> cmdArgs = new SparseArray<>();
        cmdArgs.put(0, 2);
        Object wrapped = adInfo != null ? new AdSlotWrapper(adInfo) : adInfo;
        cmdArgs.put(1, wrapped);
        cmdArgs.put(2, code);
        cmdArgs.put(3, message);
        callback.apply(cmdArgs);
    }

    @Override
    public void onLoaded(AdInfo adInfo, int maxSize) {
        SparseArray<Object> cmdArgs = new SparseArray<>();
        cmdArgs.put(0, 3);
        Object wrapped = adInfo != null ? new AdSlotWrapper(adInfo) : adInfo;
        cmdArgs.put(1, wrapped);
        cmdArgs.put(2, maxSize);
        callback.apply(cmdArgs);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Comparison goes through the held listener or Function, so two proxies over one listener
        // are equal and share its hash code.
        Object cb = callback != null ? callback : target;
        if (cb == null) {
            return super.equals(obj);
        }
        return obj.equals(cb);
    }

    @Override
    public int hashCode() {
        Object cb = callback != null ? callback : target;
        if (cb == null) {
            return super.hashCode();
        }
        return cb.hashCode();
    }

}
