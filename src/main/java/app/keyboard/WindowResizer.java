/*
 * Resizes the activity's first content child so it stays above the soft keyboard. install builds
 * an instance whose only reference is the global-layout listener it registers on that view. On
 * each layout pass the listener checks again for a navigation bar and measures the visible height.
 * When that height has changed since the last pass, it sets the view's LayoutParams height and
 * requests layout. statusBarHeight is read once, in the constructor.
 */
package app.keyboard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 处理软键盘遮盖界面内容的问题
 */
public class WindowResizer {
    private final Activity activity;
    private final FrameLayout.LayoutParams contentParams;
    private int statusBarHeight;
    private final View contentView;
    private int lastHeight;

    /**
     * Must run after the activity's layout is set, because the constructor reads child 0 of the
     * content frame. Each call registers another listener.
     */
    public static void install(Activity activity) {
        new WindowResizer(activity);
    }

    @SuppressLint("InternalInsetResource")
    private WindowResizer(final Activity activity) {
        this.activity = activity;
        //获取statusBarHeight
        if(hasNavigationBar(activity)) {
            // statusBarHeight stays 0 when the resource is missing or no navigation bar is found
            // at construction, which makes every statusBarHeight adjustment below add nothing.
            int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if(resourceId > 0) {
                statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
            }    
        }
        contentView = ((FrameLayout)activity.findViewById(android.R.id.content)).getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(()-> onGlobalLayout(activity));
        contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    @SuppressLint("PrivateApi")
    private static boolean hasNavigationBar(Activity activity) {
        Resources rs = activity.getResources();
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        // The system bool config gives the starting value, and the reflected property then
        // overrides it: "1" gives false, "0" gives true, and any other result, including null,
        // falls back to the metrics check. If reflection throws, the config value is returned.
        boolean hasNav = id > 0 ? rs.getBoolean(id) : false;
        try {
            //通过反射获取系统的导航栏显隐配置,值可能为1与0
            @SuppressLint("PrivateApi")
            Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            String val = (String)systemPropertiesClass.getMethod("get", String.class).invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if("1".equals(val)) {
                hasNav = false;
            } else if("0".equals(val)) {
                hasNav = true;
            } else {
                //配置为其他值时，通过屏幕尺寸判断
                hasNav = hasNavBarByMetrics(activity);
            }
        } catch (Throwable ignore) {
        }
        return hasNav;
    }

    /**
     * With a navigation bar, the top of the visible frame is clamped to the status bar height. For
     * example, top 0, bottom 1500 and status bar 60 give 1440. Without one, the decor frame's top
     * is added to the content frame's height.
     */
    private int computeUsableHeight(boolean hasNavigationBar) {
        if(hasNavigationBar) {
            Rect r = new Rect();
            contentView.getWindowVisibleDisplayFrame(r);
            //可见区域顶部小于状态栏高度时，按状态栏高度计算
            if(r.top < statusBarHeight) {
                return r.bottom - statusBarHeight;
            }
            return r.bottom - r.top;
        }
        Rect r = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        // For example, a decor top of 60 and a content frame from 60 to 1200 give 1140 + 60 =
        // 1200.
        int origin = r.top;

        r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        return r.bottom - r.top + origin;
    }

    /**
     * Any positive difference in either dimension counts as a bar. For example, real 1080x2400
     * against 1080x2280 returns true.
     */
    private static boolean hasNavBarByMetrics(Activity activity) {
        Display d = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        d.getRealMetrics(realDisplayMetrics);
        int realHeight = realDisplayMetrics.heightPixels;//真实高度，包括了状态栏与虚拟导航栏
        int realWidth = realDisplayMetrics.widthPixels;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        d.getMetrics(displayMetrics);
        int displayHeight = displayMetrics.heightPixels;//高度，不包括状态栏与虚拟导航栏
        int displayWidth = displayMetrics.widthPixels;

        //使用真实尺寸与当前尺寸的差值来判断是否有虚拟导航栏
        return realWidth - displayWidth > 0 || realHeight - displayHeight > 0;
    }

    /**
     * The bar is detected again on every layout pass, including the reflective lookup, so a change
     * in the bar's presence is picked up.
     */
    private void onGlobalLayout(Activity activity) {
        boolean hasNavigationBar = hasNavigationBar(activity);
        resizeContent(hasNavigationBar);
    }

    private void resizeContent(boolean hasNavigationBar) {
        int usableHeightNow = computeUsableHeight(hasNavigationBar);
        // lastHeight starts at 0, so the first pass always resizes. An unchanged height is
        // skipped, so the layout requested below does not resize again when nothing has changed.
        if (usableHeightNow != lastHeight) {
            //rootView就是DecorView
            int usableHeightSansKeyboard = hasNavigationBar ? contentView.getHeight() : contentView.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // Over a quarter of the height means the keyboard is shown. For example, 2000 without
            // the keyboard and 1200 now give a difference of 800, which is above 500, so the shown
            // branch sets 1200. A difference of 300 takes the hidden branch.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                //软键盘显示
                if (hasNavigationBar) {
                    // Since sans-keyboard minus the difference equals usableHeightNow, both
                    // nav-bar branches set usableHeightNow plus statusBarHeight. Only the no-bar
                    // case differs between shown and hidden.
                    contentParams.height = usableHeightSansKeyboard - heightDifference + statusBarHeight;
                } else {
                    contentParams.height = usableHeightSansKeyboard - heightDifference;
                }
            } else {
                //软键盘隐藏
                if (hasNavigationBar) {
                    contentParams.height = statusBarHeight + usableHeightNow;
                } else {
                    contentParams.height = usableHeightSansKeyboard;
                }
            }
            contentView.requestLayout();
            // The measured height is stored here, not the height just assigned.
            lastHeight = usableHeightNow;
        }
    }
}
