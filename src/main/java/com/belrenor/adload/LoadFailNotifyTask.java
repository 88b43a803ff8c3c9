/*
 * Runnable that reports a failed load through the notifier's ad. The latency trace is closed with
 * status "failure" and the error, and then the ad's developer listener, if present, receives
 * onAdLoadFail with that same error.
 */
package com.belrenor.adload;

import com.belrenor.trace.LatencyTrace;
import com.belrenor.sdk.api.AdError;

public final class LoadFailNotifyTask implements Runnable {
    final LoadNotifier notifier;
    final LatencyTrace latencyTrace;
    final AdError adError;

    public LoadFailNotifyTask(LoadNotifier notifier, LatencyTrace latencyTrace, AdError adError) {
        this.notifier = notifier;
        this.latencyTrace = latencyTrace;
        this.adError = adError;
    }

    @Override
    public void run() {
        this.notifier.ad.finishAdLoadLatency(this.latencyTrace, "failure", this.adError);
        if (this.notifier.ad.mDevListener != null) {
            this.notifier.ad.mDevListener.onAdLoadFail(this.adError);
        }
    }
}
