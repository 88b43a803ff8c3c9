/*
 * Runnable that closes a splash ad's latency trace with status "success" and no error. It then
 * calls onAdLoaded on the developer listener with false, the same value LoadCompleteTask passes
 * when a load has not timed out.
 */
package com.belrenor.adload;

import com.belrenor.trace.LatencyTrace;
import com.belrenor.sdk.api.format.myoffer.SDMMyOfferSplashAd;

public final class SplashLoadSuccessTask implements Runnable {
    final SDMMyOfferSplashAd ad;
    final LatencyTrace latencyTrace;

    public SplashLoadSuccessTask(SDMMyOfferSplashAd ad, LatencyTrace latencyTrace) {
        this.ad = ad;
        this.latencyTrace = latencyTrace;
    }

    @Override
    public void run() {
        this.ad.finishAdLoadLatency(this.latencyTrace, "success", null);
        if (this.ad.mDevListener != null) {
            this.ad.mDevListener.onAdLoaded(false);
        }
    }
}
