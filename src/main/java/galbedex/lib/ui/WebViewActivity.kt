/*
 * WebView page with a title bar that loads the "url" extra and tracks currentUrl, trailing slash
 * stripped, so that back can tell the start page from later ones. The URL client updates
 * currentUrl on each navigation. onBackPressed walks WebView history, or reloads the initial URL,
 * until currentUrl equals initialUrl, and only then leaves. A LoadingDialog shown in onCreate is
 * dismissed once progress reaches 100, and initWebView in the companion applies the shared
 * settings and both clients to any WebView.
 */
package galbedex.lib.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.constraintlayout.widget.ConstraintLayout
import cn.wandersnail.commons.util.t0_2
import cn.wandersnail.commons.util.DensityUtils
import galbedex.lib.R
import galbedex.lib.databinding.BasemoduleWebviewActivityBinding

class WebViewActivity : BaseSimpleBindingActivity<BasemoduleWebviewActivityBinding>() {
    /**
     * Stored without a trailing slash because currentUrl is trimmed the same way before the two
     * are compared; for example, a URL ending in "/x/" is kept ending in "/x".
     */
    private var initialUrl = ""
    private var currentUrl = ""
    /**
     * The Lazy itself is kept so that onCreate and the progress callback share one dialog
     * instance.
     */
    private val loadingDialogLazy = lazy { LoadingDialog(this) }
    private val urlClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            currentUrl = url ?: ""
            // Only one trailing slash is removed; the substring drops the last character.
            if (currentUrl.endsWith("/")) {
                currentUrl = currentUrl.substring(0, currentUrl.length - 1)
            }
            view?.loadUrl(currentUrl)
            return true
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            currentUrl = request?.url.toString()
            if (currentUrl.endsWith("/")) {
                currentUrl = currentUrl.substring(0, currentUrl.length - 1)
            }
            // Trims as in the String overload, then calls the base String handler, whose default
            // lets the WebView load the request itself.
            return super.shouldOverrideUrlLoading(view, request?.url.toString())
        }
    }
    private val progressClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            // Earlier progress values are ignored; the dialog stays up until a page reports full
            // progress.
            if (newProgress >= 100) {
                loadingDialogLazy.value.dismiss()
            }
        }
    }

    companion object {
        @SuppressLint("SetJavaScriptEnabled")
        fun initWebView(webView: WebView, webViewClient: WebViewClient, webChromeClient: WebChromeClient) {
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

    override fun getLayoutId() = R.layout.basemodule_webview_activity

    override fun useLightMode(): Boolean {
        return true
    }

    override fun useTransparentStatusBar(): Boolean {
        return true
    }

    override fun onBackPressed() {
        // Example: start at A and open B, so currentUrl is B. Back moves to history entry A and
        // sets currentUrl to A, and the next back sees A equal to initialUrl and leaves.
        if (currentUrl != initialUrl) {
            if (binding.webView.canGoBack()) {
                val history = binding.webView.copyBackForwardList()
                // Reads the previous entry before goBack so that currentUrl names the page being
                // returned to, trimmed like the others.
                currentUrl = history.getItemAtIndex(history.currentIndex - 1)?.url?.removeSuffix("/") ?: ""
                binding.webView.goBack()
            } else {
                // With no history left, the initial page is reloaded instead of leaving the
                // Activity.
                currentUrl = initialUrl
                binding.webView.loadUrl(currentUrl)
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.ivBack.setOnClickListener { finish() }
        binding.tvTitle.text = intent.getStringExtra("title_text")
        (binding.titleBar.layoutParams as ConstraintLayout.LayoutParams).apply {
            topMargin = t0_2.k() - DensityUtils.dp2px(6F)
        }
        val url = intent.getStringExtra("url") ?: ""
        initialUrl = url
        // initialUrl already holds the raw url here, so an empty extra finishes the Activity
        // without loading anything.
        if (url.isEmpty()) {
            finish()
        } else {
            if (url.endsWith("/")) {
                initialUrl = url.substring(0, url.length - 1)
            }
            currentUrl = initialUrl
            binding.tvTitle.text = intent.getStringExtra("title_text")
            initWebView(binding.webView, urlClient, progressClient)
            // Shown before the load starts so that the progress callback reaching 100 can dismiss
            // it.
            loadingDialogLazy.value.show()
            binding.webView.loadUrl(initialUrl)
        }
    }

    override fun onDestroy() {
        binding.webView.destroy()
        super.onDestroy()
    }
}
