/*
 * Contract each ad network adapter implements: initialize with the application, host config and ad
 * data, reporting through the callback, then show each ad format in an activity. Query methods
 * report SDK presence and version per network name, supported request types, and whether a code id
 * exists for a type.
 */
package org.nordaren.easyads.base;

import android.app.Application;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;

import java.util.List;

import ad.config.AdCallbackConfig;
import ad.config.AdSlotConfig;
import ad.config.FullInterstitialOption;
import ad.config.InterstitialOption;
import ad.config.RewardOption;
import ad.config.WatermarkConfig;
import androidx.annotation.NonNull;

import org.nordaren.easyads.EasyAdsConfig;
import org.nordaren.easyads.AdnInitCallback;
import org.nordaren.easyads.bean.EasyAdsData;

public interface AdnAdapter {
    /**
     * Completion is reported through the callback, not a return value, so the result can arrive
     * after this returns.
     */
    void initialize(@NonNull Application application, @NonNull EasyAdsConfig easyAdsConfig, @NonNull EasyAdsData easyAdsData, @NonNull AdnInitCallback callback);

    boolean isADNSdkExists(@NonNull String adnName);

    @NonNull
    String getADNSdkVersion(@NonNull String adnName);

    /**
     * Kept separate from isInitSuccess, so having initialized and having succeeded are answered
     * independently.
     */
    boolean isInitialized();

    @NonNull
    List<String> getSupportedRequestTypes();

    boolean isCodeIdExists(@NonNull String type);

    boolean isInitSuccess();

    void showInterstitial(@NonNull ComponentActivity activity, @NonNull InterstitialOption config);

    void showFullVideo(@NonNull ComponentActivity activity, @NonNull FullInterstitialOption config);

    void showReward(@NonNull ComponentActivity activity, @NonNull RewardOption config);

    /**
     * Splash, feed and banner render into the given container; the other show methods take only
     * the activity.
     */
    void showSplash(@NonNull ComponentActivity activity, @NonNull ViewGroup container, @NonNull AdCallbackConfig config);

    void showFeed(@NonNull ComponentActivity activity, @NonNull ViewGroup container, @NonNull WatermarkConfig config);

    void showBanner(@NonNull ComponentActivity activity, @NonNull ViewGroup container, @NonNull AdSlotConfig config);

    void showOpenOrInstallAppDialog(@NonNull ComponentActivity activity, @NonNull ActionCallback config);

}
