/*
 * Carries AdSdkApi calls across a plain Function in both directions. An instance built around a
 * Function is a sender: each interface method packs a SparseArray with the method id in slot 0 and
 * any argument in slot 1, then calls the Function. An instance built around a real AdSdkApi is a
 * receiver: apply() unpacks such arrays and calls it. The ids are 1 setName, 2 getVersion, 3
 * getType, 4 getToken, 5 getName, 6 clear, 7 checkReady and 8 getExpireTime, and both sides must
 * use the same table.
 */
package com.lorradex.ad;

import android.util.SparseArray;

import com.lorradex.core.ATSKeep;

import java.util.function.Function;

@com.lorradex.meta.ClassMetadata({0, 1, 1081, 28})
@ATSKeep
public class AdSdkApiProxy implements AdSdkApi, Function {

    public AdSdkApiProxy(AdSdkApi callback) {
        this.delegate = callback;
    }

    // Sending side: the eight AdSdkApi methods send through this Function, while delegate stays
    // null, so apply() with ids 1 to 8 would throw on this instance.
    public AdSdkApiProxy(Function callback) {
        this.callback = callback;
    }

    public volatile AdSdkApi delegate;
    public volatile Function callback;

    @Override
    public Object apply(Object o) {
        // Slot 0 must hold a boxed Integer id in the layout the senders build; a missing slot 0
        // unboxes null and throws NullPointerException.
        SparseArray<Object> cmdArgs = (SparseArray<Object>) o;
        Object result;
        int methodId = (int) cmdArgs.get(0);
        switch (methodId) {
            case 1: {
                Object arg = cmdArgs.get(1);
                delegate.setName((String) arg);
                break;
            }
            case 2: {
                result = delegate.getVersion();
                return result;
            }
            case 3: {
                result = delegate.getType();
                return result;
            }
            case 4: {
                result = delegate.getToken();
                return result;
            }
            case 5: {
                result = delegate.getName();
                return result;
            }
            case 6: {
                delegate.clear();
                break;
            }
            case 7: {
                Object arg = cmdArgs.get(1);
                // The peer sends its AdInfo as a Function, so it is rewrapped as an AdSlotWrapper
                // to be usable as an AdInfo here; a null slot stays null.
                Object adInfo = arg != null ? new AdSlotWrapper((Function) arg) : arg;
                result = delegate.checkReady((AdInfo) adInfo);
                return result;
            }
            case 8: {
                Object arg = cmdArgs.get(1);
                Object adInfo = arg != null ? new AdSlotWrapper((Function) arg) : arg;
                result = delegate.getExpireTime((AdInfo) adInfo);
                return result;
            }

        }
        return null;
    }

    @Override
    public String getName() {
        SparseArray<Object> cmdArgs = new SparseArray<>();
        cmdArgs.put(0, 5);
        return (String) callback.apply(cmdArgs);
    }

    @Override
    public long getExpireTime(AdInfo adInfo) {
        SparseArray<Object> cmdArgs = new SparseArray<>();
        cmdArgs.put(0, 8);
        Object wrapped = adInfo != null ? new AdSlotWrapper(adInfo) : adInfo;
        cmdArgs.put(1, wrapped);
        Object value = callback.apply(cmdArgs);
        if (value != null) {
            // The receiver's reply must be a boxed Long; null gives 0, and any other boxed type
            // fails this cast with ClassCastException.
            return (long) value;
        }
        return 0;
    }

    @Override
    public void setName(String name) {
        SparseArray<Object> cmdArgs = new SparseArray<>();
        cmdArgs.put(0, 1);
        cmdArgs.put(1, name);
        callback.apply(cmdArgs);
    }

    @Override
    public String getVersion() {
        SparseArray<Object> cmdArgs = new SparseArray<>();
        cmdArgs.put(0, 2);
        return (String) callback.apply(cmdArgs);
    }

    @Override
    public boolean checkReady(AdInfo adInfo) {
        SparseArray<Object> cmdArgs = new SparseArray<>();
        cmdArgs.put(0, 7);
        Object wrapped = adInfo != null ? new AdSlotWrapper(adInfo) : adInfo;
        cmdArgs.put(1, wrapped);
        Object value = callback.apply(cmdArgs);
        if (value != null) {
            return (boolean) value;
        }
        return false;
    }

    // Equality goes through the held target, so for proxies p1 and p2, p1.equals(p2) runs
    // p2.equals(cb1), which runs cb1.equals(cb2), and two wrappers of one target match.
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        Object cb = callback != null ? callback : delegate;
        if (cb == null) {
            return super.equals(obj);
        }
        return obj.equals(cb);
    }

    @Override
    public int hashCode() {
        Object cb = callback != null ? callback : delegate;
        if (cb == null) {
            return super.hashCode();
        }
        return cb.hashCode();
    }

    @Override
    public String getType() {
        SparseArray<Object> cmdArgs = new SparseArray<>();
        cmdArgs.put(0, 3);
        return (String) callback.apply(cmdArgs);
    }

    @Override
    public void clear() {
        SparseArray<Object> cmdArgs = new SparseArray<>();
        cmdArgs.put(0, 6);
        callback.apply(cmdArgs);
    }

    @Override
    public String getToken() {
        SparseArray<Object> cmdArgs = new SparseArray<>();
        cmdArgs.put(0, 4);
        return (String) callback.apply(cmdArgs);
    }

}
