/*
 * Lazily created singleton whose createAdapter hook makes CacheItemImpl instances for each key.
 */
package com.dalrilor.fusion;

import android.content.Context;

/**
 * 缓存管理类，使用单例模式。
 */

public class CacheManager extends BaseCacheManager {

    @Override
    protected CacheItem createAdapter(Context context, String k) {
        return new CacheItemImpl(context, k);
    }

    /**
     * 构造方法私有化，严格保证类实例唯一性。
     */
    private CacheManager() {
        // During the first construction the holder field is still null, so only a second
        // construction throws.
        if (InstanceHolder.instance != null)
            throw new RuntimeException("Singleton ...");
    }

    public static CacheManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * JVM class initialization builds the instance on the first getInstance call, once and
     * thread-safely.
     */
    private static abstract class InstanceHolder {
        private static CacheManager instance = new CacheManager();
    }
}
