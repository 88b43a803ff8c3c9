// Stand-in for the AnyThink (Taku) ad SDK's load listener given to custom adapters: only the members the code calls.
package com.anythink.core.api;

public interface ATCustomLoadListener {
    void onAdCacheLoaded(BaseAd... ads);

    void onAdLoadError(String errorCode, String errorMsg);
}
