package com.lorradex.zt;

import android.view.View;

/**
 * 视图渲染接口
 * @param <T> 视图类型
 */
public interface ViewRenderer<T extends View> {

    /**
     * 获取视图类型
     * @return 视图类型
     */
    int getViewType();

    /**
     * 设置交互处理监听
     *
     * @param listener 事件监听
     */
    void setEventListener(AdEventListener listener);

    /**
     * 设置视图显示状态
     * @param visible  是否显示
     */
    void setVisible(boolean visible);

    /**
     * 获取渲染视图实体
     * @return 渲染视图实体
     */
    T getView();
}
