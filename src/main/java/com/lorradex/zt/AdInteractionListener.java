package com.lorradex.zt;

import android.view.View;

/**
 * Final outcome of an ad chain: an error code, or a loaded renderer with its info.
 */
public interface AdInteractionListener {
    void onError(int code);

    void onLoaded(ViewRenderer<? extends View> renderer, AdViewInfo info);
}
