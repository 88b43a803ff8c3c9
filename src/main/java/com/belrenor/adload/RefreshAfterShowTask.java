/*
 * After a show event, asks the outer listener's ad to schedule its next refresh, and only then
 * tells the developer listener that the ad was shown.
 */
package com.belrenor.adload;

public final class RefreshAfterShowTask implements Runnable {
    final ShowEventListener outer;

    public RefreshAfterShowTask(ShowEventListener outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        this.outer.ad.scheduleRefreshAfterShow();
        if (this.outer.ad.mDevListener != null) {
            this.outer.ad.mDevListener.onAdShow();
        }
    }
}
