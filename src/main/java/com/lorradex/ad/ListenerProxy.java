/*
 * Bridges BannerListener.BannerCallback events across a plain Function in both directions, as
 * AdSdkApiProxy does for AdSdkApi. Built around a Function, each callback method packs the method
 * id into slot 0, the listener wrapped in a BannerListenerProxy into slot 1, and the remaining
 * arguments into later slots in parameter order, then calls the Function. Built around a real
 * callback, apply() unpacks such arrays and calls it. On the way in, it wraps the listener again
 * in BannerListenerProxy and an AdConfig in AdConfigProxy. Ids run from 1 to 15, one per callback,
 * and both sides must agree on them.
 */
package com.lorradex.ad;

import android.util.SparseArray;

import com.lorradex.core.ATSKeep;

import java.util.function.Function;

import org.json.JSONObject;

@com.lorradex.meta.ClassMetadata({0, 1, 1081, 122})
@ATSKeep
public class ListenerProxy implements BannerListener.BannerCallback, Function {

    // Receiving side: only apply() works on this instance, since every callback method below sends
    // through callback, which this constructor leaves null.
    public ListenerProxy(BannerListener.BannerCallback callback) {
        this.target = callback;
    }

    // Sending side: the fifteen callback methods encode calls for this Function, while target
    // stays null, so apply() with any id from 1 to 15 would throw here.
    public ListenerProxy(Function callback) {
        this.callback = callback;
    }

    // Public and volatile, so a swap of either field from another thread is seen by the next call;
    // equals and hashCode prefer callback when both are set.
    public volatile BannerListener.BannerCallback target;
    public volatile Function callback;

    @Override
    public Object apply(Object o) {
        // Slot 0 must hold a boxed Integer id; any primitive slot the sender left empty unboxes
        // null and throws NullPointerException.
        SparseArray<Object> cmdArgs = (SparseArray<Object>) o;
        int methodId = (int) cmdArgs.get(0);
        switch (methodId) {
            case 1: {
                Object listenerArg = cmdArgs.get(1);
                // Every case rebuilds the listener from the Function the peer sent; a null
                // listener is passed on as null.
                Object listener = listenerArg != null ? new BannerListenerProxy((Function) listenerArg) : listenerArg;
                target.onStart((BannerListener) listener);
                break;
            }
            case 2: {
                Object listenerArg = cmdArgs.get(1);
                Object arg2 = cmdArgs.get(2);
                Object listener = listenerArg != null ? new BannerListenerProxy((Function) listenerArg) : listenerArg;
                // Slot 2 must be a boxed Long, as onPositionChanged sends it; an Integer there
                // fails the cast.
                target.onPositionChanged((BannerListener) listener, (long) arg2);
                break;
            }
            case 3: {
                Object listenerArg = cmdArgs.get(1);
                Object listener = listenerArg != null ? new BannerListenerProxy((Function) listenerArg) : listenerArg;
                target.onPause((BannerListener) listener);
                break;
            }
            case 4: {
                Object listenerArg = cmdArgs.get(1);
                Object arg2 = cmdArgs.get(2);
                Object listener = listenerArg != null ? new BannerListenerProxy((Function) listenerArg) : listenerArg;
                // The config arrives as a Function and is wrapped back into an AdConfigProxy so
                // the target sees an AdConfig; null is kept.
                Object config = arg2 != null ? new AdConfigProxy((Function) arg2) : arg2;
                target.onConfigReceived((BannerListener) listener, (AdConfig) config);
                break;
            }
            case 5: {
                Object listenerArg = cmdArgs.get(1);
                Object arg2 = cmdArgs.get(2);
                Object listener = listenerArg != null ? new BannerListenerProxy((Function) listenerArg) : listenerArg;
                // The loading flag must arrive as a Boolean in slot 2.
                target.onLoadingChanged((BannerListener) listener, (boolean) arg2);
                break;
            }
            case 6: {
                Object listenerArg = cmdArgs.get(1);
                Object listener = listenerArg != null ? new BannerListenerProxy((Function) listenerArg) : listenerArg;
                target.onResume((BannerListener) listener);
                break;
            }
            case 7: {
                Object listenerArg = cmdArgs.get(1);
                Object arg2 = cmdArgs.get(2);
                Object arg3 = cmdArgs.get(3);
                Object listener = listenerArg != null ? new BannerListenerProxy((Function) listenerArg) : listenerArg;
                // A sender call onSizeChanged(l, 320, 50) arrives as {0: 7, 1: wrapper, 2: 320, 3:
                // 50} and reaches the target as onSizeChanged(proxy, 320, 50).
                target.onSizeChanged((BannerListener) listener, (int) arg2, (int) arg3);
                break;
            }
            case 8: {
                Object listenerArg = cmdArgs.get(1);
                Object arg2 = cmdArgs.get(2);
                Object arg3 = cmdArgs.get(3);
                Object arg4 = cmdArgs.get(4);
                Object listener = listenerArg != null ? new BannerListenerProxy((Function) listenerArg) : listenerArg;
                // The three error codes keep their order: what, extra and detail in slots 2, 3 and
                // 4.
                target.onError((BannerListener) listener, (int) arg2, (int) arg3, (int) arg4);
                break;
            }
            case 9: {
                Object listenerArg = cmdArgs.get(1);
                Object arg2 = cmdArgs.get(2);
                Object listener = listenerArg != null ? new BannerListenerProxy((Function) listenerArg) : listenerArg;
                target.onInfo((BannerListener) listener, (int) arg2);
                break;
            }
            case 10: {
                Object listenerArg = cmdArgs.get(1);
                Object arg2 = cmdArgs.get(2);
                Object listener = listenerArg != null ? new BannerListenerProxy((Function) listenerArg) : listenerArg;
                target.onBufferingUpdate((BannerListener) listener, (int) arg2);
                break;
            }
            case 11: {
                Object listenerArg = cmdArgs.get(1);
                Object arg2 = cmdArgs.get(2);
                Object arg3 = cmdArgs.get(3);
                Object listener = listenerArg != null ? new BannerListenerProxy((Function) listenerArg) : listenerArg;
                // Both progress values must be boxed Longs, current in slot 2 and total in slot 3.
                target.onProgress((BannerListener) listener, (long) arg2, (long) arg3);
                break;
            }
            case 12: {
                Object listenerArg = cmdArgs.get(1);
                Object arg2 = cmdArgs.get(2);
                Object arg3 = cmdArgs.get(3);
                Object listener = listenerArg != null ? new BannerListenerProxy((Function) listenerArg) : listenerArg;
                // Payload and name are only cast, not wrapped, so a null in either slot reaches
                // the target as null.
                target.onEvent((BannerListener) listener, (JSONObject) arg2, (String) arg3);
                break;
            }
            case 13: {
                Object listenerArg = cmdArgs.get(1);
                Object listener = listenerArg != null ? new BannerListenerProxy((Function) listenerArg) : listenerArg;
                target.onComplete((BannerListener) listener);
                break;
            }
            case 14: {
                Object listenerArg = cmdArgs.get(1);
                Object listener = listenerArg != null ? new BannerListenerProxy((Function) listenerArg) : listenerArg;
                target.onRelease((BannerListener) listener);
                break;
            }
            case 15: {
                Object listenerArg = cmdArgs.get(1);
                Object listener = listenerArg != null ? new BannerListenerProxy((Function) listenerArg) : listenerArg;
                target.onStop((BannerListener) listener);
                break;
            }

        }
        // Every case breaks to here, and an unknown id lands here without calling the target;
        // apply() returns nothing but null because no callback has a result.
        return null;
    }

