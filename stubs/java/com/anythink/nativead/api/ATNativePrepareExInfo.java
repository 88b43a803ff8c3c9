// Stand-in for the AnyThink (Taku) ad SDK's native-ad prepare info: only the members the code calls.
package com.anythink.nativead.api;

import android.view.View;

import java.util.List;

public class ATNativePrepareExInfo {
    private List<View> clickViews;

    public void setClickViewList(List<View> clickViews) {
        this.clickViews = clickViews;
    }
}
