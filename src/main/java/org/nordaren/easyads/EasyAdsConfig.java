/*
 * Host-side switches and data the ad layer queries: boolean gates for showing ads and for using
 * device capabilities, plus identifiers, environment facts and two lookups.
 */
package org.nordaren.easyads;

import android.content.pm.PackageInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import org.nordaren.easyads.bean.GeoInfo;

/**
 * What EasyAds and its provider ask the host app. Nullable getters may return null and callers must
 * handle that; getChannel and getOpenSdkVersion never return null.
 */
public interface EasyAdsConfig {
    boolean canShowAd();

    boolean canShowSplashAd();

    boolean canShakeAd();

    boolean isAdDisabled();

    boolean isPersonalizedAdDisabled();

    boolean isDebugMode();

    boolean isLogEnabled();

    boolean isInitAllProcesses();

    boolean canUseDeviceInfo();

    boolean canUsePhoneState();

    boolean canUseNetworkState();

    boolean canUseStorage();

    boolean canUseLocation();

    boolean canUseSensor();

    boolean canInstallPackages();

    boolean canReadAppList();

    @NonNull
    String getChannel();

    @Nullable
    String getOaid();

    @Nullable
    String getAndroidId();

    @Nullable
    String getMacAddress();

    @Nullable
    String getUserId();

    @Nullable
    String getWxAppId();

    @Nullable
    String getWxOpenId();

    /**
     * A boxed Boolean lets the host answer unknown with null, distinct from true or false.
     */
    @Nullable
    Boolean isWxInstalled();

    @Nullable
    Boolean hasSimCard();

    @Nullable
    GeoInfo getLocation();

    @Nullable
    List<PackageInfo> getInstalledPackages();

    @NonNull
    String getOpenSdkVersion();

    /**
     * Check for null before unboxing to double, or the unboxing throws NullPointerException.
     */
    @Nullable
    Double getExchangeRate(@NonNull String from, @NonNull String to);

    /**
     * The key depends on both app id and SDK version.
     */
    @Nullable
    String getSdkAppKey(@NonNull String appId, @NonNull String sdkVersion);
}
