/*
 * A WebView that can load a page before it is shown: it records when the first page finishes
 * loading and tells a listener at that point. Its single internal WebViewClient handles each
 * callback itself and passes it on to an optional delegate, which can be set after loading has
 * begun. The settings turn on JavaScript and DOM storage and turn off file access. Every
 * single-argument loadUrl call adds environment headers read from the SDK context.
 */
package com.bytedance.sdk.open.common;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.bytedance.sdk.open.aweme.init.DouYinSdkContext;
import com.bytedance.sdk.open.aweme.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class PreloadableWebView extends WebView {

    private static final String logTag = "PreloadableWebView";
    /**
     * Set to true on the first onPageFinished and never reset, so the listener fires at most once
     * for each instance.
     */
    private boolean pageLoaded = false;
    private WebViewClient clientDelegate = null;
    private PageLoadListener listener = null;

    private void initSettings() {
        setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));

        WebSettings webSettings = getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSavePassword(false);
        // 禁止其获取文件
        webSettings.setAllowFileAccess(false);
    }

    private void setupClient() {

        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Only the first finished page triggers the listener. Later navigations skip this
                // block but still reach the delegate below.
                if (!pageLoaded) {
                    LogUtils.d(logTag, "webview load page finished");
                    pageLoaded = true;
                    if (listener != null) {
                        listener.onPageLoaded();
                    }
                }
                // The delegate receives every finish, including the first, and is called after the
                // listener.
                if (clientDelegate != null) {
                    clientDelegate.onPageFinished(view, url);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (clientDelegate != null) {
                    clientDelegate.onPageStarted(view, url, favicon);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (clientDelegate != null) {
                    clientDelegate.onReceivedError(view, errorCode, description, failingUrl);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                if (clientDelegate != null) {
                    clientDelegate.onReceivedSslError(view, handler, error);
                } else {
                    // With no delegate, any SSL error cancels the load instead of proceeding.
                    handler.cancel();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (clientDelegate != null) {
                    return clientDelegate.shouldOverrideUrlLoading(view, url);
                }
                // Returning true with no delegate means the WebView does not follow links or
                // redirects itself, so navigation stops until a delegate is set.
                return true;
            }
        });
    }

    public PreloadableWebView(Context context) {
        // The MutableContextWrapper lets the base context be replaced later through
        // setBaseContext, so a view built with one context can be shown under another.
        super(new MutableContextWrapper(context));
        initSettings();
        setupClient();
    }

    public boolean isPageLoaded() {
        return pageLoaded;
    }

    /**
     * Callbacks that arrive before this is set use the fallback behaviour above: SSL errors are
     * cancelled and URL loads are overridden.
     */
    public void setClientDelegate(WebViewClient delegate) {
        clientDelegate = delegate;
    }

    private Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        // The first branch wins when both flags are set. If isBoe is true but getBoeProd returns
        // null, the PPE branch is still checked. If neither branch matches, the map stays empty.
        if (DouYinSdkContext.inst().isBoe() && DouYinSdkContext.inst().getBoeProd() != null) {
            headers.put("x-use_boe", "1");
            headers.put("x-tt-env", DouYinSdkContext.inst().getBoeProd());
        } else if (DouYinSdkContext.inst().isPpe() && DouYinSdkContext.inst().getPpeProd() != null) {
            headers.put("x-use_ppe", "1");
            headers.put("x-tt-env", DouYinSdkContext.inst().getPpeProd());
        }
        return headers;
    }

    @Override
    public void loadUrl(String url) {
        // Sends the environment headers with every single-argument load, including the preload
        // started by WebViewCacheHolder.
        loadUrl(url, getHeaders());
    }

    public void setListener(PageLoadListener listener) {
        this.listener = listener;
    }

    /**
     * Called once, on the first onPageFinished, and before the client delegate is called.
     */
    public interface PageLoadListener {
        void onPageLoaded();
    }
}
