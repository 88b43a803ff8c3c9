package com.belrenor.adload;

import com.belrenor.trace.LatencyTrace;
import com.belrenor.sdk.api.AdError;
import com.belrenor.sdk.api.format.myoffer.SDMMyOfferSplashAd;

/**
 * Closes the splash load trace as "failure" with the error. The same error then goes to the
 * developer listener when one is set.
 */
public final class SplashLoadFailTask implements Runnable {
    final SDMMyOfferSplashAd ad;
    final LatencyTrace latencyTrace;
    final AdError loadingError;

    public SplashLoadFailTask(SDMMyOfferSplashAd ad, LatencyTrace latencyTrace, AdError error) {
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
