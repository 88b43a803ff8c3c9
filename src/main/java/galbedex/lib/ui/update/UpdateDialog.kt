/*
 * Shows an update prompt for the provider's update info and, once confirmed, gets the package
 * either straight from updateHelper or by driving the page in binding.m until it yields a download
 * link. On the page path, startDownload starts a climbing progress ticker and a timeout, then
 * loads the page. Page-finish and progress callbacks inject JavaScript that returns the body HTML
 * through PageContentBridge. From that content, contentCheckTask either runs the configured
 * scripts in turn or reloads the page, until the download listener receives a URL and hands it to
 * updateHelper. All timing goes through one main-looper handler, and exit paths dismiss the
 * dialog, tell updateCallback to exit or navigate, then null it so it fires no further.
 */
package galbedex.lib.ui.update

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import cn.wandersnail.commons.base.entity.IntervalTimer
import cn.wandersnail.commons.util.g_2
import cn.wandersnail.commons.util.l_2
import cn.wandersnail.commons.util.Logger
import cn.wandersnail.commons.util.ToastUtils
import cn.wandersnail.commons.util.DensityUtils

import cn.wandersnail.widget.dialog.BaseDialog

import java.text.SimpleDateFormat
import java.util.Locale

import galbedex.lib.MKMP
import galbedex.lib.databinding.BasemoduleAppUpdateDialogBinding
import galbedex.lib.entity.UpdateInfo
import galbedex.lib.helper.AppUpdateHelper

