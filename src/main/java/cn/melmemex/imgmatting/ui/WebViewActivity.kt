/*
 * Shows a web page given by the url extra inside a WebView, with a back button, a title and an
 * optional open-in-browser button. onCreate trims a trailing slash from the URL, configures the
 * WebView through initWebView and loads the page. PageClient keeps currentUrl and the title in
 * step with navigation, and ChromeClient hides the progress bar and redirects pop-up windows into
 * the main view. onBackPressed compares currentUrl with originalUrl to choose between going back
 * inside the page and closing, so both are stored without a trailing slash.
 */
package cn.melmemex.imgmatting.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import cn.melmemex.imgmatting.R
import cn.melmemex.imgmatting.databinding.WebViewActivityBinding

import galbedex.lib.ui.BaseSimpleBindingActivity

class WebViewActivity : BaseSimpleBindingActivity<WebViewActivityBinding>() {
    private var originalUrl = ""
    private var currentUrl = ""
    private val popupWindows = mutableListOf<WebView>()
    private val pageClient = PageClient()
    private val chromeClient = ChromeClient()

    companion object {
        @SuppressLint("SetJavaScriptEnabled")
        fun initWebView(webView: WebView, webViewClient: WebViewClient, webChromeClient: WebChromeClient) {
            webView.settings.javaScriptEnabled = true
            webView.settings.allowFileAccess = true
            webView.settings.allowFileAccessFromFileURLs = false
            webView.settings.allowUniversalAccessFromFileURLs = false
            //设置缓存方式(不使用缓存)
            webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            //设置WebView是否支持缩放
            webView.settings.setSupportZoom(true)
            //设置WebView看上去不会那么小
            webView.settings.useWideViewPort = true
            //设置WebView是否启用DOM Storage API
            webView.settings.domStorageEnabled = true
            //页面能看全
            webView.settings.loadWithOverviewMode = true
            //是否启用内置缩放功能。默认是false
            webView.settings.builtInZoomControls = true
            //默认是true。控制显示出来缩放控件
            webView.settings.displayZoomControls = false
            //是否允许使用JavaScript打开窗口。默认为false。
            webView.settings.javaScriptCanOpenWindowsAutomatically = true
            //以兼容模式加载混合内容
            webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            //是否允许WebView创建多个窗口
            webView.settings.setSupportMultipleWindows(true)
            webView.webChromeClient = webChromeClient
            webView.webViewClient = webViewClient
        }
    }

    inner class PageClient: WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            // Once there is history, the page's own title is shown; on the starting page without
            // history, the title from the intent is restored.
            if (view != null && view.canGoBack()) {
                binding.title.text = view.title
            } else if (url == originalUrl) {
                binding.title.text = intent.getStringExtra("title")
            }
            currentUrl = url ?: ""
            // The slash is trimmed so the comparison in onBackPressed matches; for example, a URL
            // ending in /a/ is stored as ending in /a.
            if (currentUrl.endsWith("/")) {
                currentUrl = currentUrl.substring(0, currentUrl.length - 1)
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            currentUrl = url ?: ""
            if (currentUrl.endsWith("/")) {
                currentUrl = currentUrl.substring(0, currentUrl.length - 1)
            }
            // Loading the trimmed URL here and returning true means the WebView follows the link
            // without its trailing slash.
            view?.loadUrl(currentUrl)
            return true
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            currentUrl = request?.url.toString()
            if (currentUrl.endsWith("/")) {
                currentUrl = currentUrl.substring(0, currentUrl.length - 1)
            }
            // The base client's string overload returns false, so the WebView loads this request
            // itself, unlike the string overload above.
            return super.shouldOverrideUrlLoading(view, request?.url.toString())
        }
    }

    inner class ChromeClient: WebChromeClient() {
        private fun hideProgress() {
            binding.progressBar.visibility = View.GONE
        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            if (newProgress >= 100) {
                // The bar is hidden one second after loading completes, and nothing in this code
                // shows it again.
                binding.webView.postDelayed( { hideProgress() }, 1000)
            }
        }

        override fun onCreateWindow(view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {
            // The pop-up WebView only captures the first URL it is asked to open. That URL is
            // loaded in the main view, and the pop-up is then dropped.
            val window = WebView(this@WebViewActivity)
            popupWindows.add(window)
            window.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    currentUrl = url
                    binding.webView.loadUrl(url)
                    popupWindows.remove(view)
                    // the popup is never attached, so its own post would never run
                    binding.webView.post { view.destroy() }
                    return true
                }
            }
            // Handing the new WebView back through the transport message is what lets the page's
            // window.open go ahead; resultMsg is taken as non-null here.
            val transport = resultMsg!!.obj as WebView.WebViewTransport
            transport.webView = window
            resultMsg.sendToTarget()
            return true
        }
    }

    private fun onCloseClicked(view: View) {
        finish()
    }

    private fun openInBrowser(view: View) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(originalUrl)))
    }

    override fun getLayoutId(): Int = R.layout.web_view_activity

    override fun useLightMode(): Boolean = true

    override fun onBackPressed() {
        // Back walks the WebView history while away from the start page. With no history left it
        // reloads the start page, and it closes the activity only when already on the start page.
        if (currentUrl != originalUrl) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                currentUrl = originalUrl
                binding.webView.loadUrl(currentUrl)
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        originalUrl = intent.getStringExtra("url") ?: ""
        if (TextUtils.isEmpty(originalUrl)) {
            finish()
            return
        }
        if (originalUrl.endsWith("/")) {
            originalUrl = originalUrl.substring(0, originalUrl.length - 1)
        }
        currentUrl = originalUrl
        binding.title.text = intent.getStringExtra("title")
        initWebView(binding.webView, pageClient, chromeClient)
        binding.webView.loadUrl(originalUrl)
        binding.backButton.setOnClickListener { onCloseClicked(it) }
        if (intent.getBooleanExtra("can_open_in_browser", false)) {
            binding.endButton.visibility = View.VISIBLE
            binding.endButton.setOnClickListener { openInBrowser(it) }
        }
    }

    override fun onDestroy() {
        // The pop-ups still in the list were never redirected, so they are destroyed here together
        // with the main view.
        binding.webView.destroy()
        popupWindows.forEach { it.destroy() }
        popupWindows.clear()
        super.onDestroy()
    }
}
