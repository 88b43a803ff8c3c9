/*
 * Callback for one splash load started by SplashFetchTask. Each outcome first marks the fetch's
 * latency trace as internally ready on the calling thread. It then posts LoadFailTask,
 * LoadCompleteTask or LoadTimeoutTask, which closes the trace and notifies the developer. Failure
 * and success also clear isLoading under M_LOCK, and success keeps the loaded ad as mCacheAd.
 */
package com.belrenor.adload;

import com.belrenor.cache.CachedAd;
import com.belrenor.executor.TaskExecutor;
import com.belrenor.trace.LatencyTrace;
import com.belrenor.sdk.api.AdError;
import com.belrenor.loader.TimeoutAdLoadCallback;

public final class SplashLoadListener extends TimeoutAdLoadCallback<CachedAd> {
    final SplashFetchTask task;

    public SplashLoadListener(SplashFetchTask task) {
        this.task = task;
    }

    @Override
    public void onAdLoadFail(String sdk, AdError adError) {
        SplashFetchTask fetchTask = this.task;
        LatencyTrace trace = fetchTask.latencyTrace;
        fetchTask.ad.markAdLoadInternalReady(trace);
        if (adError != null) {
            adError.getErrorInfo();
        }
        synchronized (this.task.ad.M_LOCK) {
            this.task.ad.isLoading = false;
        }
        TaskExecutor.getInstance().post(new LoadFailTask(this, trace, adError));
    }

    @Override
    public void onAdLoaded(String sdk, boolean status, CachedAd cachedAd) {
        SplashFetchTask fetchTask = this.task;
        LatencyTrace trace = fetchTask.latencyTrace;
        fetchTask.ad.markAdLoadInternalReady(trace);
        synchronized (this.task.ad.M_LOCK) {
            this.task.ad.isLoading = false;
            this.task.ad.mCacheAd = cachedAd;
        }
        // The loader's status flag is passed on as LoadCompleteTask's timeout flag, which picks
        // the trace status and the argument given to onAdLoaded.
        TaskExecutor.getInstance().post(new LoadCompleteTask(this, status, trace));
    }

    /**
     * Unlike the other two outcomes, a timeout leaves isLoading and mCacheAd unchanged and only
     * posts the timeout notice.
     */
    @Override
    public void onTimeout(String sdk) {
        SplashFetchTask fetchTask = this.task;
        fetchTask.ad.markAdLoadInternalReady(fetchTask.latencyTrace);
        TaskExecutor.getInstance().post(new LoadTimeoutTask(this));
    }
}
