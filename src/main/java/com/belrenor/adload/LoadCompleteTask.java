/*
 * Reports a finished splash load from the executor. The latency trace is closed as "timeout" when
 * isTimeout is true and as "success" otherwise, with no error, and onAdLoaded then receives the
 * same flag. For example, isTimeout true gives status "timeout" and onAdLoaded(true).
 */
package com.belrenor.adload;

import com.belrenor.trace.LatencyTrace;

public final class LoadCompleteTask implements Runnable {
    final SplashLoadListener listener;
    final boolean isTimeout;
    final LatencyTrace callbackTrace;

    public LoadCompleteTask(SplashLoadListener listener, boolean isTimeout, LatencyTrace trace) {
        this.listener = listener;
        this.isTimeout = isTimeout;
        this.callbackTrace = trace;
    }

    @Override
    public void run() {
        String status = this.isTimeout ? "timeout" : "success";
        this.listener.task.ad.finishAdLoadLatency(this.callbackTrace, status, null);
        if (this.listener.task.ad.mDevListener != null) {
            this.listener.task.ad.mDevListener.onAdLoaded(this.isTimeout);
        }
    }
}
