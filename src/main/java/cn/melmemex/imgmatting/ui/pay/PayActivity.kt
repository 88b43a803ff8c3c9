/*
 * Shows a dialog-styled payment screen that lists goods in a three-column grid, lets the user
 * check one, and places an order through PayViewModel. The view model's LiveData drives the UI:
 * goodsList feeds the adapter, payLoading and orderProcessing toggle one shared loading dialog,
 * and one-shot events either finish the screen on success or load an H5 payment page into the
 * embedded WebView. When that page redirects to a weixin pay URL, the app hands it to an external
 * activity and sets paying. On return, onResume sees that flag and offers a result dialog to
 * requery the order, place it again, or cancel.
 */
package cn.melmemex.imgmatting.ui.pay

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.melmemex.imgmatting.Resources
import cn.melmemex.imgmatting.databinding.PayActivityBinding
import cn.melmemex.imgmatting.databinding.VipGoodsItemBinding
import cn.wandersnail.commons.util.DensityUtils
import cn.wandersnail.commons.util.Logger
import com.github.dormedor.pay.PayResultDialog
import galbedex.lib.ui.LoadingDialog
import galbedex.lib.entity.AppGoods
import galbedex.lib.entity.EventObserver
import org.greenrobot.eventbus.EventBus

class PayActivity : FragmentActivity() {
    companion object {
        /**
         * Data binding calls this whenever the bound goods value changes. The list argument is
         * ignored because the adapter reads goodsList from the view model directly, so a full
         * refresh is enough.
         */
        @SuppressLint("NotifyDataSetChanged")
        @JvmStatic
        @BindingAdapter(value = ["goods"], requireAll = false)
        fun updateAdapter(recyclerView: RecyclerView, data: List<AppGoods>) {
            recyclerView.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Set when the external payment app is launched and cleared by each choice in the result
     * dialog. It blocks a second launch and stops the WebView from reloading the payment page
     * while a payment is underway.
     */
    private var paying = false
    /**
     * One dialog shared by the paying and order-query states, created on first use. A false value
     * from either observer dismisses it.
     */
    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(this)
    }
    private lateinit var binding: PayActivityBinding
    private lateinit var viewModel: PayViewModel

    /**
     * Keeps no list of its own: every count and bind reads viewModel.goodsList, so it relies on
     * updateAdapter to refresh after the list changes.
     */
    private inner class GoodsAdapter : RecyclerView.Adapter<GoodsViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodsViewHolder {
            val binding = VipGoodsItemBinding.inflate(layoutInflater, parent, false)
            val view = binding.root
            view.setOnClickListener {
                // Marks only the tapped item as checked. For example, tapping id 7 sets checked to
                // true on item 7 and to false on every other item.
                viewModel.goodsList.value?.forEach {
                    it.checked = it.id == binding.goods!!.id
                }
                // Reassigning the same list fires the LiveData observers, which redraw the check
                // state through the binding adapter.
                viewModel.goodsList.value = viewModel.goodsList.value
            }
            return GoodsViewHolder(binding)
        }

        override fun onBindViewHolder(holder: GoodsViewHolder, position: Int) {
            // Non-null here because getItemCount returns 0 while the list is null, so no row is
            // bound.
            val goods = viewModel.goodsList.value!![position]
            holder.binding.goods = goods
            // ORs in strike-through, keeping any paint flags already set on the original-price
            // text.
            holder.binding.originalPriceText.paintFlags =
                holder.binding.originalPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            // Applies the binding immediately so a recycled row does not show the previous goods
            // for a frame.
            holder.binding.executePendingBindings()
        }

        override fun getItemCount(): Int {
            return viewModel.goodsList.value?.size ?: 0
        }
    }

