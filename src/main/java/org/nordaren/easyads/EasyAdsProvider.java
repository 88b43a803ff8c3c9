package org.nordaren.easyads;

import android.content.pm.PackageInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import org.nordaren.easyads.bean.EasyAdsData;
import org.nordaren.easyads.bean.GeoInfo;

/**
 * The app's own answers to what EasyAds asks its host (EasyAdsConfig). Every answer may be null:
 * null leaves the question to the host's default.
 */
public interface EasyAdsProvider {
    @Nullable
    Boolean canShowAd();

    @Nullable
    Boolean canShowSplashAd();

    @Nullable
    Boolean canShakeAd();

    @Nullable
    Boolean isPersonalizedAdDisabled();

    @Nullable
    Boolean canUseDeviceInfo();

    @Nullable
    Boolean canUsePhoneState();

    @Nullable
    Boolean canUseNetworkState();

    @Nullable
    Boolean canUseStorage();

    @Nullable
    Boolean canUseLocation();

    @Nullable
    Boolean canUseSensor();

    @Nullable
    Boolean canInstallPackages();

    @Nullable
    String getOaid();

    @Nullable
    String getAndroidId();

    @Nullable
    String getUserId();

    @Nullable
    String getWxAppId();

    @Nullable
    Boolean isWxInstalled();

    @Nullable
    GeoInfo getLocation();

    @Nullable
    List<PackageInfo> getInstalledPackages();

    @Nullable
    String getOpenSdkVersion();

    @Nullable
    Double getExchangeRate(@NonNull String from, @NonNull String to);

    @Nullable
    String getSdkAppKey(@NonNull String appId, @NonNull String sdkVersion);

    /**
     * Ad data to initialize EasyAds with instead of the app info's.
     */
    @Nullable
    EasyAdsData getAdData();
}
