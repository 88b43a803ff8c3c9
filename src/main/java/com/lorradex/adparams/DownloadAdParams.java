/*
 * Holds the inputs for a download ad and serves them as a DownloadAdConfig. Each field is tagged
 * with a key and a DATA_SOURCE, DSL or CONTEXT source, and the scalar getters return the fields as
 * stored. The app, deep link, sub-convert link and reward-live deep-link params arrive as raw
 * JSON. On the first getter call each is turned into AppInfo2, DeepLinkModel, SubConvertLinkInfo
 * or RewardLiveDeepLinkParams and cached in a companion field, so later changes to the JSON are
 * not seen. Validity is read from the reward_live JSON, and getExtras is always a new empty map.
 */
package com.lorradex.adparams;

import android.content.Context;

import com.lorradex.adconfig.AppInfo2;
import com.lorradex.adconfig.DeepLinkModel;
import com.lorradex.adconfig.RewardLiveDeepLinkParams;
import com.lorradex.adconfig.SubConvertLinkInfo;
import com.lorradex.binding.GdtConfigHelper;
import com.lorradex.binding.Subscribe;
import com.lorradex.downloadadapter.ITTInnerDownloadAdapter;
import com.lorradex.meta.ClassMetadata;
import com.lorradex.parser.AppInfoParser;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

// 下载广告参数
@Subscribe
@ClassMetadata(data = {0, 1, 1614, 122})
public class DownloadAdParams implements ExtraParams, DownloadAdConfig {

    // 广告 ID
    @GdtConfigHelper(key = "ad_id", source = "DATA_SOURCE")
    public String adId;
    // Defaults to -1 when no value is assigned, and getDownloadConfigType returns it as is.
    @GdtConfigHelper(key = "download_conf.download_type", source = "DATA_SOURCE")
    public int downloadType = -1;
    // 应用信息（JSON 格式）
    @GdtConfigHelper(key = "app", source = "DATA_SOURCE")
    public JSONObject app;
    // Cache for getAppInfo, filled from app on the first call.
    public AppInfo2 appInfo;
    // 链接
    @GdtConfigHelper(key = "url", source = "DSL")
    public String url;
    // 上下文
    @GdtConfigHelper(key = "context", source = "CONTEXT")
    public Context context;
    // 类型
    @GdtConfigHelper(key = "type", source = "DSL")
    public int type;
    // 直播激励信息（JSON 格式）
    @GdtConfigHelper(key = "reward_live", source = "DATA_SOURCE")
    public JSONObject rewardLive;
    // Cache for getRewardParams; it stays null while the params JSON is null.
    public RewardLiveDeepLinkParams rewardParams;
    @GdtConfigHelper(key = "reward_live_deep_link_params", source = "DATA_SOURCE")
    public JSONObject rewardLiveDeepLinkParams;
    // 深度链接（JSON 格式）
    @GdtConfigHelper(key = "deep_link", source = "DATA_SOURCE")
    public JSONObject deepLink;
    // Cache for getDeepLinkInfo, built even when deepLink is null.
    public DeepLinkModel deepLinkInfo;
    // 下载适配器
    @GdtConfigHelper(key = "download_adapter", source = "CONTEXT")
    public ITTInnerDownloadAdapter downloadAdapter;
    // 二次转化链接信息
    @GdtConfigHelper(key = "sub_convert_link", source = "DATA_SOURCE")
    public JSONObject subConvertLink;
    public SubConvertLinkInfo subConvertInfo;
    // 事件标签
    @GdtConfigHelper(key = "event_tag", source = "CONTEXT")
    public String eventTag;
    // 是否由点击按钮触发
    @GdtConfigHelper(key = "is_click_button", source = "CONTEXT")
    public volatile boolean clickButton;
    // 转化是否来自落地页
    @GdtConfigHelper(key = "convert_from_landing_page", source = "CONTEXT")
    public boolean convertFromLandingPage;
    @GdtConfigHelper(key = "convert_from_downloader", source = "CONTEXT")
    public boolean convertFromDownloader;
    // 转化标签
    @GdtConfigHelper(key = "convert_tag", source = "CONTEXT")
    public String convertTag;
    // 请求ID
    @GdtConfigHelper(key = "req_id", source = "DATA_SOURCE")
    public String reqId;
    // 是否双重深度链接
    @GdtConfigHelper(key = "if_double_deeplink", source = "DATA_SOURCE")
    public int ifDoubleDeeplink;

