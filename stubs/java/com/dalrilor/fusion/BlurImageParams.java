// Stand-in for the Beizi ad SDK's blurred-image layout result (renamed com.dalrilor): only the members the code calls.
package com.dalrilor.fusion;

import android.widget.FrameLayout;

public class BlurImageParams {
    public final FrameLayout.LayoutParams layoutParams;
    public final boolean needBlur;

    public BlurImageParams(FrameLayout.LayoutParams layoutParams, boolean needBlur) {
        this.layoutParams = layoutParams;
        this.needBlur = needBlur;
    }
}
