/*
 * Shows a dialog-styled payment screen that lists goods from a PayViewModel in a three-column grid
 * and starts payment for the chosen item. The view model owns the goods list and the loading
 * flags, and the activity observes them to show or hide one shared LoadingDialog. Tapping an item
 * marks it checked in the shared list and reassigns the list, which is expected to reach the
 * companion binding adapter and refresh the grid. A pay-success event returns RESULT_OK and
 * finishes. Leaving without paying, by back press or by a query timeout, calls q on the default
 * EventBus with a cancel action when the user is not VIP.
 */
package cn.torvevan.animcamera.ui.pay

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import base.core.android.util.ScreenUtils

import cn.torvevan.animcamera.databinding.PayActivityBinding
import cn.torvevan.animcamera.databinding.VipGoodsItemBinding
import cn.torvevan.animcamera.ui.dialog.LoadingDialog

import cn.melmemex.imgmatting.R

import com.github.dormedor.pay.PayViewModel

import galbedex.lib.entity.EventObserver
import galbedex.lib.entity.Goods
import galbedex.lib.utils.AppUtils

import org.greenrobot.eventbus.EventBus

class PayActivity : FragmentActivity() {
    private lateinit var binding: PayActivityBinding
    private lateinit var viewModel: PayViewModel
    private val loadDialog by lazy { LoadingDialog(this) }
    override fun onBackPressed() {
        if (!AppUtils.isVip()) {
            // A query timeout also comes through this method, so the timeout path sends the same
            // cancel action.
            EventBus.getDefault().q("cn.torvevan.animcamera.ACTION_ON_CANCEL_PAY")
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView, so this has to stay ahead of
        // the binding inflate below.
        window.requestFeature(Window.FEATURE_NO_TITLE)
        setFinishOnTouchOutside(false)
        binding = DataBindingUtil.setContentView(this, R.layout.pay_activity)
        binding.lifecycleOwner = this
        // The view model is handed this activity's lifecycle and the activity itself as its
        // context.
        viewModel = ViewModelProvider(this)[PayViewModel::class.java]
        binding.viewModel = viewModel
        viewModel.bindLifecycle(lifecycle)
        viewModel.context = this
        window.decorView.setPadding(0, 0, 0, 0)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.attributes = window.attributes.apply {
            // The dialog leaves a 40dp margin in total. For example, on a 1080px-wide screen at
            // density 3, the width is 1080 - 120 = 960px.
            width = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(40f)
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        viewModel.queryGoodsList()
        // Both loading flags drive the same dialog. Its message comes from whichever flag last
        // turned true, and either flag turning false dismisses it.
        viewModel.payLoading.observe(this) { isLoading ->
            if (isLoading == true) {
                loadDialog.setMessage("支付中...")
                loadDialog.showDialog()
            } else {
                loadDialog.dismissDialog()
            }
        }
        viewModel.queryLoading.observe(this) { isLoading ->
            if (isLoading == true) {
                loadDialog.setMessage("支付结果查询中...")
                loadDialog.showDialog()
            } else {
                loadDialog.dismissDialog()
            }
        }
        viewModel.paySuccessEvent.observe(this, EventObserver {
            setResult(RESULT_OK)
            finish()
        })
        viewModel.queryTimeoutEvent.observe(this, EventObserver {
            onBackPressed()
        })
        // The grid starts empty: the adapter reports zero items until queryGoodsList fills
        // goodsList2.
        binding.rvGoods.layoutManager = GridLayoutManager(this, 3)
        binding.rvGoods.adapter = GoodsAdapter()
        binding.btnPay.setOnClickListener(::onPayClicked)
    }

    override fun onResume() {
        super.onResume()
        // Clear the paying state on return unless a result query is still running
        if (viewModel.queryLoading.value != true)
            viewModel.payLoading.value = false
    }


    private fun onPayClicked(view: View) {
        // Pay taps are ignored while the list is null or empty.
        if (viewModel.goodsList2.value.isNullOrEmpty())
            return
        viewModel.routePaymentOf(this)
    }

    private fun onGoodsClicked(goodsBinding: VipGoodsItemBinding, view: View) {
        viewModel.goodsList2.value?.forEach {
            // Checks every goods item whose id matches the tapped one and unchecks all others.
            // goods is set in onBindViewHolder before any tap can reach here.
            it.checked = it.id == goodsBinding.goods!!.id
        }
        // Re-setting the same list object still notifies LiveData observers, so bindings see the
        // new checked flags.
        viewModel.goodsList2.value = viewModel.goodsList2.value
    }

    private inner class GoodsAdapter : RecyclerView.Adapter<GoodsViewHolder>() {
        override fun onBindViewHolder(holder: GoodsViewHolder, i: Int) {
            // The non-null assertion relies on getItemCount returning zero while the list is null.
            viewModel.goodsList2.value!![i].also {
                holder.goodsBinding.goods = it
                // Strike through the original price
                holder.goodsBinding.tvOriginPrice.paintFlags =
                    holder.goodsBinding.tvOriginPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                holder.goodsBinding.executePendingBindings()
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, i: Int): GoodsViewHolder {
            return VipGoodsItemBinding.inflate(
                layoutInflater,
                parent,
                false
            ).let { binding ->
                binding.root.setOnClickListener { view -> this@PayActivity.onGoodsClicked(binding, view) }
                GoodsViewHolder(binding)
            }
        }

        override fun getItemCount(): Int {
            // A null list counts as zero rows.
            return viewModel.goodsList2.value?.size ?: 0
        }

    }

    private inner class GoodsViewHolder(val goodsBinding: VipGoodsItemBinding) :
        RecyclerView.ViewHolder(goodsBinding.root)

    companion object {
        @SuppressLint("NotifyDataSetChanged")
        @BindingAdapter(value = ["goods"], requireAll = false)
        @JvmStatic
        fun updateAdapter(recyclerView: RecyclerView, data: List<Goods>) {
            recyclerView.adapter?.notifyDataSetChanged()
        }
    }
}
