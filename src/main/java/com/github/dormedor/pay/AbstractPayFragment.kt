/*
 * Base fragment for a payment screen. It turns the view model's payLoading and orderProcessing
 * flags into the subclass's loading dialog and loads goods when the subclass supplies an initial
 * pay method. It sends pay-success events to onPayAction and user-info failures to onQueryAction.
 * For H5 payments it loads the payment body into the subclass's WebView, using the wap URL as
 * Referer, and PayWebViewClient hands WeChat pay links to an external app while setting the paying
 * flag. When the fragment resumes with that flag set and an order id present, a PayResultDialog
 * lets the user re-query, order again or drop the cached paying order.
 */
package com.github.dormedor.pay

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.ViewDataBinding
import cn.wandersnail.commons.util.Logger
import galbedex.lib.MKMP
import galbedex.lib.entity.EventObserver
import galbedex.lib.entity.PaymentData
import galbedex.lib.ui.BaseBindingFragment

abstract class AbstractPayFragment<VM : AbstractPayViewModel, B : ViewDataBinding> : BaseBindingFragment<VM, B>() {
    /**
     * PayWebViewClient sets this when it hands off a WeChat pay URL. While set, it blocks a second
     * hand-off and any reload of the payment page, and it tells onResume to ask about the result.
     * Each PayResultDialog choice clears it.
     */
    private var paying = false

    protected fun isPaying() = paying

    protected fun setPaying(p: Boolean) {
        paying = p
    }

    /**
     * 是否有页面传过来的初始支付方式
     */
    abstract fun hasInitialPayMethod(): Boolean

    abstract fun showLoading(msg: String)

    abstract fun hideLoading()

    open fun getInitialPayMethod(): Int? = null

    abstract fun getWebView(): WebView?

    abstract fun initView()

    abstract fun onPayAction()

    abstract fun onQueryAction()

    override fun onDestroy() {
        super.onDestroy()
        getWebView()?.destroy()
    }

    override fun onResume() {
        super.onResume()
        // 如果不在支付订单的流程中，就关闭支付过程的加载框
        val orderProcessing = viewModel.orderProcessing.value
        // Example: if payLoading is true while orderProcessing is false or still null, payLoading
        // is cleared and its observer calls hideLoading. If orderProcessing is true, the dialog
        // stays.
        if (orderProcessing != true && viewModel.payLoading.value == true) {
            viewModel.payLoading.value = false
        }
        val orderId = viewModel.paymentData?.orderId
        //检查是否在App内支付完成后进入的页面
        if (paying && !orderId.isNullOrBlank()) {
            val dialog = PayResultDialog(requireActivity())
            dialog.listener = object : PayResultDialog.PayResultListener {
                override fun onRetry() {
                    paying = false
                    // Reads the order id from paymentData at tap time rather than using the
                    // orderId captured above.
                    viewModel.queryOrderStatus2(viewModel.paymentData!!.orderId!!)
                }

                override fun onConfirm() {
                    paying = false
                    viewModel.placeOrderAgain(requireActivity())
                }

                override fun onCancel() {
                    paying = false
                    MKMP.instance.orderCache.deletePayingOrderId(orderId)
                }
            }
            dialog.show()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Both flags drive the same loading dialog, so a false from either observer hides it even
        // while the other flag is still true.
        viewModel.payLoading.observe(viewLifecycleOwner) {
            if (it == true) {
                showLoading("支付中...")
            } else {
                hideLoading()
            }
        }
        viewModel.orderProcessing.observe(viewLifecycleOwner) {
            if (it == true) {
                showLoading("支付结果查询中...")
            } else {
                hideLoading()
            }
        }
        if (hasInitialPayMethod()) {
            viewModel.loadGoods(getInitialPayMethod())
        }
        viewModel.paySuccessEvent.observe(viewLifecycleOwner, EventObserver {
            onPayAction()
        })
        viewModel.userInfoFailEvent.observe(viewLifecycleOwner, EventObserver {
            onQueryAction()
        })
        getWebView()?.let { webView ->
            webView.settings.javaScriptEnabled = true//开启JS
            webView.settings.domStorageEnabled = true//本地储存
            webView.settings.allowFileAccess = false//不读取本地文件
            webView.settings.useWideViewPort = true
            webView.settings.blockNetworkImage = false
            webView.settings.blockNetworkLoads = false
            webView.settings.displayZoomControls = false
            webView.settings.builtInZoomControls = true
            webView.settings.setSupportZoom(true)
            webView.settings.setGeolocationEnabled(true)
            webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
            webView.settings.setSupportMultipleWindows(true)
            webView.settings.loadWithOverviewMode = true
            webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            webView.settings.setAllowUniversalAccessFromFileURLs(false)
            webView.settings.allowFileAccessFromFileURLs = false
            webView.settings.javaScriptCanOpenWindowsAutomatically = true //让JS自动打开窗口
            webView.settings.loadWithOverviewMode = true
            viewModel.h5PayEvent.observe(viewLifecycleOwner, EventObserver {
                webView.requestFocus()
                val headers = HashMap<String, String>()
                // Stops without loading if paymentData or its wapUrl is null.
                val data = viewModel.paymentData ?: return@EventObserver
                headers["Referer"] = data.wapUrl ?: return@EventObserver
                webView.loadUrl(data.paymentBody!!, headers)
                // The client keeps the same headers map, so later reloads of paymentBody carry the
                // same Referer.
                webView.webViewClient = PayWebViewClient(this, data, headers)
            })
        }
    }

    /**
     * Both overloads return true for every URL, so the WebView never follows a navigation by
     * itself.
     */
    private class PayWebViewClient(
        private val fragment: AbstractPayFragment<*, *>,
        private val data: PaymentData,
        private val map: HashMap<String, String>
    ) : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (url?.startsWith("weixin://wap/pay?") == true || url?.startsWith("http://weixin/wap/pay") == true) {
                Logger.d("AbstractPayFragment", "调起微信支付")
                if (!fragment.isPaying()) {
                    fragment.setPaying(true)
                    fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                }
            } else if (!url.isNullOrBlank()) {
                Logger.e("AbstractPayFragment", "shouldOverrideUrlLoading，url = $url")
                if (!fragment.isPaying()) {
                    view?.loadUrl(data.paymentBody!!, map)
                }
            }
            return true
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            return shouldOverrideUrlLoading(view, request?.url?.toString())
        }
    }
}
