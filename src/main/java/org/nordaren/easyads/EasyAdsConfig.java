package org.nordaren.easyads;

import android.content.pm.PackageInfo;

import annotations.NonNull2;
import annotations.Nullable2;

import java.util.List;

import org.nordaren.easyads.bean.GeoInfo;

/**
 * Nullable getters may return null and callers must handle that; getUserAgent is the only string
 * getter declared non-null.
 */
public interface EasyAdsConfig {
    boolean isNetworkAvailable();

    boolean isLocationEnabled();

    boolean canShowAd();

    boolean isDebugMode();

    boolean isPersonalizedAdAllowed();

    boolean isMiui();

    boolean isEmulator();

    boolean isRooted();

    boolean isVpnActive();

    boolean isTablet();

    boolean isCharging();

    boolean isAppForeground();

    boolean isScreenOn();

    boolean isExtraOptionEnabled();


    @Nullable2
    String getAppVersion();

    @Nullable2
    String getAndroidId();

    @Nullable2
    String getOaid();

    @Nullable2
    String getImei();

    @Nullable2
    String getMacAddress();

    @Nullable2
    Double getNumericValue(@NonNull2 String tag, @NonNull2 String key);

    @NonNull2
    String getUserAgent();

    @Nullable2
    GeoInfo getLocation();

    @Nullable2
    String getWxAppId();

    /**
     * Boxed Boolean so it may return null as well as true or false.
     */
    @Nullable2
    Boolean isWxInstalled();

    @Nullable2 String getSystemProperty(@NonNull2 String prefix, @NonNull2 String sysProp);

    @Nullable2 List<PackageInfo> getInstalledPackages();

}
