package com.lorradex.zt;

import android.view.View;

import com.lorradex.qg.ViewItemData;

/**
 * Item-level show and click callbacks, plus onInfoReady once the view data is built.
 */
public interface ViewActionListener {

    /**
     * 展示监听
     *
     * @param view   视图
     * @param position 视图position
     * @param itemData 视图对应数据
     */
    void onItemShow(View view, int position, ViewItemData itemData, int context);

    /**
     * 点击监听
     *
     * @param view  视图
     * @param position   视图position
     * @param material 视图对应数据
     */
    void onItemClick(View view, int position, ViewItemData material, int context);

    /**
     * 视图创建完成
     * @param info 视图数据
     */
    void onInfoReady(AdViewInfo info);

}
