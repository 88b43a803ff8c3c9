/*
 * Runnable that reports a banner load failure. It first closes the latency trace with status
 * "failure" and the stored error, then calls onAdLoadFail on the developer listener if one is set.
 * The trace is closed even when no listener is registered.
 */
package com.belrenor.adload;

import com.belrenor.trace.LatencyTrace;
import com.belrenor.sdk.api.AdError;
import com.belrenor.sdk.api.format.myoffer.SDMMyOfferBannerView;

public final class BannerLoadFailDispatchTask implements Runnable {
    final SDMMyOfferBannerView view;
    final LatencyTrace latencyTrace;
    final AdError paramError;

    public BannerLoadFailDispatchTask(SDMMyOfferBannerView view, LatencyTrace latencyTrace, AdError paramError) {
        this.view = view;
        this.latencyTrace = latencyTrace;
        this.paramError = paramError;
    }

    @Override
    public void run() {
        this.view.finishAdLoadLatency(this.latencyTrace, "failure", this.paramError);
        if (this.view.mDevListener != null) {
            this.view.mDevListener.onAdLoadFail(this.paramError);
        }
    }
}