    private inner class GoodsViewHolder(val binding: VipGoodsItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /**
         * Must come before setContentView, because requesting a window feature after content is
         * set throws.
         */
        window.requestFeature(Window.FEATURE_NO_TITLE)
        EventBus.getDefault().post("cn.melmemex.imgmatting.ACTION_ON_PAY_PAGE_OPENED")
        setFinishOnTouchOutside(false)
        binding = DataBindingUtil.setContentView(this, Resources.LayoutRes.pay_activity)
        binding.lifecycleOwner = this
        viewModel = ViewModelProvider(this)[PayViewModel::class.java]
        binding.viewModel = viewModel
        lifecycle.let {
            viewModel.bindLifecycle(it)
        }
        viewModel.setContext(this)
        /**
         * Clearing decor padding and the background turns the window into a transparent card. Its
         * width is the screen width minus 40dp, e.g. 1080px minus 120px at 3x density gives 960px.
         */
        window.decorView.setPadding(0, 0, 0, 0)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val params = window.attributes.apply {
            width = DensityUtils.getScreenWidth() - DensityUtils.dp2px(40f)
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        window.attributes = params
        binding.closeButton.setOnClickListener {
            finish()
        }
        viewModel.loadGoods()
        viewModel.payLoading.observe(this) {
            if (it == true) {
                loadingDialog.setMessage("支付中...")
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
        }
        viewModel.orderProcessing.observe(this){
            if (it == true) {
                loadingDialog.setMessage("支付结果查询中...")
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
        }
        viewModel.paySuccessEvent.observe(this, EventObserver {
            setResult(Activity.RESULT_OK)
            finish()
        })
        viewModel.userInfoFailEvent.observe(this, EventObserver {
            onBackPressed()
        })

        binding.goodsRecyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.goodsRecyclerView.adapter = GoodsAdapter()
        binding.payButton.setOnClickListener {
            // Does nothing until goods have loaded, since an empty list has nothing to order.
            if (viewModel.goodsList.value.isNullOrEmpty()) {
                return@setOnClickListener
            }
            viewModel.placeAppGoodsOrder(this)
        }
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.allowFileAccess = true
        binding.webView.settings.useWideViewPort = true
        binding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        binding.webView.settings.loadWithOverviewMode = true
        viewModel.h5PayEvent.observe(this, EventObserver {
            binding.webView.requestFocus()
            val extraHeaders: MutableMap<String, String> = HashMap()
            // Stops without loading if the payment data or its wapUrl is missing. The wapUrl is
            // sent as the Referer header with the payment-body request.
            val data = viewModel.paymentData ?: return@EventObserver
            val wapUrl = data.wapUrl ?: return@EventObserver
            extraHeaders["Referer"] = wapUrl
            binding.webView.loadUrl(data.paymentBody!!, extraHeaders)
            binding.webView.webViewClient = object : WebViewClient() {
                // Returns true for every URL, so the WebView never navigates on its own. Pay URLs
                // open an external app once per paying cycle, and any other non-empty URL reloads
                // the original payment page with the Referer header unless a payment is in
                // progress.
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    if (url?.startsWith("weixin://wap/pay?") == true || url?.startsWith("http://weixin/wap/pay") == true) {
                        Logger.d("AbstractPayActivity", "调起微信支付")
                        if (!paying) {
                            paying = true
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            startActivity(intent)
                        }
                    } else if (url != null && url.isNotEmpty()) {
                        Logger.i("AbstractPayActivity", "shouldOverrideUrlLoading，url = $url")
                        if (!paying && view != null) {
                            view.loadUrl(data.paymentBody!!, extraHeaders)
                        }
                    }
                    return true
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?,
                ): Boolean {
                    // Request-based overload that forwards to the string version, so both entry
                    // points follow the same rule.
                    return shouldOverrideUrlLoading(view, request?.url?.toString())
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // On returning with no order query running, a leftover paying spinner is cleared.
        if (viewModel.orderProcessing.value != true) {
            if (viewModel.payLoading.value == true) {
                viewModel.payLoading.value = false
            }
        }

        val data = viewModel.paymentData
        val orderId = data?.orderId
        // The result dialog appears only after a payment app was launched and the order has a
        // non-empty id.
        if (paying && orderId != null && orderId.isNotEmpty()) {
            val dialog = PayResultDialog(this)
            dialog.listener = object : PayResultDialog.PayResultListener {
                // Retry requeries the current order's status and Confirm places the order again.
                // Every choice resets paying, so the next resume does not show the dialog again.
                override fun onRetry() {
                    paying = false
                    viewModel.queryOrderStatus2(viewModel.paymentData!!.orderId!!)
                }

                override fun onConfirm() {
                    paying = false
                    viewModel.placeOrderAgain(this@PayActivity)
                }

                override fun onCancel() {
                    paying = false
                }
            }
            dialog.show()
        }
    }

    override fun onBackPressed() {
        //忽略返回键
    }
}
