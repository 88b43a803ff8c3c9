/*
 * Full-screen chat page that loads the "url" extra into a WebView and finishes at once when the
 * extra is missing or empty. onCreate wires the back and close controls, a file-chooser launcher,
 * the WebView settings, a WebChromeClient for JS dialogs, error titles and file picking, and a
 * WebViewClient that hides the loading views or shows a failure text. loadError links the error
 * callback to onPageFinished so the failure text stays visible. filePathCallback carries a pending
 * chooser request from onShowFileChooser to onFileChooserResult.
 */
package galbedex.lib.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import cn.wandersnail.commons.util.t0_2
import helper.ActivityHelper
import helper.ViewLayoutListener
import galbedex.lib.R
import galbedex.lib.databinding.BasemoduleOnlineCustomerServiceActivityBinding

open class OnlineCustomerServiceActivity : BaseSimpleBindingActivity<BasemoduleOnlineCustomerServiceActivityBinding>() {
    /**
     * Set only by a main-frame load error and never reset, so once true, later finished pages no
     * longer hide tvLoading.
     */
    private var loadError = false
    /**
     * Lazy, so one instance is both added in onCreate and removed in onDestroy.
     */
    private val layoutListener by lazy { ViewLayoutListener(binding.webView, binding.webView) }
    private lateinit var selectImageLauncher: ActivityResultLauncher<Intent>
    /**
     * Pending chooser callback; replaced on each onShowFileChooser call and null again once a
     * result has been delivered.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    override fun getLayoutId() = R.layout.basemodule_online_customer_service_activity
    /**
     * Null leaves the close icon as it is; a non-null colour is applied as a colour filter in
     * onCreate.
     */
    fun getTintColor(): Int? = null

    override fun useLightMode(): Boolean {
        return false
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back always asks for confirmation; only the positive button finishes, and WebView
        // history is never consulted.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                AlertDialog.Builder(this@OnlineCustomerServiceActivity).setMessage("确定结束交谈吗？").apply {
                    setPositiveButton("确定") { _, _ ->
                        finish()
                    }
                    setNegativeButton("取消", null)
                }.show()
            }
        })
        binding.ivClose.setOnClickListener { onCloseClicked(it) }
        // A missing extra becomes an empty string, so both cases take the finish path.
        val url = intent.getStringExtra("url") ?: ""
        if (url.isEmpty()) {
            finish()
            // The return keeps the launcher registration, the WebView setup and the load from
            // running on a finishing Activity.
            return
        } else {
            getTintColor()?.let {
                binding.ivClose.setColorFilter(it)
            }
        }
        // Registered inside onCreate because the Activity Result API requires registration before
        // the Activity is started.
        selectImageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onFileChooserResult(it)
        }
        // Reassigning layoutParams makes the spacer request a new layout with the changed height.
        binding.statusBar.layoutParams = binding.statusBar.layoutParams.apply {
            height = t0_2.k()
        }
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.allowFileAccess = true
        binding.webView.settings.allowFileAccessFromFileURLs = false
        binding.webView.settings.allowUniversalAccessFromFileURLs = false
        binding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.webView.settings.setSupportZoom(true)
        binding.webView.settings.useWideViewPort = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.settings.builtInZoomControls = true
        binding.webView.settings.displayZoomControls = false
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        binding.webView.settings.setSupportMultipleWindows(true)
        binding.webView.webChromeClient = object : WebChromeClient() {

            override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
                return showJsDialog(message, result)
            }

            override fun onJsConfirm(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
                return showJsDialog(message, result)
            }

            // Prompts reuse the alert path: the dialog has no input field, and defaultValue is
            // unused.
            override fun onJsPrompt(
                view: WebView?,
                url: String?,
                message: String?,
                defaultValue: String?,
                result: JsPromptResult?
            ): Boolean {
                return onJsAlert(view, url, message, result)
            }

            // Matches the title against two error texts. On a match it stops loading and shows the
            // failure text, but it does not set loadError, so a later onPageFinished can still
            // hide tvLoading.
            override fun onReceivedTitle(view: WebView?, title: String?) {
                if (title?.contains("找不到网页") == true || title?.contains("404 Not Found") == true) {
                    view?.stopLoading()
                    binding.tvLoading.text = "加载失败，请检查网络状态"
                    binding.loadingView.isVisible = false
                }
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // Stored before the null check so that onFileChooserResult reaches this callback;
                // returning true makes the WebView wait for that delivery.
                this@OnlineCustomerServiceActivity.filePathCallback = filePathCallback
                if (filePathCallback != null && fileChooserParams != null) {
                    selectImageLauncher.launch(fileChooserParams.createIntent())
                    return true
                }
                // Falls back to the base handler, which declines the request by default.
                return super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
            }
        }
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // The loading views are hidden only on success; after a main-frame error, the
                // failure text set there stays on screen.
                if (!loadError) {
                    binding.tvLoading.isVisible = false
                    binding.loadingView.isVisible = false
                }
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                // Failures of sub-resources such as images or scripts are ignored; only the page
                // itself counts.
                if (request?.isForMainFrame != true) return
                loadError = true
                binding.tvLoading.text = "加载失败，请检查网络状态"
                binding.loadingView.isVisible = false
            }

            // Every navigation stays inside this WebView; a null url is passed on as an empty
            // string.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                view?.loadUrl(url ?: "")
                return true
            }
        }
        ActivityHelper.setup(this)
        // Added before the first load; onDestroy removes the same instance before destroying the
        // WebView.
        binding.webView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        binding.webView.loadUrl(url)
    }

    private fun onCloseClicked(view: View) {
        finish()
    }

    override fun onDestroy() {
        binding.webView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        binding.webView.destroy()
        super.onDestroy()
    }

    private fun onFileChooserResult(it: ActivityResult) {
        // parseResult gives null for a cancelled or failed pick, and passing that null on still
        // ends the WebView's pending chooser request.
        val result = WebChromeClient.FileChooserParams.parseResult(it.resultCode, it.data)
        filePathCallback?.onReceiveValue(result)
        // Cleared so that a later result cannot reach a callback that has already been used.
        filePathCallback = null
    }

    /**
     * Always returns true, so the WebView shows no dialog of its own. The dialog cannot be
     * cancelled, which leaves the page waiting until confirm or cancel is called; the cancel
     * button appears only when result is non-null.
     */
    private fun showJsDialog(msg: String?, result: JsResult?): Boolean {
        if (msg != null) {
            AlertDialog.Builder(this).setMessage(msg)
                .setPositiveButton("确定") { _, _ ->
                    result?.confirm()
                }
                .setCancelable(false)
                .apply {
                    if (result != null) {
                        setNegativeButton("取消") { _, _ ->
                            result.cancel()
                        }
                    }
                }.show()
        }

        return true
    }

    override fun useTransparentStatusBar(): Boolean {
        return true
    }
}
