/*
 * Cache backed by a Storage plus a concurrent entry map; both shared constants are separate
 * instances of the empty NoOpCache.
 */
package com.dalrilor.fusion;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * 缓存存储器
 */
public final class CacheStore implements Cache {

    private static final Cache NO_OP_CACHE = new NoOpCache();
    private static final Cache EMPTY_CACHE = new NoOpCache();

    private final Storage storage;
    /**
     * ConcurrentHashMap rejects null keys and values.
     */
    private final ConcurrentMap entries;

    public CacheStore(Storage storage) {
        this.storage = storage;
        this.entries = new ConcurrentHashMap<>();
    }

    private static class NoOpCache implements Cache {
    }
}
