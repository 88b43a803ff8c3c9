/*
 * Runnable that ends a failed rewarded video load. It records the latency trace as "failure"
 * together with the loading error, then delivers that error to the ad's developer listener through
 * onAdLoadFail, if a listener is registered.
 */
package com.belrenor.adload;

import com.belrenor.trace.LatencyTrace;
import com.belrenor.sdk.api.AdError;
import com.belrenor.sdk.api.format.myoffer.SDMMyOfferRewardedVideoAd;

public final class RewardedVideoLoadFailTask implements Runnable {
    final SDMMyOfferRewardedVideoAd ad;
    final LatencyTrace latencyTrace;
    final AdError loadingError;

    public RewardedVideoLoadFailTask(SDMMyOfferRewardedVideoAd ad, LatencyTrace latencyTrace, AdError error) {
        this.ad = ad;
        this.latencyTrace = latencyTrace;
        this.loadingError = error;
    }

    @Override
    public void run() {
        this.ad.finishAdLoadLatency(this.latencyTrace, "failure", this.loadingError);
        if (this.ad.mDevListener != null) {
            this.ad.mDevListener.onAdLoadFail(this.loadingError);
        }
    }
}
