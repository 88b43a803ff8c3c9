/*
 * Abstract base for the slot options, adding mutable per-slot state on top of AdConfig. Its type T
 * is bounded by AdCallback, so each subclass fixes the listener type that the ad field holds. Both
 * booleans start false, and every reference field starts null until a setter assigns it.
 */
package ad.config;

import androidx.annotation.Nullable;
import org.nordaren.easyads.AdCallback;

public abstract class ShowOption<T extends AdCallback> extends AdConfig<T> {
    private @Nullable
    String key;
    private boolean visible;
    private boolean enabled;
    /**
     * Holds a callback of type T, so RewardOption stores a RewardAdListener here and the
     * interstitial options an AdListener.
     */
    private @Nullable
    T ad;
    private boolean loading;
    /**
     * Boxed, so null can mean no index has been set, as distinct from index 0.
     */
    private @Nullable
    Integer index;

    public final @Nullable
    String getKey() {
        return key;
    }

    public final boolean isVisible() {
        return visible;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final @Nullable
    T getAd() {
        return ad;
    }

    public final boolean isLoading() {
        return loading;
    }

    public final @Nullable
    Integer getIndex() {
        return index;
    }

    public final void setKey(@Nullable String key) {
        this.key = key;
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final void setAd(@Nullable T ad) {
        this.ad = ad;
    }

    public final void setLoading(boolean loading) {
        this.loading = loading;
    }

    public final void setIndex(@Nullable Integer index) {
        this.index = index;
    }

}
