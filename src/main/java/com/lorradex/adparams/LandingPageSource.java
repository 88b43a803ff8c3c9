/*
 * Read-only view of an app-download landing source; LandingAdParams implements it.
 */
package com.lorradex.adparams;

import com.lorradex.adconfig.AppInfo2;
import com.lorradex.adconfig.AppManageInfo;
import com.lorradex.adconfig.DownloadConf;

import org.json.JSONObject;

// 应用下载相关的数据接口
public interface LandingPageSource {

    // 获取应用信息
    AppInfo2 getAppInfo();

    // 下载链接是否无效
    boolean isNotValidDownloadUrl();

    /**
     * LandingAdParams returns "" here when ext is null or not valid JSON.
     */
    String getAdIdFromExt();

    /**
     * LandingAdParams returns null when ext is null or fails to parse.
     */
    JSONObject getExtJson();

    // 获取应用管理信息
    AppManageInfo getAppManage();

    // 获取应用市场跳转链接
    String getMarketUrl();

    // 获取下载配置信息
    DownloadConf getDownloadConf();

    boolean isIfBothOpen();

    String getReqId();

    String getUnionSessionKey();

    String getAdId();
}
