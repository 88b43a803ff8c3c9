/*
 * Sends one "ats_chain" report through a given Function. Slot 0 holds the tag, slot 1 the app info
 * and slot 2 the device info, both JSON from DeviceInfoProvider.
 */
package com.lorradex.ats;

import android.util.SparseArray;

import com.lorradex.core.DeviceInfoProvider;

import java.util.function.Function;

import org.json.JSONObject;

@com.lorradex.meta.ClassMetadata({0, 1, 498, 21})
public final class AtsChainReporter {

    public static void reportChain(Function<SparseArray<Object>, Object> callback) {
        // A null Function skips the report without querying DeviceInfoProvider.
        if (callback == null) {
            return;
        }
        SparseArray<Object> args = new SparseArray<>();
        args.put(0, "ats_chain");
        args.put(1, getAppInfo());
        args.put(2, getDeviceInfo());
        callback.apply(args);
    }

    public static JSONObject getDeviceInfo() {
        return DeviceInfoProvider.INSTANCE.getDeviceInfo();
    }

    public static JSONObject getAppInfo() {
        return DeviceInfoProvider.INSTANCE.getAppInfo();
    }
}
