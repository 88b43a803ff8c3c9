/*
 * Shared string constants for ads: the ad type names, the platform names, and key strings named
 * for daily show counts and for show and successful-show history.
 */
package com.github.fendarel.ad;

public interface AdConstants {
    //广告类型
    String TYPE_INSTL = "inst";//插屏广告
    String TYPE_SPLASH = "splash";//开屏
    String TYPE_REWARD_VIDEO = "reward_video";//激励视频广告
    String TYPE_BANNER = "banner";//横幅
    String TYPE_NATIVE = "native";//信息流广告

    //广告请求平台
    String PLATFORM_BYTEDANCE = "bytedance";//头条广告
    String PLATFORM_TENCENT = "tencent";//广点通
    String PLATFORM_KUAISHOU = "kuaishou";//快手
    String PLATFORM_BAIDU = "baidu";//百度广告

    //广告每天展示检查的key
    String MMKV_KEY_AD_SHOW_DAY_TIMES = "_router_ad_show_day_times";

    //广告展示历史记录
    String MMKV_KEY_AD_SHOW_HISTORY = "_router_ad_show_history";
    String MMKV_KEY_AD_SHOW_SUCCESS_HISTORY = "_router_ad_show_success_history";
}
