/*
 * Closes the latency trace as "failure" with the stored error, then may forward that error to the
 * developer listener. Forwarding needs three things when the task runs: a listener is set, the
 * view's canRenderBanner flag is true, and the load was not a refresh load.
 */
package com.belrenor.adload;

import com.belrenor.trace.LatencyTrace;
import com.belrenor.sdk.api.AdError;

public final class BannerRefreshLoadFailTask implements Runnable {
    final BannerLoadListener listener;
    final LatencyTrace latencyTrace;
    final AdError adError;
    final boolean isRefreshLoad;

    public BannerRefreshLoadFailTask(BannerLoadListener listener, LatencyTrace latencyTrace, AdError adError, boolean isRefreshLoad) {
        this.listener = listener;
        this.latencyTrace = latencyTrace;
        this.adError = adError;
        this.isRefreshLoad = isRefreshLoad;
    }

    @Override
    public void run() {
        this.listener.view.finishAdLoadLatency(this.latencyTrace, "failure", this.adError);
        if (this.listener.view.mDevListener != null && this.listener.view.canRenderBanner && !this.isRefreshLoad) {
            this.listener.view.mDevListener.onAdLoadFail(this.adError);
        }
    }
}
