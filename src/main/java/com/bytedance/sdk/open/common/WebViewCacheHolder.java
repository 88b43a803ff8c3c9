/*
 * Keeps one shared preloaded authorization WebView, keyed by a signature built from the request
 * fields, so a later matching request can reuse it. preload builds the URL and signature and
 * starts loading, but the view and signature are stored only when the first page finishes. Storing
 * them also schedules a message on the main handler that clears the cache 60 seconds later.
 * takeCachedWebView returns the view only if the signatures match, then clears the stored
 * signature so the next take misses.
 */
package com.bytedance.sdk.open.common;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.WebView;

import com.bytedance.sdk.open.aweme.authorize.AuthorizeUrlBuilder;
import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.init.DouYinSdkContext;
import com.bytedance.sdk.open.aweme.utils.LogUtils;
import com.bytedance.sdk.open.aweme.utils.ThreadUtils;

public final class WebViewCacheHolder {

    private static final String logTag = "WebViewCacheHolder";
    /**
     * 60 * 1000 = 60000 ms, the time a finished preload stays cached.
     */
    private static final int cacheTimeoutMs = 60 * 1000;

    /**
     * Marked volatile so the double-checked locking in getInstance publishes a fully constructed
     * object.
     */
    private static volatile WebViewCacheHolder instance;

    private WebView webView = null;

    private String cachedSignature = null;

    private Handler mainHandler = null;

    private WebViewCacheHolder() {
        mainHandler = ThreadUtils.getMainHandler();
    }

    public static WebViewCacheHolder getInstance() {
        if (instance == null) {
            synchronized (WebViewCacheHolder.class) {
                if (instance == null) {
                    instance = new WebViewCacheHolder();
                }
            }
        }
        return instance;
    }

    /**
     * 提前加载授权页Url
     */
    public void preload(Context context, Authorization.Request request) {
        // Drops any earlier cache before the new load. An earlier timeout is cancelled only once
        // the new page finishes.
        clearCache();
        PreloadableWebView preloadableWebView = new PreloadableWebView(context);
        final String authUrl = buildAuthUrl(context, request);
        final String signature = buildSignature(request);
        preloadableWebView.setListener(new PreloadableWebView.PageLoadListener() {
            @Override
            public void onPageLoaded() {
                LogUtils.i(logTag, "cache set:" + authUrl + "\nsign:" + signature);
                // Until this runs, cachedSignature is null, so a take made during loading misses.
                webView = preloadableWebView;
                cachedSignature = signature;

                // Removing by the logTag token cancels any pending timeout, so only the newest
                // preload's timer remains.
                mainHandler.removeCallbacksAndMessages(logTag);
                Message msg = Message.obtain(mainHandler, new Runnable() {
                    @Override
                    public void run() {
                        clearCache();
                    }
                });
                // Tags the message with the same token so the removal above can find it.
                msg.obj = logTag;
                mainHandler.sendMessageDelayed(msg, cacheTimeoutMs);
            }
        });
        preloadableWebView.loadUrl(authUrl);
    }

    /**
     * 获取并清除缓存的WebView
     */
    public WebView takeCachedWebView(Context context, Authorization.Request request) {
        String signature = buildSignature(request);
        // buildSignature never returns null, so a null cachedSignature (no cache, or already
        // taken) always counts as a mismatch.
        if (!TextUtils.equals(signature, cachedSignature)) {
            LogUtils.i(logTag, "cache escaped:\n" + signature + "\n" + cachedSignature);
            return null;
        }
        LogUtils.i(logTag, "cache webview:" + (webView != null));

        // Only the signature is cleared, which makes this a one-time handoff. The webView
        // reference stays until clearCache runs.
        cachedSignature = null;
        return webView;
    }

    /**
     * 拼装授权页Url
     */
    private String buildAuthUrl(final Context context, final Authorization.Request request) {
        // The isBoe flag chooses both the scheme and the host.
        return AuthorizeUrlBuilder.buildAuthUrl(context, request,
                (DouYinSdkContext.inst().isBoe()) ? "http" : "https",
                DouYinSdkContext.inst().isBoe() ? "open-boe.douyin.com" : "open.douyin.com",
                "/platform/oauth/connect/");
    }

    /**
     * 通过Request参数拼装缓存key
     */
    private String buildSignature(final Authorization.Request request) {
        Bundle info = new Bundle();
        request.toBundle(info);
        StringBuilder signature = new StringBuilder();
        for (String field : info.keySet()) {
            // Keys containing "time" are skipped, so requests that differ only in those values
            // share a key. For example, {a:"1", xtime:"5"} gives "a1".
            if (field.contains("time")) {
                continue;
            }
            signature.append(field).append(info.get(field));
        }
        return signature.toString();
    }

    /**
     * 清除缓存
     */
    private void clearCache() {
        cachedSignature = null;
        webView = null;
        LogUtils.i(logTag, "cache cleared");
    }
}
