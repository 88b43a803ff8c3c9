/*
 * Holds the inputs for an app-download ad reached from a landing page. These cover request and ad
 * IDs, a package id, URLs, app, download and app-manage JSON, ext, a session key, flags, and UI
 * helpers such as the popup manager, picture-in-picture controller, dialog converter and status
 * listener. Each field is tagged with a key and a DATA_SOURCE, DSL or CONTEXT source, and most
 * getters return fields unchanged. The app, download_conf and app_manage JSON are turned into
 * models on first request and cached, while ext is reparsed on each getExtJson call.
 */
package com.lorradex.adparams;

import android.content.Context;

import com.lorradex.adconfig.AppInfo2;
import com.lorradex.adconfig.AppManageInfo;
import com.lorradex.adconfig.DownloadConf;
import com.lorradex.binding.GdtConfigHelper;
import com.lorradex.binding.Subscribe;
import com.lorradex.dialog.DialogLandingPageConverter;
import com.lorradex.downloadlistener.DownloadStatusChangeListener;
import com.lorradex.meta.ClassMetadata;
import com.lorradex.parser.AppInfoParser;
import com.lorradex.pip.PipController;
import com.lorradex.popup.DownloadPopupManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

// 应用下载相关的广告参数
@Subscribe
@ClassMetadata(data = {0, 1, 1614, 28})
public class LandingAdParams implements ExtraParams, LandingPageSource {

    // 是否由点击按钮触发
    @GdtConfigHelper(key = "is_click_button", source = "CONTEXT")
    public volatile boolean clickButton;
    // 转化是否来自落地页
    @GdtConfigHelper(key = "convert_from_landing_page", source = "CONTEXT")
    public volatile boolean convertFromLandingPage = false;
    // 是否开启 DSP 的应用市场拦截
    @GdtConfigHelper(key = "is_open_market_intercept_for_dsp", source = "CONTEXT")
    public volatile boolean openMarketInterceptForDsp;
    // 下载弹窗管理器
    @GdtConfigHelper(key = "download_popup_manager", source = "CONTEXT")
    public DownloadPopupManager downloadPopupManager;
    // 包名
    @GdtConfigHelper(key = "id", source = "DSL")
    public String id;
    // 下载地址
    @GdtConfigHelper(key = "download_url", source = "CONTEXT")
    public String downloadUrl;
    // 广告请求ID
    @GdtConfigHelper(key = "req_id", source = "DATA_SOURCE")
    public String requestId;
    // 应用信息（JSON 格式）
    @GdtConfigHelper(key = "app", source = "DATA_SOURCE")
    public JSONObject appJson;
    // Cache for getAppInfo; it stays null until a call finds appJson non-null.
    public AppInfo2 appInfo;
    // 下载配置（JSON 格式）
    @GdtConfigHelper(key = "download_conf", source = "DATA_SOURCE")
    public JSONObject downloadConfJson;
    // 下载配置
    public DownloadConf downloadConf;
    // 广告ID
    @GdtConfigHelper(key = "ad_id", source = "DATA_SOURCE")
    public String adId;
    // 画中画控制器
    @GdtConfigHelper(key = "pip_controller", source = "CONTEXT")
    public PipController pipController;
    // 链接
    @GdtConfigHelper(key = "url", source = "DSL")
    public String url;
    // 事件标签
    @GdtConfigHelper(key = "event_tag", source = "CONTEXT")
    public String eventTag;
    // Cache for getAppManage, built from appManage on first use.
    public AppManageInfo appManageInfo;
    @GdtConfigHelper(key = "app_manage", source = "DATA_SOURCE")
    public JSONObject appManage;
    // 是否需要检测合规性，默认 0
    @GdtConfigHelper(key = "need_check_compliance", source = "CONTEXT")
    public int needCheckCompliance = 0;
    // 扩展参数
    @GdtConfigHelper(key = "ext", source = "DATA_SOURCE")
    public String ext;
    // 下载状态监听器
    @GdtConfigHelper(key = "download_status_listener", source = "CONTEXT")
    public DownloadStatusChangeListener downloadStatusListener;
    // 应用市场地址
    @GdtConfigHelper(key = "market_url", source = "DATA_SOURCE")
    public String marketUrl;
    // 上下文
    @GdtConfigHelper(key = "context", source = "CONTEXT")
    public Context context;
    // 是否启用下载模型的更新
    @GdtConfigHelper(key = "enable_update_download_model", source = "CONTEXT")
    public boolean enableUpdateDownloadModel;
    // 下载链接是否无效
    @GdtConfigHelper(key = "not_valid_download_url", source = "DATA_SOURCE")
    public boolean notValidDownloadUrl;
    // 是否同时打开，值为 1 时成立
    @GdtConfigHelper(key = "if_both_open", source = "DATA_SOURCE")
    public int ifBothOpen;
    // 弹窗转落地页处理
    @GdtConfigHelper(key = "dialog_to_landing_page_convert", source = "CONTEXT")
    public DialogLandingPageConverter dialogToLandingPageConvert;
    // 联盟会话的 session key
    @GdtConfigHelper(key = "union_session_key", source = "DATA_SOURCE")
    public String unionSessionKey;

    /**
     * 下载链接是否无效
     */
    @Override
    public boolean isNotValidDownloadUrl() {
        return this.notValidDownloadUrl;
    }

