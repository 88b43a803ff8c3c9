package com.lorradex.dispatch;

import com.lorradex.context.BaseContext;

/**
 * 监听器标记接口
 *
 * 为注册到 ContextHolder 的所有监听器提供统一的父接口类型。
 */
public interface Listener<T extends BaseContext> {
}
