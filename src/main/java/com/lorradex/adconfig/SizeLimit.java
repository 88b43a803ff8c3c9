/*
 * Holds display size limits: orientation, margins, a display mode and a skip count. The
 * orientation and margin setters replace out-of-range input with defaults. Margins are checked
 * against the current screen size in dp, taken from the CallbackWrapper context. The margin-width
 * fallback depends on orientation, so setOrientation should run before setMarginWidth.
 */
package com.lorradex.adconfig;

import com.lorradex.annotation.ClassMetadata;
import com.lorradex.adcallback.CallbackWrapper;
import com.lorradex.util.ScreenUtils;

@ClassMetadata(value = {0, 1, 376, 474})
public class SizeLimit {
    public int orientation;
    public int marginHeight;
    public int marginWidth;
    public int displayMode = 1;
    public int skipCount = 0;

    // Reads the screen width in pixels on each call and converts it to dp. The limit therefore
    // follows the current screen, such as after a rotation.
    private int getScreenWidthDp() {
        int screenWidth = ScreenUtils.getScreenWidth(CallbackWrapper.getContext());
        return ScreenUtils.pxToDp(CallbackWrapper.getContext(), screenWidth);
    }

    private int getScreenHeightDp() {
        int screenHeight = ScreenUtils.getScreenHeight(CallbackWrapper.getContext());
        return ScreenUtils.pxToDp(CallbackWrapper.getContext(), screenHeight);
    }

    public int getOrientation() {
        return this.orientation;
    }

    public int getMarginHeight() {
        return this.marginHeight;
    }

    public int getMarginWidth() {
        return this.marginWidth;
    }

    public int getSkipCount() {
        return this.skipCount;
    }

    // Any stored value other than 2 reads as 1. For example, 0 or 5 gives 1.
    public int getDisplayMode() {
        if (this.displayMode == 2) {
            return 2;
        }
        return 1;
    }

    // Only 1 to 4 are kept. Any other value, such as 0, becomes 2.
    public void setOrientation(int orientation) {
        if (orientation == 1 || orientation == 2 || orientation == 3 || orientation == 4) {
            this.orientation = orientation;
        } else {
            this.orientation = 2;
        }
    }

    // Keeps the margin only when it is positive and below the screen height in dp. For example,
    // with an 800dp screen, 900 becomes 16.
    public void setMarginHeight(int marginHeight) {
        if (marginHeight > 0 && marginHeight < getScreenHeightDp()) {
            this.marginHeight = marginHeight;
        } else {
            this.marginHeight = 16;
        }
    }

    // Invalid widths fall back by orientation: 30 for orientation 3 or 4, and 16 otherwise. An
    // orientation set after this call does not change the stored fallback.
    public void setMarginWidth(int marginWidth) {
        if (marginWidth > 0 && marginWidth < getScreenWidthDp()) {
            this.marginWidth = marginWidth;
        } else if (this.orientation != 3 && this.orientation != 4) {
            this.marginWidth = 16;
        } else {
            this.marginWidth = 30;
        }
    }

    public void setSkipCount(int skipCount) {
        this.skipCount = skipCount;
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    // True only when the ad and its display info are both non-null and the display type is 1.
    public static boolean isVideoAd(Ad ad) {
        return ad != null && ad.getDisplayInfo() != null && ad.getDisplayInfo().getType() == 1;
    }
}
