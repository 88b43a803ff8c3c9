// Stand-in for MMKV (com.tencent.mmkv): the served library needs its native code, which can't load here, so
// each MMKV instance is kept in a SharedPreferences file ("mmkv_<id>"). Values outlive the instance as MMKV's
// do; a value written with an expiry (seconds) reads as absent once it has passed.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

public class MMKV {
    public static final int MULTI_PROCESS_MODE = 2;
    private static final String DEFAULT_ID = "mmkv.default";
    private static final String EXPIRE_PREFIX = "\u0001expire:";
    private static volatile Context appContext;
    /** Set by initialize(); galbedex.lib's MKMPImpl reads it (by reflection) to see whether MMKV is initialized. */
    private static String rootDir;

    private final String id;
    private SharedPreferences prefs;

    private MMKV(String id) {
        this.id = id;
    }

    /**
     * Must come before the first read or write; returns the storage folder.
     */
    public static String initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        rootDir = new File(appContext.getFilesDir().getParentFile(), "shared_prefs").getAbsolutePath();
        return rootDir;
    }

    public static MMKV defaultMMKV() {
        return new MMKV(DEFAULT_ID);
    }

    public static MMKV defaultMMKV(int mode, String cryptKey) {
        return new MMKV(DEFAULT_ID);
    }

    public static MMKV mmkvWithID(String mmapID, int mode) {
        return new MMKV(mmapID);
    }

    private synchronized SharedPreferences prefs() {
        if (prefs == null) {
            if (appContext == null) {
                throw new IllegalStateException("You should Call MMKV.initialize() first.");
            }
            prefs = appContext.getSharedPreferences("mmkv_" + id, Context.MODE_PRIVATE);
        }
        return prefs;
    }

    /**
     * The stored value, or null if absent or expired (an expired value is removed).
     */
    private Object raw(String key) {
        SharedPreferences p = prefs();
        long expireAt = p.getLong(EXPIRE_PREFIX + key, 0L);
        if (expireAt != 0L && System.currentTimeMillis() >= expireAt) {
            removeValueForKey(key);
            return null;
        }
        return p.getAll().get(key);
    }

    private SharedPreferences.Editor edit(String key) {
        return prefs().edit().remove(EXPIRE_PREFIX + key);
    }

    public boolean encode(String key, boolean value) {
        edit(key).putBoolean(key, value).apply();
        return true;
    }

    public boolean encode(String key, int value) {
        edit(key).putInt(key, value).apply();
        return true;
    }

    public boolean encode(String key, long value) {
        edit(key).putLong(key, value).apply();
        return true;
    }

    /**
     * Writes the value; it reads as absent after expireDurationInSecond seconds (0: never).
     */
    public boolean encode(String key, long value, int expireDurationInSecond) {
        SharedPreferences.Editor editor = edit(key).putLong(key, value);
        if (expireDurationInSecond > 0) {
            editor.putLong(EXPIRE_PREFIX + key, System.currentTimeMillis() + expireDurationInSecond * 1000L);
        }
        editor.apply();
        return true;
    }

    public boolean encode(String key, String value) {
        edit(key).putString(key, value).apply();
        return true;
    }

    public boolean encode(String key, Set<String> value) {
        edit(key).putStringSet(key, value == null ? null : new HashSet<>(value)).apply();
        return true;
    }

    public boolean encode(String key, byte[] value) {
        edit(key).putString(key, value == null ? null : Base64.encodeToString(value, Base64.NO_WRAP)).apply();
        return true;
    }

    public boolean decodeBool(String key) {
        return decodeBool(key, false);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        Object v = raw(key);
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    public int decodeInt(String key) {
        Object v = raw(key);
        return v instanceof Number ? ((Number) v).intValue() : 0;
    }

    public long decodeLong(String key) {
        return decodeLong(key, 0L);
    }

    public long decodeLong(String key, long defaultValue) {
        Object v = raw(key);
        return v instanceof Number ? ((Number) v).longValue() : defaultValue;
    }

    public String decodeString(String key) {
        Object v = raw(key);
        return v instanceof String ? (String) v : null;
    }

    @SuppressWarnings("unchecked")
    public Set<String> decodeStringSet(String key) {
        Object v = raw(key);
        return v instanceof Set ? new HashSet<>((Set<String>) v) : null;
    }

    public byte[] decodeBytes(String key) {
        Object v = raw(key);
        if (!(v instanceof String)) {
            return null;
        }
        try {
            return Base64.decode((String) v, Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public void removeValueForKey(String key) {
        prefs().edit().remove(key).remove(EXPIRE_PREFIX + key).apply();
    }

    public MMKV remove(String key) {
        removeValueForKey(key);
        return this;
    }
}
