// Stand-in for the AnyThink (Taku) ad SDK's loaded native ad: only the members the code calls.
// The stand-in SDK fills no ad, so it makes none of these.
package com.anythink.nativead.api;

import android.view.View;

import com.anythink.core.api.ATAdInfo;

public class NativeAd {
    private ATAdInfo adInfo;
    private ATNativeMaterial adMaterial;
    private ATNativeEventExListener eventListener;
    private ATNativeDislikeListener dislikeListener;

    public ATAdInfo getAdInfo() {
        return adInfo;
    }

    public boolean isNativeExpress() {
        return false;
    }

    public ATNativeMaterial getAdMaterial() {
        return adMaterial;
    }

    public void setNativeEventListener(ATNativeEventExListener listener) {
        eventListener = listener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
        dislikeListener = listener;
    }

    public void renderAdContainer(ATNativeView view, View selfRenderView) {
    }

    public void prepare(ATNativeView view, ATNativePrepareExInfo prepareInfo) {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void destory() {
        eventListener = null;
        dislikeListener = null;
    }
}
