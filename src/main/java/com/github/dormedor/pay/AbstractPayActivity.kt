/*
 * A base screen for payment activities: subclasses supply the views, the loading dialog, an
 * optional WebView and the finish and retry callbacks, while the view model drives the flow
 * through observed LiveData and events. An H5 payment event loads the payment page into the
 * WebView, and PayWebViewClient catches the pay-app URL and hands it to the system. Shared
 * isPaying state links the web client to onResume. When the user comes back from the external app,
 * onResume asks through PayResultDialog whether to query the order, place it again or drop it.
 */
package com.github.dormedor.pay

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.ViewDataBinding
import cn.wandersnail.commons.util.Logger
import galbedex.lib.MKMP
import galbedex.lib.entity.EventObserver
import galbedex.lib.entity.PaymentData
import galbedex.lib.ui.BaseBindingActivity

abstract class AbstractPayActivity<VM: AbstractPayViewModel, B: ViewDataBinding>: BaseBindingActivity<VM, B>() {
    /**
     * 是否正在支付
     */
    protected var isPaying = false
    
    /**
     * Passed to loadGoods when auto query is on; null unless a subclass overrides it.
     */
    open val resultCode: Int? = null

    abstract fun initViews()

    /**
     * 是否自动查询商品列表
     */
    abstract val isAutoQueryEnabled: Boolean

    /**
     * When null, no web settings are applied and no H5 payment observer is registered.
     */
    abstract val webView: WebView?

    /**
     * 显示加载框
     */
    abstract fun showLoading(tips: String)

    /**
     * 关闭加载框
     */
    abstract fun dismissLoading()

    abstract fun onPayRetry()

    abstract fun onPayFinished()

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any observer or the webView getter is used.
        initViews()
        //加载loading处理
        viewModel.payLoading.observe(this) {
            if (it == true) {
                showLoading("支付中...")
            } else {
                dismissLoading()
            }
        }

        viewModel.orderProcessing.observe(this) {
            if (it == true) {
                showLoading("支付结果查询中...")
            } else {
                dismissLoading()
            }
        }
        if (isAutoQueryEnabled) {
            viewModel.loadGoods(resultCode)
        }
        viewModel.paySuccessEvent.observe(this, EventObserver {
            onPayRetry()
        })
        viewModel.userInfoFailEvent.observe(this, EventObserver{
            onPayFinished()
        })
        // Enables JavaScript and DOM storage for the payment page, blocks file and cross-origin
        // file access, forbids mixed content and skips the cache.
        webView?.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.allowFileAccess = false
            settings.useWideViewPort = true
            settings.blockNetworkImage = false
            settings.blockNetworkLoads = false
            settings.displayZoomControls = false
            settings.builtInZoomControls = true
            settings.setSupportZoom(true)
            settings.setGeolocationEnabled(true)
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
            settings.setSupportMultipleWindows(true)
            settings.setLoadWithOverviewMode(true)
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            settings.setAllowUniversalAccessFromFileURLs(false)
            settings.setAllowFileAccessFromFileURLs(false)
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.setLoadWithOverviewMode(true)
        viewModel.h5PayEvent.observe(this@AbstractPayActivity, EventObserver {
                requestFocus()
                val headers = HashMap<String, String>()
                // Loading is skipped when there is no payment data or wapUrl is null; wapUrl
                // becomes the Referer header.
                val data = viewModel.paymentData ?: return@EventObserver
                data.wapUrl?.let {
                    headers["Referer"] = it
                } ?: return@EventObserver
                // A new client is built on each event, so later redirects reuse this event's data
                // and headers.
                webViewClient = PayWebViewClient(this@AbstractPayActivity, data, headers)
        // paymentBody is loaded as the URL and must be non-null here.
        loadUrl(data.paymentBody!!, headers)
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        webView?.destroy()
    }

    override fun onResume() {
        super.onResume()
        val orderProcessing = viewModel.orderProcessing.value
        // payLoading is cleared only when no order query is running, so the query's loading text
        // stays visible.
        if (orderProcessing != true) {
            //把loading给禁掉
            if (viewModel.payLoading.value == true) {
                viewModel.payLoading.value = false
            }
        }
        //有orderId才处理
        val orderId = viewModel.paymentData?.orderId
        // The dialog appears only after the web client launched the pay app and a non-blank
        // orderId exists; returning from elsewhere shows nothing.
        if (isPaying && orderId != null && orderId.isNotBlank()) {
            val dlg = PayResultDialog(this)
            dlg.listener = object : PayResultDialog.PayResultListener {
                override fun onRetry() {
                    isPaying = false
                    // Reads the order id from paymentData at click time, not the orderId captured
                    // on resume.
                    viewModel.queryOrderStatus2(viewModel.paymentData!!.orderId!!)
                }

                override fun onConfirm() {
                    isPaying = false
                    viewModel.placeOrderAgain(this@AbstractPayActivity)
                }

                override fun onCancel() {
                    isPaying = false
                    // Removes the order id captured on resume from the cache of paying orders.
                    MKMP.instance.orderCache.deletePayingOrderId(orderId)
                }
            }
            dlg.show()
        }
    }

    private class PayWebViewClient(
        private val activity: AbstractPayActivity<*, *>,
        private val data: PaymentData,
        private val map: HashMap<String, String>
    ) : WebViewClient() {
        override fun shouldOverrideUrlLoading(
            view: WebView?, request: WebResourceRequest?
        ): Boolean {
            // Delegates to the string overload, so both API paths share one rule.
            return shouldOverrideUrlLoading(view, request?.url?.toString())
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?, url: String?
        ): Boolean {
            // A URL that starts with either pay prefix is opened by the system through
            // ACTION_VIEW, but only while isPaying is false.
            if (url?.startsWith("weixin://wap/pay?") == true || url?.startsWith("http://weixin/wap/pay") == true) {
                Logger.d("AbstractPayActivity", "调起微信支付")
                if (!activity.isPaying) {
                    activity.isPaying = true
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW, Uri.parse(url)
                        )
                    )
                }
            } else if (url?.isNotBlank() == true) {
                // Any other non-blank URL is not followed; the payment page is reloaded with the
                // same headers instead, unless a payment is in progress. Null or blank URLs are
                // ignored.
                Logger.e("AbstractPayActivity", "shouldOverrideUrlLoading，url = ${url}")
                if (!activity.isPaying) {
                    view?.loadUrl(data.paymentBody!!, map)
                }
            }
            // Always true, so the WebView never navigates by itself and every load goes through
            // this method.
            return true
        }
    }
}