    @Override
    public void onStart(BannerListener listener) {
        SparseArray<Object> cmdArgs = new SparseArray<>();
        cmdArgs.put(0, 1);
        // The listener is wrapped so the peer can cast it to Function, and null is sent as null;
        // every sender below does the same.
        Object wrapped = listener != null ? new BannerListenerProxy(listener) : listener;
        cmdArgs.put(1, wrapped);
        callback.apply(cmdArgs);
    }

    @Override
    public void onStop(BannerListener listener) {
        SparseArray<Object> cmdArgs = new SparseArray<>();
        cmdArgs.put(0, 15);
        Object wrapped = listener != null ? new BannerListenerProxy(listener) : listener;
        cmdArgs.put(1, wrapped);
        callback.apply(cmdArgs);
    }

    @Override
    public void onInfo(BannerListener listener, int value) {
        SparseArray<Object> cmdArgs = new SparseArray<>();
        cmdArgs.put(0, 9);
        Object wrapped = listener != null ? new BannerListenerProxy(listener) : listener;
        cmdArgs.put(1, wrapped);
        // The int autoboxes to Integer, which the receiver's (int) cast accepts.
        cmdArgs.put(2, value);
        callback.apply(cmdArgs);
    }

    @Override
    public void onBufferingUpdate(BannerListener listener, int value) {
        SparseArray<Object> cmdArgs = new SparseArray<>();
        // Id 10 uses the same layout as onInfo, with the single int in slot 2.
        cmdArgs.put(0, 10);
        Object wrapped = listener != null ? new BannerListenerProxy(listener) : listener;
        cmdArgs.put(1, wrapped);
        cmdArgs.put(2, value);
        callback.apply(cmdArgs);
    }

    @Override
    public void onSizeChanged(BannerListener listener, int width, int height) {
        SparseArray<Object> cmdArgs = new SparseArray<>();
        // Id 7 puts width in slot 2 and height in slot 3; the receiver reads them in that order.
        cmdArgs.put(0, 7);
        Object wrapped = listener != null ? new BannerListenerProxy(listener) : listener;
        cmdArgs.put(1, wrapped);
        cmdArgs.put(2, width);
        cmdArgs.put(3, height);
        callback.apply(cmdArgs);
    }

