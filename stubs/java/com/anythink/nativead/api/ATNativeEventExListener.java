// Stand-in for the AnyThink (Taku) ad SDK's native ad event listener: only the members the code calls.
package com.anythink.nativead.api;

import com.anythink.core.api.ATAdInfo;

import java.util.Map;

public interface ATNativeEventExListener {
    void onAdImpressed(ATNativeAdView view, ATAdInfo info);

    void onAdClicked(ATNativeAdView view, ATAdInfo info);

    void onAdVideoStart(ATNativeAdView view);

    void onAdVideoEnd(ATNativeAdView view);

    void onAdVideoProgress(ATNativeAdView view, int progress);

    void onDeeplinkCallback(ATNativeAdView view, ATAdInfo info, boolean isSuccess);

    void onAdRewardEvent(ATAdInfo info, Object reward, Map<?, ?> extra);

    void onAdActReward(ATAdInfo info, int type);

    void onAdActRewardSuccess(ATAdInfo info);
}
