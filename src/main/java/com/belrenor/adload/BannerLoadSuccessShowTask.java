/*
 * Runs after a successful non-refresh banner load. It closes the latency trace as "success", tells
 * the developer listener that the ad loaded, and then calls controlShow on the view, so the
 * listener hears of the load before display begins.
 */
package com.belrenor.adload;

import com.belrenor.trace.LatencyTrace;

public final class BannerLoadSuccessShowTask implements Runnable {
    final BannerLoadListener listener;
    final LatencyTrace latencyTrace;

    public BannerLoadSuccessShowTask(BannerLoadListener listener, LatencyTrace latencyTrace) {
        this.listener = listener;
        this.latencyTrace = latencyTrace;
    }

    @Override
    public void run() {
        this.listener.view.finishAdLoadLatency(this.latencyTrace, "success", null);
        if (this.listener.view.mDevListener != null) {
            this.listener.view.mDevListener.onAdLoaded();
        }
        this.listener.view.controlShow();
    }
}
