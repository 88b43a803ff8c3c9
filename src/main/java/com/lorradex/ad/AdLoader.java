/*
 * Loads an ad for an AdInfo slot and reports clicks, failures with a message, and loads to a
 * LoadListener.
 */
package com.lorradex.ad;

import android.content.Context;

public interface AdLoader {
    interface LoadListener {
        void onClicked(AdInfo adSlot, int maxSize);

        void onFailed(AdInfo adSlot, int maxSize, String s);

        void onLoaded(AdInfo adSlot, int maxSize);
    }

    void load(Context context, AdInfo adSlot, LoadListener listener);
}
