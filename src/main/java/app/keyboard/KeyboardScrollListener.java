package app.keyboard;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import cn.wandersnail.commons.util.DensityUtils;

public class KeyboardScrollListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final View rootView;
    private final View scrollToView;

    public KeyboardScrollListener(View rootView, View scrollToView) {
        this.rootView = rootView;
        this.scrollToView = scrollToView;
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        int heightDiff = rootView.getRootView().getHeight() - r.bottom;
        // 检查键盘是否显示
        if (heightDiff > 100) {
            // 获取需要滚动显示的视图位置
            int[] location = new int[2];
            scrollToView.getLocationInWindow(location);
            // Distance the target's bottom lies below the visible frame; negative when it is
            // already visible; the resulting scroll position is kept at zero or above.
            int yOffset = (location[1] + scrollToView.getHeight()) - r.bottom;

            // 滚动根视图以确保所需的视图可见
            rootView.scrollTo(0, Math.max(0, yOffset + DensityUtils.dp2px(30.0F)));
        } else {
            // 键盘未显示，重置根视图位置
            rootView.scrollTo(0, 0);
        }
    }
}
