/*
 * Decides how an image of a given source size is laid out in a measured view: either fill the
 * view, or keep the image's aspect ratio, centered, and mark that blur is needed. Portrait and
 * landscape views use different ratios and thresholds. Returns null if either size is zero or
 * anything throws.
 */
package com.dalrilor.fusion;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class ImageLayoutUtils {

    /**
     * 构造模糊图片需要的FrameLayout.LayoutParams对象
     */
    public static BlurImageParams buildImageParams(String tag, View view, int sourceWidth, int sourceHeight) {
        // Guards the ratio divisions below against zero denominators.
        if (sourceWidth == 0 || sourceHeight == 0) {
            return null;
        }
        try {
            int viewWidth = view.getMeasuredWidth();
            int viewHeight = view.getMeasuredHeight();
            // An unmeasured view reports zero size, so no params can be built yet.
            if (viewWidth == 0 || viewHeight == 0) {
                return null;
            }
            double screenScale = (double) viewHeight / viewWidth;
            // A square view (ratio 1.0) counts as landscape.
            boolean isPortrait = screenScale > 1;
            if (DebugLog.isEnabled()) {
                DebugLog.log(tag + " build image params viewWidth=" + viewWidth
                        + ", viewHeight=" + viewHeight
                        + ", sourceWidth=" + sourceWidth
                        + ", sourceHeight=" + sourceHeight
                        + ", isPortrait=" + isPortrait);
            }
            double imageScale;
            int layoutWidth;
            int layoutHeight;
            boolean needBlur = false;
            if (isPortrait) {
                imageScale = (double) sourceHeight / sourceWidth;
                if (DebugLog.isEnabled()) {
                    DebugLog.log(tag + " build image params screenScale=" + screenScale + ", imageScale=" + imageScale);
                }
                // Example: a 1080x2160 view gives 2.0 and a 1080x1920 image about 1.78; the gap
                // 0.22 exceeds 0.15, so blur with size 1080x1920. A 1080x2100 image (about 1.94)
                // fills instead. An image taller than the view gives a negative gap and also
                // fills.
                if (screenScale - imageScale > 0.15) {
                    //需要模糊
                    needBlur = true;
                    layoutWidth = viewWidth;
                    // The int cast truncates the fractional pixel.
                    layoutHeight = (int) (viewWidth * imageScale);
                } else {
                    layoutWidth = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutHeight = ViewGroup.LayoutParams.MATCH_PARENT;
                }
            } else {
                // Landscape compares width over height with a looser 0.8 threshold: a 2160x1080
                // view gives 2.0; a 1920x1080 image (1.78) fills, while a 1080x1080 image (1.0)
                // blurs at 1080x1080.
                screenScale = (double) viewWidth / viewHeight;
                imageScale = (double) sourceWidth / sourceHeight;
                if (DebugLog.isEnabled()) {
                    DebugLog.log(tag + " build image params screenScale2=" + screenScale + ", imageScale2=" + imageScale);
                }
                if (screenScale - imageScale > 0.8) {
                    //需要模糊
                    needBlur = true;
                    layoutWidth = (int) (viewHeight * imageScale);
                    layoutHeight = viewHeight;
                } else {
                    layoutWidth = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutHeight = ViewGroup.LayoutParams.MATCH_PARENT;
                }
            }
            if (DebugLog.isEnabled()) {
                DebugLog.log(tag + " build image params imageWidth=" + layoutWidth
                        + ", imageHeight=" + layoutHeight
                        + ", blur=" + needBlur);
            }
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(layoutWidth, layoutHeight);
            // Centers both vertically and horizontally within the FrameLayout.
            params.gravity = Gravity.CENTER;
            return new BlurImageParams(params, needBlur);
        } catch (Throwable e) {
            // A null view also lands here through the NullPointerException, is logged, and yields
            // null.
            DebugLog.log(e);
        }
        return null;
    }
}
