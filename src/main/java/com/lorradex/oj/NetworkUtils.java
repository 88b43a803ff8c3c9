/*
 * Reports the device's connection state from one integer type, read from a NetworkTypeProbe that
 * KeyValueStore holds under "device_info_new"; each other method calls getNetworkType afresh and
 * interprets that integer. Going by the mappings below, 0 means no connection, 2 and 3 are 2g and
 * 3g, 4 wifi, 5 4g and 6 5g. isHttpUrl stands apart and only checks a string prefix.
 */
package com.lorradex.oj;

import android.content.Context;
import android.text.TextUtils;

import com.lorradex.kt.NetworkTypeProbe;
import com.lorradex.uk.CacheKey;
import com.lorradex.ws.KeyValueStore;
import com.lorradex.wxl.ClassMetadata;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

@ClassMetadata(value = {0, 1, 179, 495})
public class NetworkUtils {
    final public static Map<CacheKey, Object> callbacks = new ConcurrentHashMap<>();
    public static AtomicBoolean ready = new AtomicBoolean(false);
    public static final Object lock = new Object();

    public static boolean isConnected(Context context) {
        return getNetworkType(context) != 0;
    }

    // Remaps the type into a second numbering: 1 becomes 0, 4 becomes 1, 5 becomes 4, 6 stays 6,
    // and any other value passes through; for example wifi (4) returns 1.
    public static int getNetworkCode(Context context) {
        int type = getNetworkType(context);
        switch (type) {
            case 1:
                return 0;
            case 4:
                return 1;
            case 5:
                return 4;
            case 6:
                return 6;
        }
        return type;
    }

    public static int getNetworkType(Context context) {
        NetworkTypeProbe value = (NetworkTypeProbe) KeyValueStore.get("device_info_new");
        int type = value.getNetworkType(60000L);
        return type;
    }

    public static boolean is4g(Context context) {
        return getNetworkType(context) == 5;
    }

    public static boolean isWifi(Context context) {
        return getNetworkType(context) == 4;
    }

    public static boolean is5g(Context context) {
        return getNetworkType(context) == 6;
    }

    public static String getNetworkName(Context context) {
        int type = getNetworkType(context);
        switch (type) {
            case 2:
                return "2g";
            case 3:
                return "3g";
            case 4:
                return "wifi";
            case 5:
                return "4g";
            case 6:
                return "5g";
        }
        // Any type outside 2 to 6, including 0 and 1, falls through to "mobile".
        return "mobile";
    }

    public static boolean isHttpUrl(String url) {
        return !TextUtils.isEmpty(url) && (url.startsWith("http://") || url.startsWith("https://"));
    }
}
