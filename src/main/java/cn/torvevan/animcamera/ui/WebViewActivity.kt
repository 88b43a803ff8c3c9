/*
 * Shows the page named by the intent's "url" extra in a full-screen WebView, with the "title"
 * extra as its heading, and closes at once when no URL is given. Links open inside the same
 * WebView. currentUrl tracks the visible page with any trailing slash removed, so back presses can
 * tell whether the user has left the starting page. Back steps through the WebView history until
 * the start page is reached, then closes the activity.
 */
package cn.torvevan.animcamera.ui

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import cn.torvevan.animcamera.databinding.WebViewActivityBinding
import cn.melmemex.imgmatting.R

import galbedex.lib.ui.BaseSimpleBindingActivity

class WebViewActivity : BaseSimpleBindingActivity<WebViewActivityBinding>() {
    companion object {
        /**
         * Shared setup. It enables JavaScript, DOM storage, pinch zoom without on-screen controls,
         * wide viewport, pop-up windows and mixed content, and turns off caching. File access
         * stays on, but file URLs cannot reach other files or origins. It then attaches the given
         * clients.
         */
        @SuppressLint("SetJavaScriptEnabled")
        fun initWebView(
            webView: WebView,
            webViewClient: WebViewClient,
            webChromeClient: WebChromeClient
        ) {
            // 设置 WebView 属性
            webView.settings.javaScriptEnabled = true
            webView.settings.allowFileAccess = true
            webView.settings.allowFileAccessFromFileURLs = false
            webView.settings.allowUniversalAccessFromFileURLs = false
            webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            webView.settings.setSupportZoom(true)
            webView.settings.useWideViewPort = true
            webView.settings.domStorageEnabled = true
            webView.settings.loadWithOverviewMode = true
            webView.settings.builtInZoomControls = true
            webView.settings.displayZoomControls = false
            webView.settings.javaScriptCanOpenWindowsAutomatically = true
            webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            webView.settings.setSupportMultipleWindows(true)
            webView.webChromeClient = webChromeClient
            webView.webViewClient = webViewClient
        }
    }

    /**
     * Stored without a trailing slash so that comparisons with currentUrl treat "x/" and "x" as
     * the same page.
     */
    private var originalUrl: String = ""
    private var currentUrl: String = ""

    private val navigationClient = object : WebViewClient() {
        // Records the request URL without its trailing slash, on N and later only. It then passes
        // the URL to the base WebViewClient's String overload rather than to the override below.
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                currentUrl = request?.url.toString()
                if (currentUrl.endsWith("/")) {
                    currentUrl = currentUrl.substring(0, currentUrl.length - 1)
                }
            }
            return super.shouldOverrideUrlLoading(view, request?.url.toString())
        }

        // String-based path: strips a trailing slash, loads the URL in this WebView itself, and
        // returns true so the system does not handle the link.
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            currentUrl = url ?: ""
            if (currentUrl.endsWith("/")) {
                currentUrl = currentUrl.substring(0, currentUrl.length - 1)
            }
            view?.loadUrl(currentUrl)
            return true
        }
    }

    private val progressClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
        }
    }

    override fun getLayoutId(): Int = R.layout.web_view_activity

    override fun useFullScreenMode(): Boolean = true

    override fun useLightMode(): Boolean = false

    private fun onCloseClick(view: View) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or empty url closes the activity before any WebView setup.
        originalUrl = intent.getStringExtra("url") ?: ""
        if (TextUtils.isEmpty(originalUrl)) {
            finish()
            return
        }
        if (originalUrl.endsWith("/"))
            originalUrl = originalUrl.substring(0, originalUrl.length - 1)
        currentUrl = originalUrl
        binding.titleTextView.text = intent.getStringExtra("title")
        initWebView(binding.webView, navigationClient, progressClient)
        binding.webView.loadUrl(originalUrl)
        binding.closeButton.setOnClickListener(this::onCloseClick)
    }

    override fun onDestroy() {
        // The WebView is destroyed before the superclass teardown runs.
        binding.webView.destroy()
        super.onDestroy()
    }

    /**
     * Away from the start page, back moves one step back in the WebView history and sets
     * currentUrl to that entry's URL without its trailing slash. If there is no history, it
     * reloads the start page instead. Only on the start page does back close the activity.
     */
    override fun onBackPressed() {
        if (currentUrl != originalUrl) {
            if (binding.webView.canGoBack()) {
                val history = binding.webView.copyBackForwardList()
                currentUrl = history.getItemAtIndex(history.currentIndex - 1).url.removeSuffix("/")
                binding.webView.goBack()
            } else {
                currentUrl = originalUrl
                binding.webView.loadUrl(originalUrl)
            }
        } else {
            super.onBackPressed()
        }
    }
}
