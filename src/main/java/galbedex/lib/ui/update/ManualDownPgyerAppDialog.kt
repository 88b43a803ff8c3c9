/*
 * Shows a full-screen dialog that can't be cancelled and holds a WebView, then waits for the user
 * to press the cancel button or for the loaded page to start a download. showPage must be called
 * first to store the callback, load the URL and show the dialog. Whichever event comes first
 * dismisses the dialog, notifies the callback and clears it, so a later event reaches no one. The
 * inner WebClient keeps link navigation inside the same WebView and logs each finished page.
 */
package galbedex.lib.ui.update

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import cn.wandersnail.commons.util.Logger
import cn.wandersnail.commons.util.DensityUtils
import cn.wandersnail.widget.dialog.BaseDialog
import galbedex.lib.databinding.BasemoduleManualDownPgyerAppDialogBinding

@SuppressLint("SetJavaScriptEnabled")
class ManualDownPgyerAppDialog(
    activity: Activity,
    val binding: BasemoduleManualDownPgyerAppDialogBinding = BasemoduleManualDownPgyerAppDialogBinding.inflate(activity.layoutInflater)
) : BaseDialog<ManualDownPgyerAppDialog>(activity, binding.root) {
    /**
     * Set by showPage and cleared after the first cancel or download notification.
     */
    private var callback: ManualDownPgyerAppCallback? = null
    init {
        setSize(DensityUtils.getScreenWidth(), DensityUtils.getScreenHeight())
        // With cancel turned off, the button and a page download are the intended ways to close
        // it.
        setCancelable(false)
        setupWebView()
        binding.b.setOnClickListener { onCancelClicked(it) }
    }

    private fun onCancelClicked(view: View) {
        dismiss()
        callback?.onCancel()
        // Clearing here keeps onCancel from firing twice and blocks a later download from also
        // being reported.
        callback = null
    }

    private fun setupWebView() {
        binding.d.settings.javaScriptEnabled = true
        binding.d.settings.allowFileAccess = false
        binding.d.settings.allowFileAccessFromFileURLs = false
        binding.d.settings.allowUniversalAccessFromFileURLs = false
        // Skips the cache so each showPage fetches the page fresh.
        binding.d.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.d.settings.setSupportZoom(true)
        binding.d.settings.useWideViewPort = true
        binding.d.settings.domStorageEnabled = true
        binding.d.settings.loadWithOverviewMode = true
        binding.d.settings.builtInZoomControls = true
        binding.d.settings.displayZoomControls = false
        binding.d.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.d.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        binding.d.settings.setSupportMultipleWindows(true)
        binding.d.webViewClient = WebClient()
        // Any download the page starts goes to onDownloadRequested instead of being handled by the
        // WebView.
        binding.d.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            onDownloadRequested(url, userAgent, contentDisposition, mimetype, contentLength)
        }
    }

    private fun onDownloadRequested(
        url: String, userAgent: String, contentDisposition: String,
        mimetype: String, contentLength: Long
    ) {
        // Only the URL is passed on; the other download details are ignored.
        dismiss()
        callback?.onDownloadUrl(url)
        callback = null
    }

    /**
     * Calling this again replaces any callback stored earlier.
     */
    fun showPage(url: String, callback: ManualDownPgyerAppCallback) {
        this.callback = callback
        binding.d.loadUrl(url)
        super.show()
    }

    private class WebClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            Logger.d("ManualDownPgyerAppDialog", "onPageFinished url = $url")
        }

        /**
         * Loads every link in this same WebView and returns true so no outside app takes it; a
         * null URL is loaded as an empty string.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            view?.loadUrl(url ?: "")
            return true
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            return super.shouldOverrideUrlLoading(view, request?.url.toString())
        }
    }
}
