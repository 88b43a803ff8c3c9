/*
 * Drives an ordered list of ChainLink handlers for one ad request and serves as the shared context
 * they receive. A link that stops the first pass can later resume the walk from its own position
 * through proceedAfter, for example after a failed load. Links share the interaction listener and
 * an atomic finished flag through this object.
 */
package com.lorradex.zt;

import com.lorradex.wxl.ClassMetadata;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告链式处理器实现类，实现ChainLink.ChainContext接口
 * 提供广告链式处理的上下文环境和流程控制
 */
@ClassMetadata(data = {0, 1, 951, 84})
public class ChainRunner implements ChainLink.ChainContext {
    // 广告事件监听器
    public AdStateListener stateListener;
    // 处理链
    public List<ChainLink> handlers;
    // 广告交互监听器
    public AdInteractionListener listener;
    // 处理完成状态标志
    public AtomicBoolean finished = new AtomicBoolean(false);

    /**
     * 构造函数
     * @param handlers 处理链列表
     * @param listener 状态监听器
     */
    public ChainRunner(List<ChainLink> handlers, AdStateListener listener) {
        this.handlers = handlers;
        this.stateListener = listener;
    }

    /**
     * 按顺序执行广告链
     * 调用各个处理器的handle方法，直到某个处理器返回 true
     */
    public void proceed() {
        stateListener.onStart();
        Iterator<ChainLink> iterator = handlers.iterator();
        while (iterator.hasNext()){
            // AdController always returns true, so with such links only the first runs here; the
            // rest run through proceedAfter after failures.
            if(iterator.next().handle(this)){
                break;
            }
        }
    }

    /**
     * 检查指定处理器后是否存在下一个处理器
     * @param current 当前处理器
     * @return true-存在下一个处理器, false-不存在
     */
    @Override
    public boolean hasNextAfter(ChainLink current) {
        // indexOf matches with equals and takes the first hit, so a link listed twice is found at
        // its first position, and an unknown link gives -1 and false. With three links, index 1
        // yields true and index 2 false.
        int index = handlers.indexOf(current);
        return index < handlers.size() - 1 && index >= 0;
    }

    @Override
    public boolean isFinished() {
        return finished.get();
    }

    /**
     * 获取广告交互监听器
     * @return 广告交互监听器
     */
    @Override
    public AdInteractionListener getListener() {
        return listener;
    }

    /**
     * 在指定处理器后继续执行
     * @param current 当前处理器
     */
    @Override
    public void proceedAfter(ChainLink current) {
        int index = handlers.indexOf(current);
        if (index >= 0) {
            // The walk starts at the link after current, and unlike proceed it does not fire
            // onStart again.
            for (int i = ++index; i < handlers.size(); i++) {
                if(handlers.get(i).handle(this)){
                    break;
                }
            }
        }
    }

    /**
     * 设置广告交互监听器
     * @param listener 广告交互监听器
     */
    @Override
    public void setListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void setFinished(boolean status) {
        this.finished.getAndSet(status);
    }
}