    // 直播激励信息中 isValid 为 true 时有效
    @Override
    public boolean isValid() {
        // False when reward_live is absent or its isValid key is missing or not true. For example,
        // {"isValid":true} gives true and {} gives false.
        return this.getRewardLive() != null && this.getRewardLive().optBoolean("isValid", false);
    }

    public boolean isConvertFromLandingPage() {
        return this.convertFromLandingPage;
    }

    public int getType() {
        return this.type;
    }

    public Context getContext() {
        return this.context;
    }

    @Override
    public Map<String, String> getExtras() {
        // Returns a new empty mutable HashMap on each call.
        return new HashMap();
    }

    // 转化是否来自下载器
    public boolean isConvertFromDownloader() {
        return this.convertFromDownloader;
    }

    public JSONObject getRewardLiveDeepLinkParams() {
        return this.rewardLiveDeepLinkParams;
    }

    // 获取应用信息，首次调用时解析
    @Override
    public AppInfo2 getAppInfo() {
        if (this.appInfo == null) {
            // The parse is not guarded on app, so it runs even when app is null. If it returns
            // null, the next call parses again.
            this.appInfo = AppInfoParser.parse(this.app);
        }
        return this.appInfo;
    }

    public String getUrl() {
        return this.url;
    }

    // 获取直播交互类型
    @Override
    public int getInteractionType() {
        // Returns liveInteractionType, read from live_interaction_type, not the DSL type field.
        return this.liveInteractionType;
    }

    @Override
    public RewardLiveDeepLinkParams getRewardParams() {
        // Unlike the other lazy getters, this one checks its JSON first. With no
        // reward_live_deep_link_params it returns null and tries again on later calls.
        if (this.rewardParams == null && this.getRewardLiveDeepLinkParams() != null) {
            this.rewardParams = new RewardLiveDeepLinkParams(this.getRewardLiveDeepLinkParams());
        }
        return this.rewardParams;
    }

    // 获取广告 ID
    @Override
    public String getAdId() {
        return this.adId;
    }

    // 获取下载适配器
    public ITTInnerDownloadAdapter getDownloadAdapter() {
        return this.downloadAdapter;
    }

    // 获取二次转化信息
    @Override
    public SubConvertLinkInfo getSubConvertInfo() {
        if (this.subConvertInfo == null) {
            // Built even when subConvertLink is null, so the cache is filled on the first call
            // whatever the JSON holds; the false flag is passed as is.
            this.subConvertInfo = new SubConvertLinkInfo(this.subConvertLink, false);
        }
        return this.subConvertInfo;
    }

    @Override
    public boolean isWebMeta() {
        return this.webMeta;
    }

    @GdtConfigHelper(key = "is_web_meta", source = "DATA_SOURCE")
    public boolean webMeta;
    // 直播交互类型
    @GdtConfigHelper(key = "live_interaction_type", source = "DATA_SOURCE")
    public int liveInteractionType;

    // 获取事件标签
    public String getEventTag() {
        return this.eventTag;
    }

    public JSONObject getRewardLive() {
        return this.rewardLive;
    }

    // 获取深度链接数据
    @Override
    public DeepLinkModel getDeepLinkInfo() {
        if (this.deepLinkInfo == null) {
            // As with the sub-convert info, deepLink may be null here and the model is still
            // created and cached.
            this.deepLinkInfo = new DeepLinkModel(this.deepLink);
        }
        return this.deepLinkInfo;
    }

    @Override
    public String getReqId() {
        return this.reqId;
    }

    // 获取下载类型
    @Override
    public int getDownloadConfigType() {
        return this.downloadType;
    }

    public boolean isClickButton() {
        return this.clickButton;
    }

    public String getConvertTag() {
        return this.convertTag;
    }

    @Override
    public boolean isIfDoubleDeeplink() {
        // Only exactly 1 yields true; the default 0 and any other number give false.
        return this.ifDoubleDeeplink == 1;
    }
}
