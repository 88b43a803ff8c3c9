package ad.config;

import f2.e_2;
import org.nordaren.easyads.k_2;
import org.nordaren.easyads.m_2;

/**
 * Same defaults as FullInterstitialOption: autoShow true, closed false, listener null until set;
 * only the ad type is m_2.
 */
public final class RewardOption extends ShowOption<m_2> {
    private boolean closed;
    private boolean autoShow = true;
    private @e_2
    k_2 listener;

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
