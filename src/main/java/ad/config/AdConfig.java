package ad.config;

import androidx.annotation.Nullable;

import org.nordaren.easyads.AdCallback;
import org.nordaren.easyads.LoadingDialog;

/**
 * What every ad request takes: the listener, the slot, whether to only load it (the app shows it
 * later), the loading dialog, and whether the show rules are skipped.
 */
public abstract class AdConfig<T extends AdCallback> {
    private @Nullable
    T listener;
    private @Nullable
    String placementId;
    private @Nullable
    Integer adIndex;
    private boolean loadOnly;
    private boolean showLoading;
    private @Nullable
    LoadingDialog loadingDialog;
    private boolean forceShow;
    private boolean skipRequestCheck;

    public @Nullable
    T getListener() {
        return listener;
    }

    public void setListener(@Nullable T listener) {
        this.listener = listener;
    }

    /**
     * The placement to show; null or blank takes the first enabled one of the type.
     */
    public @Nullable
    String getPlacementId() {
        return placementId;
    }

    public void setPlacementId(@Nullable String placementId) {
        this.placementId = placementId;
    }

    /**
     * Which placement of the type; null means 0.
     */
    public @Nullable
    Integer getAdIndex() {
        return adIndex;
    }

    public void setAdIndex(@Nullable Integer adIndex) {
        this.adIndex = adIndex;
    }

    public boolean isLoadOnly() {
        return loadOnly;
    }

    public void setLoadOnly(boolean loadOnly) {
        this.loadOnly = loadOnly;
    }

    public boolean isShowLoading() {
        return showLoading;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public @Nullable
    LoadingDialog getLoadingDialog() {
        return loadingDialog;
    }

    public void setLoadingDialog(@Nullable LoadingDialog loadingDialog) {
        this.loadingDialog = loadingDialog;
    }

    /**
     * Shows even when the daily limit, the interval or the delay after first start says no.
     */
    public boolean isForceShow() {
        return forceShow;
    }

    public void setForceShow(boolean forceShow) {
        this.forceShow = forceShow;
    }

    /**
     * Requests even when the host says no ad may be shown (canShowAd).
     */
    public boolean isSkipRequestCheck() {
        return skipRequestCheck;
    }

    public void setSkipRequestCheck(boolean skipRequestCheck) {
        this.skipRequestCheck = skipRequestCheck;
    }
}
