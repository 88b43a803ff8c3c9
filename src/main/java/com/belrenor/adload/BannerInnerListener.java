/*
 * Forwards banner click, close, show and deeplink events to the view's mInnerBannerListener, and
 * drops each event when that listener is null. Every show event carries the refresh flag given at
 * construction, so one instance tags all the shows it reports with the same status. Show failures
 * are accepted and go to no listener.
 */
package com.belrenor.adload;

import com.belrenor.error.ShowError;
import com.belrenor.banner.BannerAdInfo;
import com.belrenor.banner.BannerAdListener;
import com.belrenor.sdk.api.format.myoffer.SDMMyOfferBannerView;

public final class BannerInnerListener implements BannerAdListener {
    final SDMMyOfferBannerView view;
    /**
     * This flag is fixed for the life of the listener, so a different refresh status needs a new
     * instance.
     */
    final boolean currentRefreshStatus;

    public BannerInnerListener(SDMMyOfferBannerView view, boolean z) {
        this.view = view;
        this.currentRefreshStatus = z;
    }

    @Override
    public void onAdClick(BannerAdInfo bannerAdInfo) {
        if (this.view.mInnerBannerListener != null) {
            this.view.mInnerBannerListener.onBannerClicked();
        }
    }

    @Override
    public void onAdClosed() {
        if (this.view.mInnerBannerListener != null) {
            this.view.mInnerBannerListener.onBannerClose();
        }
    }

    @Override
    public void onAdShow(BannerAdInfo bannerAdInfo) {
        if (this.view.mInnerBannerListener != null) {
            this.view.mInnerBannerListener.onBannerShow(this.currentRefreshStatus);
        }
    }

    @Override
    public void onDeeplinkCallback(boolean z) {
        if (this.view.mInnerBannerListener != null) {
            this.view.mInnerBannerListener.onDeeplinkCallback(z);
        }
    }

    @Override
    public void onShowFailed(ShowError showError) {
    }
}
