// Stand-in for the AnyThink (Taku) ad SDK's native ad close-button listener: only the members the code calls.
package com.anythink.nativead.api;

import com.anythink.core.api.ATAdInfo;

public abstract class ATNativeDislikeListener {
    public abstract void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo info);
}
