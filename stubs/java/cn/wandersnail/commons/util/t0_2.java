// Stand-in for cn.wandersnail.commons (commons-android): the screen helpers that callers know only by their
// R8 names (t0_2.k, t0_2.b); its other members are DensityUtils'.
package cn.wandersnail.commons.util;

import android.content.res.Resources;

public final class t0_2 {
    private t0_2() {
    }

    /**
     * Status bar height in pixels.
     */
    public static int k() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /**
     * dp to pixels, unrounded.
     */
    public static float b(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
