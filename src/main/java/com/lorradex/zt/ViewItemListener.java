package com.lorradex.zt;

import android.view.View;

import com.lorradex.qg.ViewItemData;

/**
 * Callbacks for showing and clicking a single item; the meaning of oldOrGap is left to
 * implementers.
 */
public interface ViewItemListener {

    /**
     * 展示监听
     *
     * @param adView   广告视图
     * @param id 视图id
     * @param itemData 视图对应数据
     */
    void onItemShow(View adView, int id, ViewItemData itemData, int oldOrGap);

    /**
     * 点击监听
     *
     * @param clickedView  被点击的视图
     * @param id   被点击的视图ID
     * @param itemData 视图对应数据
     */
    void onItemClick(View clickedView, int id, ViewItemData itemData, int oldOrGap);
}
