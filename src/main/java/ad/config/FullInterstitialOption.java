package ad.config;

import f2.e_2;
import org.nordaren.easyads.a_2;
import org.nordaren.easyads.k_2;

/**
 * autoShow starts true and closed false; the listener is null until set, so callers must allow for
 * no listener.
 */
public final class FullInterstitialOption extends ShowOption<a_2> {
    private @e_2
    k_2 listener;
    private boolean closed;
    private boolean autoShow = true;

    public final @e_2
    k_2 getListener() {
        return this.listener;
    }

    public final boolean isClosed() {
        return this.closed;
    }

    public final boolean isAutoShow() {
        return this.autoShow;
    }

    public final void setListener(@e_2 k_2 listener) {
        this.listener = listener;
    }

    public final void setClosed(boolean closed) {
        this.closed = closed;
    }

    public final void setAutoShow(boolean autoShow) {
        this.autoShow = autoShow;
    }
}
