/*
 * Handles the outcome of a banner load. Under M_LOCK it takes a snapshot of the active latency
 * trace and the refresh flag, clears isLoading and, on success, keeps a CachedBannerAd. For
 * refresh loads it only closes the trace. For first loads it posts a task to the executor that
 * notifies the developer and, on success, shows the banner.
 */
package com.belrenor.adload;

import com.belrenor.trace.LatencyTrace;
import com.belrenor.cache.CachedAd;
import com.belrenor.cache.CachedBannerAd;
import com.belrenor.executor.TaskExecutor;
import com.belrenor.sdk.api.AdError;
import com.belrenor.sdk.api.format.myoffer.SDMMyOfferBannerView;
import com.belrenor.loader.AdLoadListener;

public final class BannerLoadListener implements AdLoadListener<CachedAd> {
    final SDMMyOfferBannerView view;

    public BannerLoadListener(SDMMyOfferBannerView view) {
        this.view = view;
    }

    @Override
    public void onAdLoadFail(AdError adError) {
        boolean isRefresh;
        LatencyTrace trace;
        // The trace and the flag are read inside the lock, so the rest of the method works from
        // one consistent snapshot even if another load changes them afterwards.
        synchronized (this.view.M_LOCK) {
            trace = this.view.activeAdLoadLatencyTrace;
            isRefresh = this.view.mIsRefresh;
            this.view.isLoading = false;
        }
        this.view.markAdLoadInternalReady(trace);
        if (isRefresh) {
            this.view.finishAdLoadLatency(trace, "failure", adError);
        } else {
            TaskExecutor.getInstance().post(new BannerRefreshLoadFailTask(this, trace, adError, isRefresh));
            // After a failed first load the refresh timer starts only when a load manager exists,
            // the view is on screen and the timer is not already running, so timers are never
            // stacked.
            if (this.view.mSdmAdLoadManager != null && this.view.isInView() && !this.view.mBannerRefreshTimer.isRunning) {
                this.view.mBannerRefreshTimer.start();
            }
        }
    }

    @Override
    public void onAdLoaded(CachedAd cachedAd) {
        boolean isRefresh;
        LatencyTrace trace;
        synchronized (this.view.M_LOCK) {
            trace = this.view.activeAdLoadLatencyTrace;
            isRefresh = this.view.mIsRefresh;
            this.view.isLoading = false;
            if (cachedAd instanceof CachedBannerAd) {
                this.view.mCacheAd = (CachedBannerAd) cachedAd;
            }
        }
        this.view.markAdLoadInternalReady(trace);
        this.view.isShowCall = true;
        if (isRefresh) {
            this.view.finishAdLoadLatency(trace, "success", null);
        } else {
            TaskExecutor.getInstance().post(new BannerLoadSuccessShowTask(this, trace));
        }
    }
}
