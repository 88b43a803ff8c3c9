package com.lorradex.dispatch;

import android.text.TextUtils;

import com.lorradex.context.BaseContext;
import com.lorradex.meta.ClassMetadata;
import com.lorradex.thread.ThreadUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 上下文注册表基类
 * <p>
 * 职责：
 * 1. 维护 chatId → ContextHolder 的映射关系；
 * 2. 提供上下文的注册、获取和监听器绑定能力；
 * 3. 维护别名映射表；
 *
 * @param <T> 附加数据类型
 * @param <F> 上下文类型，必须继承自 BaseContext
 */
@ClassMetadata(data = {0, 1, 1991, 28})
public abstract class ContextRegistry<T, F extends BaseContext> {
    public final Map<String, ContextHolder<T, F>> holders = new ConcurrentHashMap<>(); // 存储上下文持有者的映射表
    public final List<Object> observers = new CopyOnWriteArrayList<>(); // 观察者列表
    public Map<String, String> aliases = new ConcurrentHashMap<>(); // 别名缓存表

    /**
     * 根据 chatId 获取对应的上下文实例
     *
     * @param chatId 标识
     * @return 上下文实例或 null
     */
    public BaseContext getContext(String chatId) {
        // ConcurrentHashMap.get throws on a null key, hence the check. A registered holder whose
        // context is null also yields null.
        if (chatId != null) {
            ContextHolder<T, F> holder = holders.get(chatId);
            return holder != null ? holder.getContext() : null;
        }
        return null;
    }

    /**
     * 查找输入字符串中包含的第一个别名键，取出其对应的值并从别名表中移除该项
     *
     * @param alias 输入的可能包含别名键的字符串
     * @return 匹配到的别名值，如果未找到则返回 null
     */
    public String removeAlias(String alias) {
        if (TextUtils.isEmpty(alias)) {
            return null;
        }

        String matchedAlias = null;
        String value = null;

        // ConcurrentHashMap iteration order is unspecified. When several keys occur in the input,
        // which one wins is not fixed. Matching is by substring, so key "ab" matches input "xabc".
        for (String key : aliases.keySet()) {
            if (TextUtils.isEmpty(key)) {
                continue;
            }
            if (alias.contains(key)) {
                matchedAlias = key;
                value = aliases.get(key);
                break;
            }
        }
        // Only the matched entry is removed, so each alias is used up once. Calling again with the
        // same input returns the next matching key's value, or null.
        if (!TextUtils.isEmpty(matchedAlias)) {
            aliases.remove(matchedAlias);
        }
        return value;
    }

    /**
     * ContextCallback 回调接口定义
     * <p>
     * onContext(BaseContext context):
     * - 参数 context 表示获取到的上下文对象；
     */
    public interface ContextCallback {
        void onContext(BaseContext context);
    }

    /**
     * 使用上下文执行具体操作
     * <p>
     * 与 getContext 不同，此方法采用回调方式，而非直接返回；
     *
     * @param chatId   标识
     * @param callback 回调接口，用于处理上下文
     */
    public void withHolder(String chatId, ContextCallback callback) {
        // A null chatId or callback skips the callback entirely. A holder with a null context
        // still invokes it with null.
        if (callback == null || chatId == null) return;

        ContextHolder<T, F> holder = holders.get(chatId);
        if (holder != null) {
            callback.onContext(holder.getContext());
        }
    }

    /**
     * 注册监听器到指定上下文中
     * <p>
     * - 若对应 ContextHolder 不存在，则忽略；
     *
     * @param chatId   标识
     * @param listener 监听器实例
     */
    public final void addListener(String chatId, Listener<? extends BaseContext> listener) {
        if (chatId != null) {
            ContextHolder<T, F> holder = holders.get(chatId);
            if (holder != null) {
                // The listener is dropped if no holder is registered yet. Registering a holder
                // afterwards does not pick it up.
                holder.addListener(listener);
            }
        }
    }

    /**
     * 在有观察者时向线程投递一个遍历观察者列表的任务
     *
     * @param holder 被注册的上下文持有者
     */
    private void notifyObservers(final ContextHolder<?, ?> holder) {
        // With no observers, nothing is posted to the handler.
        if (holder == null || observers.isEmpty()) {
            return;
        }

        ThreadUtils.getHandler().post(new Runnable() {
            @Override
            public void run() {
                for (Object observer : observers) {
                }
            }
        });
    }


    /**
     * 注册一个上下文持有者
     * 参数有效时存入内部的 holders 映射表中
     * 最后通知观察者
     *
     * @param chatId  标识
     * @param holder  持有者实例
     */
    public void registerHolder(String chatId, ContextHolder<T, F> holder) {
        if (chatId != null && holder != null) {
            // This replaces any existing holder for the same chatId. Listeners on the old holder
            // are not carried over.
            holders.put(chatId, holder);
        }
        notifyObservers(holder);
    }


    /**
     * 根据标识获取持有者对象
     *
     * @param chatId 标识
     * @return 对应的持有者对象，如果ID为空则返回null
     */
    public ContextHolder<T, F> getHolder(String chatId) {
        if (chatId != null) {
            return holders.get(chatId);
        }
        return null;
    }


    /**
     * 添加一个别名
     *
     * @param chatId 别名键
     * @param alias  别名值
     */
    public void addAlias(String chatId, String alias) {
        if (!TextUtils.isEmpty(chatId) && !TextUtils.isEmpty(alias)) {
            // Re-adding the same key overwrites the earlier value.
            aliases.put(chatId, alias);
        }
    }
}
