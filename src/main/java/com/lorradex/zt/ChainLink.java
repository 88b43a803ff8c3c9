package com.lorradex.zt;

/**
 * 广告链处理接口，定义广告处理流程中的每个环节需要实现的方法
 */
public interface ChainLink {

    /**
     * 处理广告链环节
     *
     * @param context 广告处理上下文
     * @return true-停止继续向后执行
     */
    boolean handle(ChainContext context);

    /**
     * 广告链处理上下文
     * 提供广告链环节间的数据传递和流程控制
     */
    interface ChainContext {
        /**
         * 从头依次执行广告链
         */
        void proceed();

        /**
         * 在指定处理器后继续执行
         * @param current 当前处理器
         */
        void proceedAfter(ChainLink current);

        /**
         * 是否存在指定处理器之后的下一个处理器
         * @param current 当前处理器
         * @return true-存在下一个处理器, false-不存在
         */
        boolean hasNextAfter(ChainLink current);

        /**
         * 设置广告交互监听器
         * @param listener 广告交互监听器
         */
        void setListener(AdInteractionListener listener);

        /**
         * 检查广告链处理是否已完成
         * @return true-已完成, false-未完成
         */
        boolean isFinished();

        /**
         * 获取广告交互监听器
         * @return 广告交互监听器
         */
        AdInteractionListener getListener();

        /**
         * 设置广告链处理完成状态
         * @param finished 是否处理完成
         */
        void setFinished(boolean finished);
    }

    /**
     * Declared on the link itself, outside the context; AdController forwards it to the engine's
     * setVisible.
     */
    void setCompleted(boolean status);
}
