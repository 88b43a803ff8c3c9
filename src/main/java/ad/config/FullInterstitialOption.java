package ad.config;

import org.nordaren.easyads.AdListener;

/**
 * autoShow starts true and closed false; vertical starts true (the portrait slot). The loading
 * dialog and the listener are null until set, so callers must allow for neither.
 */
public final class FullInterstitialOption extends ShowOption<AdListener> {
    private boolean closed;
    private boolean autoShow = true;
    private boolean vertical = true;

    public final boolean isClosed() {
        return this.closed;
    }

    public final boolean isAutoShow() {
        return this.autoShow;
    }

    public final boolean isVertical() {
        return this.vertical;
    }

    public final void setClosed(boolean closed) {
        this.closed = closed;
    }

    public final void setAutoShow(boolean autoShow) {
        this.autoShow = autoShow;
    }

    public final void setVertical(boolean vertical) {
        this.vertical = vertical;
    }
}
