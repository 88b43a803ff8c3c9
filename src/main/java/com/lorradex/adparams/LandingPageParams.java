/*
 * Carries the values a landing-page jump needs: target URL, name, type, path, ext, event tag,
 * context, a landing-page source number and mini-app info JSON. Each field is tagged with a key
 * and a DSL, DATA_SOURCE or CONTEXT source, and getters read fields back unchanged. The one
 * exception is the mini-app JSON, which getMiniAppInfo converts on each call. It serves as a
 * MiniAppSource through getMiniAppInfo, getTargetUrl and getExt.
 */
package com.lorradex.adparams;

import android.content.Context;

import com.lorradex.adconfig.MiniAppInfo;
import com.lorradex.binding.GdtConfigHelper;
import com.lorradex.binding.Subscribe;
import com.lorradex.meta.ClassMetadata;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

// 落地页参数
@Subscribe
@ClassMetadata(data = {0, 1, 1614, 37})
public class LandingPageParams implements ExtraParams, MiniAppSource {

    // 转化是否来自落地页
    @GdtConfigHelper(key = "convert_from_landing_page", source = "CONTEXT")
    public boolean convertFromLandingPage;
    // 名称
    @GdtConfigHelper(key = "name", source = "DSL")
    public String name;
    // 跳转的目标链接
    @GdtConfigHelper(key = "target_url", source = "DATA_SOURCE")
    public String targetUrl;
    // 类型
    @GdtConfigHelper(key = "type", source = "DSL")
    public int type;
    // 小程序信息（JSON 格式）
    @GdtConfigHelper(key = "wc_miniapp_info", source = "DATA_SOURCE")
    public JSONObject miniAppInfo;
    @GdtConfigHelper(key = "event_tag", source = "CONTEXT")
    public String eventTag;
    @GdtConfigHelper(key = "path", source = "DSL")
    public String path;
    // 扩展参数
    @GdtConfigHelper(key = "ext", source = "DATA_SOURCE")
    public String ext;
    // 上下文
    @GdtConfigHelper(key = "context", source = "CONTEXT")
    public Context context;
    // Integer taken from CONTEXT; the int default of 0 remains when nothing assigns it.
    @GdtConfigHelper(key = "landing_page_source", source = "CONTEXT")
    public int landingPageSource;

    /**
     * 获取小程序信息
     * 将 JSON 格式的小程序信息转换为模型对象
     */
    @Override
    public MiniAppInfo getMiniAppInfo() {
        // Not cached: each call passes the stored JSON, possibly null, to MiniAppInfo.fromJson, so
        // repeated calls repeat the conversion.
        return MiniAppInfo.fromJson(this.miniAppInfo);
    }

    /**
     * 获取类型
     */
    public int getType() {
        return this.type;
    }

    /**
     * 获取跳转的目标链接
     */
    @Override
    public String getTargetUrl() {
        return this.targetUrl;
    }

    /**
     * 获取上下文
     */
    public Context getContext() {
        return this.context;
    }

    @Override
    public Map<String, String> getExtras() {
        // Returns a new empty mutable HashMap on each call, so a caller may add entries without
        // affecting other callers.
        return new HashMap();
    }

    /**
     * 转化是否来自落地页
     */
    public boolean isConvertFromLandingPage() {
        return this.convertFromLandingPage;
    }

    /**
     * 获取事件标签
     */
    public String getEventTag() {
        return this.eventTag;
    }

    /**
     * 获取落地页来源
     */
    public int getLandingPageSource() {
        return this.landingPageSource;
    }

    /**
     * 获取名称
     */
    public String getName() {
        return this.name;
    }

    /**
     * 获取扩展参数
     */
    @Override
    public String getExt() {
        return this.ext;
    }

    /**
     * 获取路径
     */
    public String getPath() {
        return this.path;
    }
}
