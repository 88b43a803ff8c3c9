// Stand-in for the AnyThink (Taku) ad SDK's client bidding listener: only the members the code calls.
package com.anythink.core.api;

public interface ATBiddingListener {
    void onC2SBiddingResultWithCache(ATBiddingResult result, BaseAd ad);
}
