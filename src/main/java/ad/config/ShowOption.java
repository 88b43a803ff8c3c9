package ad.config;

import f2.e_2;
import org.nordaren.easyads.a_2;

/**
 * Plain mutable state for one ad slot. A new option is invisible, disabled and not loading; key,
 * ad and index stay null until set, so null index means unset.
 */
public abstract class ShowOption<T extends a_2> {
    private @e_2
    String key;
    private boolean visible;
    private boolean enabled;
    private @e_2
    T ad;
    private boolean loading;
    private @e_2
    Integer index;

    public final @e_2
    String getKey() {
        return key;
    }

    public final boolean isVisible() {
        return visible;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final @e_2
    T getAd() {
        return ad;
    }

    public final boolean isLoading() {
        return loading;
    }

    public final @e_2
    Integer getIndex() {
        return index;
    }

    public final void setKey(@e_2 String key) {
        this.key = key;
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final void setAd(@e_2 T ad) {
        this.ad = ad;
    }

    public final void setLoading(boolean loading) {
        this.loading = loading;
    }

    public final void setIndex(@e_2 Integer index) {
        this.index = index;
    }

}
