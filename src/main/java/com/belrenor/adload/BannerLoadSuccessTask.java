/*
 * Runnable that closes a banner's latency trace with status "success" and then, if a developer
 * listener is set, calls its onAdLoaded. Unlike BannerLoadSuccessShowTask, it never asks the view
 * to show anything.
 */
package com.belrenor.adload;

import com.belrenor.trace.LatencyTrace;
import com.belrenor.sdk.api.format.myoffer.SDMMyOfferBannerView;

public final class BannerLoadSuccessTask implements Runnable {
    final SDMMyOfferBannerView view;
    final LatencyTrace latencyTrace;

    public BannerLoadSuccessTask(SDMMyOfferBannerView view, LatencyTrace latencyTrace) {
        this.view = view;
        this.latencyTrace = latencyTrace;
    }

    @Override
    public void run() {
        this.view.finishAdLoadLatency(this.latencyTrace, "success", null);
        if (this.view.mDevListener != null) {
            this.view.mDevListener.onAdLoaded();
        }
    }
}
