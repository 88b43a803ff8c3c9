package com.lorradex.zt;

import android.view.View;

import com.lorradex.wxl.ClassMetadata;

/**
 * 视图渲染抽象类
 * @param <T> 视图实现类
 */
@ClassMetadata(data = {0, 1, 951, 21})
public abstract class AbstractViewRenderer<T extends View> implements ViewRenderer {

    /**
     * 视图绑定
     * @param filter 视图容器过滤器
     */
    public abstract void bind(ViewGroupFilter filter);

    /**
     * 视图类型
     * @return 视图类型
     */
    @Override
    public int getViewType() {
        // Always 1 unless a subclass overrides it; AdController's own adType of 2 or 3 is a
        // separate value.
        return 1;
    }

}
