/*
 * Holds the display flags for one interstitial slot, layered on the shared per-slot state in
 * ShowOption with AdListener as its callback type. Every setter stores its value as given, with no
 * check against the other flags.
 */
package ad.config;

import org.nordaren.easyads.AdListener;

/**
 * Unlike the base flags, showClose, autoRefresh and vertical (the portrait slot) default to true.
 */
public final class InterstitialOption extends ShowOption<AdListener> {
    private boolean showClose = true;
    private boolean autoRefresh = true;
    private boolean vertical = true;

    public final boolean isShowClose() {
        return this.showClose;
    }

    public final boolean isAutoRefresh() {
        return this.autoRefresh;
    }

    public final void setShowClose(boolean showClose) {
        this.showClose = showClose;
    }

    public final void setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
    }

    public final boolean isVertical() {
        return this.vertical;
    }

    public final void setVertical(boolean vertical) {
        this.vertical = vertical;
    }
}
