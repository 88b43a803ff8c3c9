/*
 * Posted when a splash load's countdown expires. It closes the fetch task's own latency trace with
 * status "timeout" and no error, then calls onAdLoadTimeout on the developer listener if one is
 * set.
 */
package com.belrenor.adload;

public final class LoadTimeoutTask implements Runnable {
    final SplashLoadListener listener;

    public LoadTimeoutTask(SplashLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        SplashFetchTask fetchTask = this.listener.task;
        fetchTask.ad.finishAdLoadLatency(fetchTask.latencyTrace, "timeout", null);
        if (this.listener.task.ad.mDevListener != null) {
            this.listener.task.ad.mDevListener.onAdLoadTimeout();
        }
    }
}
