package ad.config;

import org.nordaren.easyads.a_2;

/**
 * Unlike the base flags, showClose and autoRefresh both default to true.
 */
public final class InterstitialOption extends ShowOption<a_2> {
    private boolean showClose = true;
    private boolean autoRefresh = true;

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
}
