/*
 * Runnable that ends a failed banner load. It closes the latency trace as "failure" with the
 * loading error, and only after that passes the same error to the view's developer listener, when
 * one is set.
 */
package com.belrenor.adload;

import com.belrenor.trace.LatencyTrace;
import com.belrenor.sdk.api.AdError;
import com.belrenor.sdk.api.format.myoffer.SDMMyOfferBannerView;

public final class BannerLoadFailTask implements Runnable {
    final SDMMyOfferBannerView view;
    final LatencyTrace latencyTrace;
    final AdError loadingError;

    public BannerLoadFailTask(SDMMyOfferBannerView view, LatencyTrace latencyTrace, AdError error) {
        this.view = view;
        this.latencyTrace = latencyTrace;
        this.loadingError = error;
    }

    @Override
    public void run() {
        this.view.finishAdLoadLatency(this.latencyTrace, "failure", this.loadingError);
        if (this.view.mDevListener != null) {
            this.view.mDevListener.onAdLoadFail(this.loadingError);
        }
    }
}
