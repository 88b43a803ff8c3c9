/*
 * Read-only view of a download ad's settings. DownloadAdParams implements it and turns raw JSON
 * fields into the AppInfo2, deep-link, reward and sub-convert models returned here.
 */
package com.lorradex.adparams;

import com.lorradex.adconfig.AppInfo2;
import com.lorradex.adconfig.DeepLinkModel;
import com.lorradex.adconfig.RewardLiveDeepLinkParams;
import com.lorradex.adconfig.SubConvertLinkInfo;

// 下载广告配置接口
public interface DownloadAdConfig {

    // 判断是否有效
    boolean isValid();

    // 获取应用信息
    AppInfo2 getAppInfo();

    // 获取交互类型
    int getInteractionType();

    // 获取激励深度链接参数
    RewardLiveDeepLinkParams getRewardParams();

    // 获取广告 ID
    String getAdId();

    // 获取二次转化信息
    SubConvertLinkInfo getSubConvertInfo();

    /**
     * In DownloadAdParams this returns the is_web_meta flag unchanged.
     */
    boolean isWebMeta();

    // 获取深度链接信息
    DeepLinkModel getDeepLinkInfo();

    // 获取请求 ID
    String getReqId();

    // 获取下载类型
    int getDownloadConfigType();

    // 是否双重深度链接
    boolean isIfDoubleDeeplink();
}
