package com.lorradex.dispatch;

import com.lorradex.context.BaseContext;
import com.lorradex.meta.ClassMetadata;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 上下文容器类
 * 职责：
 * 1. 包装上下文对象；
 * 2. 维护与当前上下文关联的监听器集合；
 * 3. 作为 ContextRegistry 中的基本存储单元。
 *
 * @param <T> 附加数据类型
 * @param <F> 上下文类型，必须继承自 BaseContext
 */
@ClassMetadata(data = {0, 1, 1991, 21})
public abstract class ContextHolder<T, F extends BaseContext> {
    public T payload; // 与上下文相关的附加数据
    public F context; // 实际持有的上下文实例
    public final List<Listener<?>> listeners = new CopyOnWriteArrayList<>(); // 写时复制列表，保证遍历时不抛出 ConcurrentModificationException

    // 获取当前持有的上下文实例
    public final F getContext() {
        return context;
    }

    /**
     * 向当前上下文持有者注册一个监听器
     * <p>
     * 注意：
     * - 若监听器为 null，则不做任何操作；
     */
    public final void addListener(Listener<?> listener) {
        // CopyOnWriteArrayList accepts null, so null is filtered here and iteration never yields
        // null.
        if (listener != null) {
            listeners.add(listener);
        }
    }

    /**
     * 从当前上下文持有者中移除一个已注册的监听器
     * <p>
     * 注意：
     * - 若监听器不存在或为 null，则不做任何操作；
     */
    public final void removeListener(Listener<?> listener) {
        if (listener != null) {
            // add does not check for duplicates, and remove drops only the first equal entry, so a
            // listener added twice stays registered once.
            listeners.remove(listener);
        }
    }
}