    /**
     * 从扩展字段（ext）中读取广告ID
     *
     * @return 广告ID，ext 无法解析时返回空字符串
     */
    @Override
    public String getAdIdFromExt() {
        // Calls getExtJson twice, so ext is parsed twice. optString gives "" when ext parses but
        // has no ad_id. For example, ext {"ad_id":"42"} yields "42", while ext "abc" fails to
        // parse and falls through to the "" below.
        if (this.getExtJson() != null) {
            return this.getExtJson().optString("ad_id");
        }
        return "";
    }

    /**
     * 获取下载弹窗管理器
     */
    public DownloadPopupManager getPopupManager() {
        return this.downloadPopupManager;
    }

    /**
     * 获取事件标签
     */
    public String getEventTag() {
        return this.eventTag;
    }

    /**
     * 获取上下文
     */
    public Context getContext() {
        return this.context;
    }

    /**
     * 设置下载链接
     *
     * @param url 新的下载链接
     */
    public void setDownloadUrl(String url) {
        // The only setter here. It overwrites downloadUrl, replacing whatever CONTEXT supplied,
        // and does not touch the cached AppInfo2, whose download URL comes from url.
        this.downloadUrl = url;
    }

    /**
     * 获取是否需要合规检测
     */
    public int getNeedCheckCompliance() {
        // Stays 0, from the field initializer, unless CONTEXT supplies a value.
        return this.needCheckCompliance;
    }

    /**
     * 获取应用信息
     * 首次调用时从 appJson 解析，并写入包名和链接
     */
    @Override
    public AppInfo2 getAppInfo() {
        // Both checks matter. With appJson null nothing is built and null is returned, so a later
        // call retries once appJson is set.
        if (this.appInfo == null && this.appJson != null) {
            this.appInfo = AppInfoParser.parse(this.appJson);
            // The package name comes from the DSL id field and the download URL from url, not
            // downloadUrl. Both are copied only at first build, so later changes to id or url do
            // not reach the cached AppInfo2.
            this.appInfo.setPackageName(this.id);
            this.appInfo.setDownloadUrl(this.url);
        }
        return this.appInfo;
    }

    /**
     * 获取扩展参数
     */
    public String getExt() {
        return this.ext;
    }

    /**
     * 是否启用下载模型更新
     */
    public boolean isEnableUpdateDownloadModel() {
        return this.enableUpdateDownloadModel;
    }

    /**
     * 获取广告ID
     */
    @Override
    public String getAdId() {
        return this.adId;
    }

    /**
     * 获取联盟会话的 session key
     */
    @Override
    public String getUnionSessionKey() {
        return this.unionSessionKey;
    }

    /**
     * 将扩展参数解析为 JSON，解析失败时返回 null
     */
    @Override
    public JSONObject getExtJson() {
        // A null ext returns null before any parsing.
        if (this.getExt() == null) {
            return null;
        }
        // A new JSONObject is built on each call and not cached, so callers get separate objects
        // and edits to one are not seen by the next call.
        try {
            // 解析扩展参数
            return new JSONObject(this.getExt());
        }catch (JSONException e){
            // JSONException covers any text that is not a JSON object, such as an array or a plain
            // word. It is swallowed, leaving no trace of the bad input.
            return null;
        }
    }

    /**
     * 是否开启 DSP 的应用市场拦截
     */
    public boolean isOpenMarketInterceptForDsp() {
        return this.openMarketInterceptForDsp;
    }

    /**
     * 是否由点击按钮触发
     */
    public boolean isClickButton() {
        return this.clickButton;
    }

    /**
     * 获取下载状态监听器
     */
    public DownloadStatusChangeListener getDownloadStatusListener() {
        return this.downloadStatusListener;
    }

    /**
     * 获取应用管理信息
     */
    @Override
    public AppManageInfo getAppManage() {
        // Built once appManage is present; while appManage is null, each call returns null and
        // tries again.
        if (this.appManageInfo == null && this.appManage != null) {
            this.appManageInfo = new AppManageInfo(this.appManage);
        }
        return this.appManageInfo;
    }

    /**
     * 获取应用市场地址
     */
    @Override
    public String getMarketUrl() {
        return this.marketUrl;
    }

    /**
     * 获取下载配置
     */
    @Override
    public DownloadConf getDownloadConf() {
        // Same lazy pattern: DownloadConf is made from downloadConfJson on the first non-null read
        // and then reused, even if the JSON field is later replaced.
        if (this.downloadConf == null && this.downloadConfJson != null) {
            this.downloadConf = new DownloadConf(this.downloadConfJson);
        }
        return this.downloadConf;
    }

    /**
     * 获取下载链接
     */
    public String getDownloadUrl() {
        return this.downloadUrl;
    }

    /**
     * 获取请求ID
     */
    @Override
    public String getReqId() {
        // Backed by the requestId field, whose tag key is req_id.
        return this.requestId;
    }

    /**
     * 转化是否来自落地页
     */
    public boolean isConvertFromLandingPage() {
        return this.convertFromLandingPage;
    }

    /**
     * 获取画中画控制器
     */
    public PipController getPipController() {
        return this.pipController;
    }

    /**
     * if_both_open 为 1 时返回 true
     */
    @Override
    public boolean isIfBothOpen() {
        // Any value other than exactly 1, including the default 0, yields false; for example, 2
        // gives false.
        return this.ifBothOpen == 1;
    }

    /**
     * 获取弹窗转落地页处理对象
     */
    public DialogLandingPageConverter getDialogToLandingPageConvert() {
        return this.dialogToLandingPageConvert;
    }

    @Override
    public Map<String, String> getExtras() {
        // Returns a new empty HashMap on each call; no field is copied into it.
        return new HashMap();
    }
}
