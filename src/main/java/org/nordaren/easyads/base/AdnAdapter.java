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
import annotations.NonNull2;

import org.nordaren.easyads.EasyAdsConfig;
import org.nordaren.easyads.InitCallback2;
import org.nordaren.easyads.bean.EasyAdsData;

/**
 * Each capability is reported by its own query, so callers check support before calling a show
 * method.
 */
public interface AdnAdapter {
    void initialize(@NonNull2 Application application, @NonNull2 EasyAdsConfig easyAdsConfig, @NonNull2 EasyAdsData easyAdsData, @NonNull2 InitCallback2 callback);

    /**
     * Takes the network name, so one adapter can answer for several networks.
     */
    boolean isADNSdkExists(@NonNull2 String adnName);

    @NonNull2
    String getADNSdkVersion(@NonNull2 String adnName);

    /**
     * isInitialized and isInitSuccess are separate queries, so finishing initialization and
     * succeeding are reported apart.
     */
    boolean isInitialized();

    @NonNull2
    List<String> getSupportedRequestTypes();

    boolean isCodeIdExists(@NonNull2 String type);

    boolean isInitSuccess();

    void showInterstitial(@NonNull2 ComponentActivity activity, @NonNull2 InterstitialOption config);

    void showFullVideo(@NonNull2 ComponentActivity activity, @NonNull2 FullInterstitialOption config);

    void showReward(@NonNull2 ComponentActivity activity, @NonNull2 RewardOption config);

    /**
     * Splash, feed and banner render into the given container; the other formats take only an
     * activity.
     */
    void showSplash(@NonNull2 ComponentActivity activity, @NonNull2 ViewGroup container, @NonNull2 AdCallbackConfig config);

    void showFeed(@NonNull2 ComponentActivity activity, @NonNull2 ViewGroup container, @NonNull2 WatermarkConfig config);

    void showBanner(@NonNull2 ComponentActivity activity, @NonNull2 ViewGroup container, @NonNull2 AdSlotConfig config);

    void showOpenOrInstallAppDialog(@NonNull2 ComponentActivity activity, @NonNull2 ActionCallback config);

}
