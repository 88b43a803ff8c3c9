/*
 * Runs one banner refresh step while holding the load manager's monitor. If a banner is cached and
 * the view is on screen, it clears canRenderBanner and posts a Subscribe task to render that
 * banner. If nothing is cached and refresh is open, it starts a new load from the last request.
 * The refresh timer restarts only in the other paths, and only when the view has a window and is
 * shown.
 */
package com.belrenor.adload;

import com.belrenor.cache.CachedBannerAd;
import com.belrenor.executor.TaskExecutor;
import com.belrenor.sdk.api.format.myoffer.SDMMyOfferBannerView;

public final class BannerRefreshTask implements Runnable {
    final SDMMyOfferBannerView view;
    final boolean currentRefreshStatus;

    public BannerRefreshTask(SDMMyOfferBannerView view, boolean currentRefreshStatus) {
        this.view = view;
        this.currentRefreshStatus = currentRefreshStatus;
    }

    @Override
    public void run() {
        CachedBannerAd cachedBannerAd;
        synchronized (this.view.mSdmAdLoadManager) {
            // A false value ends the step at once; the flag is cleared below just before a cached
            // banner is posted for rendering, which stops a second render from being queued.
            if (!this.view.canRenderBanner) {
                String str = this.view.TAG;
                return;
            }
            cachedBannerAd = this.view.getBannerCache();
            if (cachedBannerAd != null) {
                if (this.view.isInView()) {
                    this.view.canRenderBanner = false;
                    TaskExecutor.getInstance().post(new Subscribe(this, cachedBannerAd));
                    return;
                } else {
                    // The banner is cached but off screen: the timer is restarted only if the view
                    // is attached and shown, and nothing is rendered.
                    boolean isValidRefresh = this.view.hasTouchWindow && this.view.isShown();
                    String str = this.view.TAG;
                    if (!isValidRefresh) {
                        return;
                    }
                }
            } else if (!this.view.isRefreshOpen() || this.view.mSdmAdLoadManager == null) {
                return;
            } else {
                this.view.load(1, this.view.mLastSdmAdRequest);
                if (!this.view.hasTouchWindow || !this.view.isShown()) {
                    return;
                }
            }
            // restart the refresh countdown only while the banner is visible
            if (this.view.mBannerRefreshTimer != null) {
                this.view.mBannerRefreshTimer.start();
            }
        }
    }
}
