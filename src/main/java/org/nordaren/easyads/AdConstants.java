/*
 * Holds shared string constants: keys for recorded ad show history and times, lowercase ad network
 * identifiers, ad type and slot names, and display names of aggregation platforms. Every field is
 * implicitly public static final, so implementers and importers can use them unqualified.
 */
package org.nordaren.easyads;

public interface AdConstants {

    String AD_SHOW_HISTORY_KEY = "ad_show_history";
    String AD_SHOW_DAILY_TIMES_KEY = "ad_show_daily_times";
    String AD_FIRST_SHOW_TIME_KEY = "ad_first_show_time";
    String AD_LAST_SHOW_TIME_KEY = "ad_last_show_time";
    // ADN
    String PANGLE_ADN = "pangle";
    String GDT_ADN = "gdt";
    String KS_ADN = "ks";
    String BAIDU_ADN = "baidu";
    String ADMOB_ADN = "admob";
    String MINTEGRAL_ADN = "mintegral";
    String SIGMOB_ADN = "sigmob";
    String HUAWEI_ADN = "huawei";
    String VIVO_ADN = "vivo";
    String OPPO_ADN = "oppo";
    String DALRILOR_ADN = "dalrilor";
    String TAKU_ADN = "taku";
    String MIMO_ADN = "mimo";
    String NONE_ADN = "none";
    // 广告类型
    String SPLASH_TYPE = "splash";
    String FEED_TYPE = "feed";
    String BANNER_TYPE = "banner";
    /**
     * Reward, interstitial and full-video slots each come as separate vertical and landscape
     * strings.
     */
    String REWARD_VERTICAL_SLOT = "reward_vertical";
    String REWARD_LANDSCAPE_SLOT = "reward_landscape";
    String INTERSTITIAL_VERTICAL_SLOT = "interstitial_vertical";
    String INTERSTITIAL_LANDSCAPE_SLOT = "interstitial_landscape";
    /**
     * Although listed among the ad types, this is another timing key, like the ones at the top.
     */
    String SDK_FIRST_INIT_TIME_KEY = "sdk_first_init_time";

    String FULL_VIDEO_VERTICAL_SLOT = "full_video_vertical"; // 全屏视频 竖屏
    String FULL_VIDEO_LANDSCAPE_SLOT = "full_video_landscape"; // 全屏视频 横屏

    // ---- 聚合平台名 ----
    String GRO_MORE_NAME = "GroMore";
    String TAKU_NAME = "Taku";
}