class UpdateDialog(
    activity: AppCompatActivity,
    private val updateHelper: AppUpdateHelper,
    callback: AppUpdateCallback,
    private val timeoutMillis: Long = 60_000,
    private val binding: BasemoduleAppUpdateDialogBinding = BasemoduleAppUpdateDialogBinding.inflate(activity.layoutInflater)
) : BaseDialog<UpdateDialog>(activity, binding.root) {
    /**
     * Read once at construction; when null, show() skips the dialog and only navigates, and the
     * download code assumes it is non-null.
     */
    private val updateInfo = updateHelper.provider.updateInfo
    private var updateCallback: AppUpdateCallback? = callback
    private var pageUrl = ""
    private var pageContent = ""
    /**
     * Time of the last injection trigger; a second trigger within ONLOAD_GAP skips injecting, e.g.
     * triggers at 1000 ms and 1400 ms differ by 400 ≤ 500, so the second is skipped.
     */
    private var lastCheckTime = 0L
    private var pageLoaded = false
    private val handler = Handler(Looper.getMainLooper())
    private val manualDownloader = ManualDownPgyerAppDialog(activity)
    private var downloadCallback: AppUpdateHelper.DownloadCallback? = null
    private var progressTicker: ProgressTicker? = null
    /**
     * Never reset, so a dialog reloads the page at most 10 times in all.
     */
    private var retryCount = 0
    /**
     * Re-arms itself every 5 s until 10 reloads or a download starts; resetting scriptIndex lets
     * the scripts run again from the first on the fresh page, and new page content cancels it
     * through the bridge.
     */
    private val reloadTask = object : Runnable {
        override fun run() {
            if (retryCount < 10 && !downloadStarted) {
                scriptIndex = 0
                retryCount++
                Logger.d(TAG, "重新加载：$retryCount")
                binding.m.reload()
                handler.postDelayed(this, 5000)
            }
        }
    }
    private var timedOut = false
    /**
     * Removed by onStart's handler clear, so it fires only if no real download began; setting
     * timedOut first makes the download listener and the bridge ignore later events, and a page
     * URL offers manual download instead of giving up.
     */
    private val timeoutTask = Runnable {
        timedOut = true
        if (updateInfo != null && updateInfo.source == "pgyer_web" && !updateInfo.pgyerWebUrl.isNullOrBlank()) {
            showManualDownload(updateInfo)
        } else {
            onDownloadTimeout()
        }
    }
    /** 是否已开始下载 */
    private var downloadStarted = false
    private var scriptIndex = 0
    private var jsScripts: List<String>? = null
    /**
     * Runs one script per call, 10 s apart; e.g. with 3 scripts they run at 0, 10 and 20 s, and at
     * 30 s the index equals the size, so a reload follows 1 s later. With no scripts the timeout
     * is moved up to now, removing the pending one so it cannot run twice.
     */
    private val scriptTask = object : Runnable {
        override fun run() {
            if (downloadStarted) {
                return
            }
            val scripts = jsScripts
            if (!scripts.isNullOrEmpty()) {
                if (scriptIndex >= scripts.size) {
                    Logger.d(TAG, "js脚本执行完仍未开始下载")
                    handler.postDelayed(reloadTask, 1000)
                    return
                }
                val script = scripts[scriptIndex]
                Logger.d(TAG, "执行js脚本：$script")
                binding.m.loadUrl(script)
                handler.postDelayed(this, 10000)
                scriptIndex++
            } else {
                handler.removeCallbacks(timeoutTask)
                handler.postDelayed(timeoutTask, 0)
            }
        }
    }
    /**
     * Fallback for pages whose finish callback does not arrive: it runs 2 s after progress reaches
     * 100 and injects only if onPageFinished has not already marked the page loaded.
     */
    private val pageCheckTask = Runnable {
        if (!pageLoaded) {
            pageUrl = binding.m.url ?: ""
            Logger.d(TAG, "onProgressChanged, progress = 100，url = $pageUrl")
            if (System.currentTimeMillis() - lastCheckTime > ONLOAD_GAP) {
                binding.m.loadUrl("javascript:window.contentProvider.onPageContent(document.body.innerHTML);")
            }
            lastCheckTime = System.currentTimeMillis()
            pageLoaded = true
        }
    }
    /**
     * Keyword present and URL already a download link: reload in 5 s; keyword present otherwise:
     * run scripts in 1 s; keyword absent and not a download link: reload in 1 s; keyword absent on
     * a download link: nothing is scheduled.
     */
    private val contentCheckTask = Runnable {
        if (updateInfo?.pgyerWebCanRunJsKeywords?.let { pageContent.contains(it) } == true) {
            Logger.d(TAG, "页内容包含脚本关键字")
            if (isDownloadUrl(pageUrl)) {
                handler.postDelayed(reloadTask, 5000)
            } else {
                Logger.d(TAG, "当前url不是下载链接，url = $pageUrl")
                handler.postDelayed(scriptTask, 1000)
            }
        } else if (!isDownloadUrl(pageUrl)) {
            Logger.d(TAG, "网页内容不包含脚本关键字")
            handler.postDelayed(reloadTask, 1000)
        }
    }

    init {
        // -2 is the wrap-content height; width is 85% of the screen, e.g. 1080 px gives 918.
        setSize((DensityUtils.getScreenWidth() * 0.85).toInt(), -2)
        // Not cancelable, so the dialog closes only through its buttons or a download outcome.
        setCancelable(false)
        if (updateInfo != null) {
            binding.l.text = "版本号：${updateInfo.versionName}"
            binding.j.text = "包大小：${l_2.o(updateInfo.fileSize ?: 0L)}"
            binding.i.text = "发布时间：${SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH).format(updateInfo.publishTime ?: 0L)}"
            binding.h.text = updateInfo.newFeature
            // Captured by the listeners below; once binding.k is clicked it stays true, so a later
            // binding.c click does not postpone the next prompt.
            var promptNextTime = false
            val ticker = ProgressTicker().also { progressTicker = it }
            downloadCallback = object : AppUpdateHelper.DownloadCallback {
                override fun onStart() {
                    // Clearing every pending task, the timeout included, stops the page loop once
                    // a real download begins.
                    handler.removeCallbacksAndMessages(null)
                    ticker.stop()
                }

                override fun onProgress(progressValue: Int) {
                    // Keeps the bar from moving back below the ticker's value, e.g. with the
                    // ticker at 37 a real 20 is ignored and 38 is shown.
                    if (progressValue > ticker.progress) {
                        binding.g.progress = progressValue
                    }
                }

                override fun onCancel() {
                    handler.removeCallbacksAndMessages(null)
                    dismiss()
                    // Callbacks are skipped when the activity is already going away.
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        if (updateInfo.force == true) {
                            updateCallback?.callExitApp()
                        } else {
                            updateCallback?.callNavigate()
                        }
                    }
                    updateCallback = null
                }

                override fun onFail(msg: String) {
                    handler.removeCallbacksAndMessages(null)
                    ToastUtils.showShort(msg)
                    dismiss()
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        if (updateInfo.force == true) {
                            updateCallback?.callExitApp()
                        } else {
                            updateCallback?.callNavigate()
                        }
                    }
                    updateCallback = null
                }
            }
            setupWebView()
            binding.c.setOnClickListener { finishUpdate(updateInfo, promptNextTime) }
            binding.k.setOnClickListener {
                promptNextTime = true
                // In debug mode with a page URL, the user picks manual (0) or automatic (1)
                // download.
                if (MKMP.getInstance().isDebugMode && !updateInfo.pgyerWebUrl.isNullOrBlank()) {
                    AlertDialog.Builder(activity)
                        .setItems(arrayOf("手动下载", "自动下载")) { _, which ->
                            if (which == 0) {
                                showManualDownload(updateInfo)
                            } else {
                                startDownload(updateInfo, ticker)
                            }
                        }
                        .show()
                } else {
                    startDownload(updateInfo, ticker)
                }
            }
        }
    }

    private fun isDownloadUrl(url: String?): Boolean {
        // Semicolons separate alternative groups and commas separate words that must all appear;
        // e.g. "a,b;c" matches a URL containing both a and b, or containing c, and a null URL
        // never matches. It runs only once a page has loaded, which needs non-null updateInfo.
        val downUrlKeywords = updateInfo!!.pgyerWebDownUrlKeywords ?: return false
        val keywordsList: List<String> = downUrlKeywords.split(";")
        for (group in keywordsList) {
            val keywords = group.split(",")
            var found = true
            for (keyword in keywords) {
                if (url == null || !url.contains(keyword)) {
                    found = false
                    break
                }
            }
            if (found) {
                return true
            }
        }
        return false
    }

    private fun finishUpdate(updateInfo: UpdateInfo, promptNextTime: Boolean) {
        // Clears pending tasks and cancels any running download before reporting, so nothing fires
        // after the dialog is gone.
        handler.removeCallbacksAndMessages(null)
        dismiss()
        updateHelper.cancelDownload()
        if (updateInfo.force == true) {
            updateCallback?.callExitApp()
        } else {
            // Postpones the next prompt only when the user never chose to download.
            if (!promptNextTime) {
                // 10天后再提示
                updateHelper.setPromptNextTime(g_2.u(System.currentTimeMillis()) + 864000000)
            }
            updateCallback?.callNavigate()
        }
        updateCallback = null
    }

    /**
     * 下载超时
     */
    private fun onDownloadTimeout() {
        ToastUtils.showShort("下载超时")
        dismiss()
        if (!activity.isFinishing && !activity.isDestroyed) {
            if (updateInfo?.force == true) {
                updateCallback?.callExitApp()
            } else {
                updateCallback?.callNavigate()
            }
        }
        updateCallback = null
    }

    private fun startDownload(updateInfo: UpdateInfo, ticker: ProgressTicker) {
        binding.g.visibility = View.VISIBLE
        binding.k.visibility = View.INVISIBLE
        // Sources other than "pgyer_web", or a blank page URL, download directly; an existing
        // package also skips the page.
        if (updateInfo.source != "pgyer_web" || updateInfo.pgyerWebUrl.isNullOrBlank()) {
            updateHelper.download(null, downloadCallback!!)
        } else {
            if (updateHelper.apkExists()) {
                updateHelper.download(null, downloadCallback!!)
            } else {
                ticker.start(0, 500)
                // Splits on the full-width comma "，", so ASCII commas stay inside one script; the
                // scripts must be set for this path.
                jsScripts = updateInfo.pgyerWebInstallJs!!.split("，")
                // The timeout is armed before the page loads, so a page that never yields a link
                // still ends the flow.
                handler.postDelayed(timeoutTask, timeoutMillis)
                binding.m.loadUrl(updateInfo.pgyerWebUrl!!)
            }
        }
    }

    private fun showManualDownload(updateInfo: UpdateInfo) {
        manualDownloader.showPage(updateInfo.pgyerWebUrl!!, object : ManualDownPgyerAppCallback() {
            override fun onDownloadUrl(url: String) {
                // The bar restarts from 0 for the download from the manual page.
                binding.g.progress = 0
                updateHelper.download(url, downloadCallback!!)
            }

            override fun onCancel() {
                // A cancelled manual page counts as a declined update without postponing the next
                // prompt.
                finishUpdate(updateInfo, true)
            }
        })
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        //启用js
        binding.m.settings.javaScriptEnabled = true
        binding.m.settings.allowFileAccess = false
        binding.m.settings.allowFileAccessFromFileURLs = false
        binding.m.settings.allowUniversalAccessFromFileURLs = false
        //设置缓存模式
        binding.m.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.m.settings.setSupportZoom(true) //支持缩放
        binding.m.settings.useWideViewPort = true
        binding.m.settings.domStorageEnabled = true
        binding.m.settings.loadWithOverviewMode = true
        binding.m.settings.builtInZoomControls = true //显示默认的放大缩小控件
        binding.m.settings.displayZoomControls = false //隐藏默认的放大缩小控件
        binding.m.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.m.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        binding.m.settings.setSupportMultipleWindows(true)
        // Exposed as window.contentProvider, the name the injected scripts call.
        binding.m.addJavascriptInterface(PageContentBridge(), "contentProvider")
        binding.m.webViewClient = object : WebViewClient() {
            //页面加载结束时回调
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Marks the page loaded so the delayed pageCheckTask does not inject a second
                // time.
                pageLoaded = true
                pageUrl = url ?: ""
                Logger.d(TAG, "onPageFinished url = $url")
                if (System.currentTimeMillis() - lastCheckTime > ONLOAD_GAP) {
                    view?.loadUrl("javascript:window.contentProvider.onPageContent(document.body.innerHTML);")
                }
                lastCheckTime = System.currentTimeMillis()
            }

            //页面开始加载时回调
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Resets the flag so pageCheckTask may inject for the new page.
                pageLoaded = false
            }

            // Loads every navigation in this same view and reports it handled.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                view?.loadUrl(url ?: "")
                return true
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // Defers to the base class's string form, not the override above.
                return super.shouldOverrideUrlLoading(view, request?.url.toString())
            }
        }
        binding.m.webChromeClient = object : WebChromeClient() {
            //加载进度回调
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // Each report of 100 pushes the check back, so it runs 2 s after the last one.
                if (newProgress >= 100) {
                    handler.removeCallbacks(pageCheckTask)
                    handler.postDelayed(pageCheckTask, 2000)
                }
            }
        }
        binding.m.setDownloadListener { url, _: String?, _: String?, _: String?, _: Long ->
            Logger.d(TAG, "获取到下载链接 = $url")
            if (timedOut) {
                return@setDownloadListener
            }
            // Only the first link is downloaded; the flag also makes scriptTask and reloadTask
            // stop on their next run.
            if (!downloadStarted) {
                updateHelper.download(url, downloadCallback!!)
            }
            downloadStarted = true
        }
    }

    /**
     * Called from page JavaScript; it only stores the content and hands the follow-up check to the
     * main-looper handler.
     */
    inner class PageContentBridge {
        @JavascriptInterface
        fun onPageContent(content: String?) {
            // Cancels the pending reload and any earlier check, so only the latest content is
            // checked, 5 s after it arrives.
            handler.removeCallbacks(reloadTask)
            handler.removeCallbacks(contentCheckTask)
            if (content.isNullOrBlank() || timedOut) {
                Logger.e(
                    TAG,
                    "js接口onPageContent，${if (timedOut) "下载任务已超时，不再处理" else "提取的网页内容为空"}"
                )
                return
            }
            pageContent = content
            handler.postDelayed(contentCheckTask, 5000)
        }
    }

    /**
     * Without update info the caller is sent straight on and nothing is shown.
     */
    override fun show(): UpdateDialog {
        return if (updateInfo == null) {
            updateCallback?.callNavigate()
            this
        } else super.show()
    }

    /** The progress ticker stops with the dialog, whichever way it closes. */
    override fun dismiss() {
        progressTicker?.stop()
        super.dismiss()
    }

    /**
     * Climbs by one per tick and stops at 99, so only real download progress can fill the bar.
     */
    inner class ProgressTicker : IntervalTimer(true) {
        var progress = 0
            private set

        override fun onTick() {
            if (progress < 99) {
                progress++
                binding.g.progress = progress
            }
        }
    }

    companion object {
        private const val TAG = "AppUpdateDialog"
        /**
         * Minimum gap, in milliseconds, between two content injections.
         */
        private const val ONLOAD_GAP = 500L
    }
}
