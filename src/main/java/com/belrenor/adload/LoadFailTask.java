/*
 * Posted by SplashLoadListener when a splash load fails. It closes the fetch's latency trace as
 * "failure" with the error, then passes that error to the splash ad's developer listener when one
 * is set.
 */
package com.belrenor.adload;

import com.belrenor.trace.LatencyTrace;
import com.belrenor.sdk.api.AdError;

public final class LoadFailTask implements Runnable {
    final SplashLoadListener listener;
    final LatencyTrace callbackTrace;
    final AdError adError;

    public LoadFailTask(SplashLoadListener listener, LatencyTrace trace, AdError error) {
        this.listener = listener;
        this.callbackTrace = trace;
        this.adError = error;
    }

    @Override
    public void run() {
        this.listener.task.ad.finishAdLoadLatency(this.callbackTrace, "failure", this.adError);
        if (this.listener.task.ad.mDevListener != null) {
            this.listener.task.ad.mDevListener.onAdLoadFail(this.adError);
        }
    }
}
