/*
 * Runnable that closes the notifier ad's latency trace with status "success" and no error, and
 * then calls onAdLoaded on that ad's developer listener if one is registered.
 */
package com.belrenor.adload;

import com.belrenor.trace.LatencyTrace;

public final class LoadSuccessNotifyTask implements Runnable {
    final LoadNotifier notifier;
    final LatencyTrace latencyTrace;

    public LoadSuccessNotifyTask(LoadNotifier notifier, LatencyTrace latencyTrace) {
        this.notifier = notifier;
        this.latencyTrace = latencyTrace;
    }

    @Override
    public void run() {
        this.notifier.ad.finishAdLoadLatency(this.latencyTrace, "success", null);
        if (this.notifier.ad.mDevListener != null) {
            this.notifier.ad.mDevListener.onAdLoaded();
        }
    }
}
