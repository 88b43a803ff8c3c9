/*
 * Starts a splash ad load. It picks a timeout, creates a SplashLoadListener bound to this task and
 * starts its countdown, then hands an AdLoadTask to the executor to run in the background. When
 * the load finishes, fails or times out, the listener reads this task's ad and latency trace.
 */
package com.belrenor.adload;

import android.content.Context;

import com.belrenor.trace.LatencyTrace;
import com.belrenor.executor.TaskExecutor;
import com.belrenor.sdk.api.SDMAdRequest;
import com.belrenor.sdk.api.format.myoffer.SDMMyOfferSplashAd;
import com.belrenor.loader.AdLoadManager;
import com.belrenor.loader.AdLoadTask;
import com.belrenor.loader.TimeoutAdLoadCallback;

public final class SplashFetchTask implements Runnable {
    final SDMMyOfferSplashAd ad;
    final LatencyTrace latencyTrace;
    final SDMAdRequest adRequest;

    public SplashFetchTask(SDMMyOfferSplashAd ad, LatencyTrace latencyTrace, SDMAdRequest adRequest) {
        this.ad = ad;
        this.latencyTrace = latencyTrace;
        this.adRequest = adRequest;
    }

    @Override
    public void run() {
        long loadingTime;
        long timeoutMillis = this.ad.mFetchAdTimeout;
        // A zero or negative mFetchAdTimeout falls back to 5000 ms: 3000 keeps 3000, and 0 gives
        // 5000.
        if (timeoutMillis > 0) {
            loadingTime = timeoutMillis;
        } else {
            loadingTime = 5000L;
        }
        TimeoutAdLoadCallback callback = new SplashLoadListener(this);
        // The countdown starts before the load is queued, so time spent waiting for the background
        // thread counts against the timeout.
        callback.startCountDown(loadingTime);
        AdLoadManager loadManager = this.ad.mSdmAdLoadManager;
        Context context = this.ad.mContext;
        SDMAdRequest request = this.adRequest;
        LatencyTrace trace = this.latencyTrace;
        TaskExecutor.getInstance().runInBackground(new AdLoadTask(loadManager, trace, context, 0, request, callback));
    }
}
