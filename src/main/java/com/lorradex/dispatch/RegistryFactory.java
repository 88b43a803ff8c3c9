/*
 * Provides one shared ContextRegistry per type code from 0 to 6, creating it on first request and
 * caching it in a concurrent map. A lookup reads the cache first; on a miss the switch builds the
 * matching registry subclass, and putIfAbsent decides which instance is kept when threads race.
 */
package com.lorradex.dispatch;

import com.lorradex.meta.ClassMetadata;
import com.lorradex.registry.TypeFiveRegistry;
import com.lorradex.registry.TypeFourRegistry;
import com.lorradex.registry.TypeOneRegistry;
import com.lorradex.registry.TypeSixRegistry;
import com.lorradex.registry.TypeThreeRegistry;
import com.lorradex.registry.TypeTwoRegistry;
import com.lorradex.registry.TypeZeroRegistry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 上下文注册表工厂类
 *
 * 职责：
 * 1. 根据类型标识 type 提供对应的 ContextRegistry；
 * 2. 缓存已创建的注册表实例，已存在时直接复用。
 *
 */
@ClassMetadata(data = {0, 1, 1991, 23})
public class RegistryFactory {
    // 使用 ConcurrentHashMap 保证多线程并发环境下的安全访问
    public static final Map<Integer, ContextRegistry<?, ?>> instances = new ConcurrentHashMap<>();

    /**
     * 获取指定 type 的注册表实例
     * <p>
     * 如果该类型的注册表尚未创建，则进行创建并缓存；
     * 如果已经存在，则直接返回缓存对象；
     * 未知类型返回 null；
     *
     * @param type 注册表类型标识
     * @return 对应的 ContextRegistry 实例
     */
    public static ContextRegistry<?, ?> getRegistry(int type) {
        ContextRegistry<?, ?> instance = instances.get(type);
        if (instance != null) return instance;

        switch (type) {
            case 0: {
                instance = new TypeZeroRegistry();
                break;
            }
            case 1: {
                instance = new TypeOneRegistry();
                break;
            }
            case 2: {
                instance = new TypeTwoRegistry();
                break;
            }
            case 3: {
                instance = new TypeThreeRegistry();
                break;
            }
            case 4: {
                instance = new TypeFourRegistry();
                break;
            }
            case 5: {
                instance = new TypeFiveRegistry();
                break;
            }
            case 6: {
                instance = new TypeSixRegistry();
                break;
            }
            // Unknown codes such as 7 or -1 return null and are not cached, so each later call
            // with them reaches this branch again.
            default: {
                return null;
            }
        }

        if (instance != null) {
            // Two threads may both miss the cache and each build a registry; putIfAbsent keeps the
            // first one stored and the other thread returns that stored one, so all callers share
            // one instance per type.
            ContextRegistry<?, ?> existing = instances.putIfAbsent(type, instance);
            if (existing != null) return existing;
        }
        return instance;
    }
}
