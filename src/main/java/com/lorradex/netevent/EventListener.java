/*
 * Defines no-op callbacks for a network call's response, failure, connection start and connection
 * failure, which subclasses override selectively; a Factory supplies the listener for each call.
 */
package com.lorradex.netevent;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;

import com.lorradex.meta.ClassMetadata;

/**
 * 网络请求事件监听器，提供请求各阶段的回调
 * <p>
 * 所有回调默认均为空实现，子类按需覆写。
 */
@ClassMetadata(data = {0, 1, 110, 228})
public abstract class EventListener {

    // 空实现单例，避免重复创建
    public static final EventListener NOOP = new EventListener() {
    };

    /**
     * 监听器工厂，为每个请求提供对应的 EventListener 实例
     */
    public interface Factory {
        EventListener create(NetCall call);
    }

    /**
     * 收到响应时回调
     */
    public void callResponse(NetCall call, NetResponse response) {
    }

    /**
     * 请求失败回调
     */
    public void callFailed(NetCall call, IOException e) {
    }

    /**
     * 连接回调，携带目标地址、代理与协议
     */
    public void connectStart(NetCall call, InetSocketAddress address, Proxy proxy, NetProtocol protocol) {
    }

    /**
     * 连接失败回调，携带目标地址、代理、协议与失败原因
     */
    public void connectFailed(NetCall call, InetSocketAddress address, Proxy proxy, NetProtocol protocol, IOException e) {
    }

    /**
     * 静态辅助方法：创建始终返回给定监听器的工厂
     */
    public static Factory factory(EventListener listener) {
        // The returned factory ignores the call and hands out the same listener every time, so
        // that one instance receives the events of every call it is used for.
        return call -> listener;
    }
}