    @Override
    public void onError(BannerListener listener, int what, int extra, int detail) {
        SparseArray<Object> cmdArgs = new SparseArray<>();
        // Id 8 packs three ints after the listener; the receiver unboxes all three and fails if
        // any is missing.
        cmdArgs.put(0, 8);
        Object wrapped = listener != null ? new BannerListenerProxy(listener) : listener;
        cmdArgs.put(1, wrapped);
        cmdArgs.put(2, what);
        cmdArgs.put(3, extra);
        cmdArgs.put(4, detail);
        callback.apply(cmdArgs);
    }

    @Override
    public void onPositionChanged(BannerListener listener, long position) {
        SparseArray<Object> cmdArgs = new SparseArray<>();
        cmdArgs.put(0, 2);
        Object wrapped = listener != null ? new BannerListenerProxy(listener) : listener;
        cmdArgs.put(1, wrapped);
        // The long autoboxes to Long, which the receiver's (long) cast requires.
        cmdArgs.put(2, position);
        callback.apply(cmdArgs);
    }

    @Override
    public void onProgress(BannerListener listener, long current, long total) {
        SparseArray<Object> cmdArgs = new SparseArray<>();
        cmdArgs.put(0, 11);
        Object wrapped = listener != null ? new BannerListenerProxy(listener) : listener;
        cmdArgs.put(1, wrapped);
        cmdArgs.put(2, current);
        // Both values box to Long, current before total.
        cmdArgs.put(3, total);
        callback.apply(cmdArgs);
    }

    @Override
    public void onConfigReceived(BannerListener listener, AdConfig config) {
        SparseArray<Object> cmdArgs = new SparseArray<>();
        cmdArgs.put(0, 4);
        Object wrappedListener = listener != null ? new BannerListenerProxy(listener) : listener;
        cmdArgs.put(1, wrappedListener);
        // Both object arguments cross as proxies: the listener in slot 1 and the config in slot 2.
        Object wrappedConfig = config != null ? new AdConfigProxy(config) : config;
        cmdArgs.put(2, wrappedConfig);
        callback.apply(cmdArgs);
    }

    @Override
    public void onEvent(BannerListener listener, JSONObject data, String name) {
        SparseArray<Object> cmdArgs = new SparseArray<>();
        cmdArgs.put(0, 12);
        Object wrapped = listener != null ? new BannerListenerProxy(listener) : listener;
        cmdArgs.put(1, wrapped);
        // The data and name go in unwrapped, unlike the listener, with the name in slot 3.
        cmdArgs.put(2, data);
        cmdArgs.put(3, name);
        callback.apply(cmdArgs);
    }

    @Override
    public void onLoadingChanged(BannerListener listener, boolean loading) {
        SparseArray<Object> cmdArgs = new SparseArray<>();
        cmdArgs.put(0, 5);
        Object wrapped = listener != null ? new BannerListenerProxy(listener) : listener;
        cmdArgs.put(1, wrapped);
        // The flag autoboxes to Boolean for the receiver's (boolean) cast.
        cmdArgs.put(2, loading);
        callback.apply(cmdArgs);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        Object cb = callback != null ? callback : target;
        if (cb == null) {
            return super.equals(obj);
        }
        return obj.equals(cb);
    }

    // Uses the held target's hash so equal proxies hash alike; with both fields null, identity
    // equality and hashing apply.
    @Override
    public int hashCode() {
        Object cb = callback != null ? callback : target;
        if (cb == null) {
            return super.hashCode();
        }
        return cb.hashCode();
    }

    @Override
    public void onPause(BannerListener listener) {
        SparseArray<Object> cmdArgs = new SparseArray<>();
        // Id 3 carries only the wrapped listener after the id.
        cmdArgs.put(0, 3);
        Object wrapped = listener != null ? new BannerListenerProxy(listener) : listener;
        cmdArgs.put(1, wrapped);
        callback.apply(cmdArgs);
    }

    @Override
    public void onComplete(BannerListener listener) {
        SparseArray<Object> cmdArgs = new SparseArray<>();
        cmdArgs.put(0, 13);
        Object wrapped = listener != null ? new BannerListenerProxy(listener) : listener;
        cmdArgs.put(1, wrapped);
        callback.apply(cmdArgs);
    }

    @Override
    public void onResume(BannerListener listener) {
        SparseArray<Object> cmdArgs = new SparseArray<>();
        cmdArgs.put(0, 6);
        Object wrapped = listener != null ? new BannerListenerProxy(listener) : listener;
        cmdArgs.put(1, wrapped);
        callback.apply(cmdArgs);
    }

    @Override
    public void onRelease(BannerListener listener) {
        SparseArray<Object> cmdArgs = new SparseArray<>();
        // Id 14, like the other lifecycle callbacks, sends nothing beyond the listener.
        cmdArgs.put(0, 14);
        Object wrapped = listener != null ? new BannerListenerProxy(listener) : listener;
        cmdArgs.put(1, wrapped);
        callback.apply(cmdArgs);
    }

}
