/*
 * Lists the user's refund requests held by MyRefundRequestViewModel. onCreate binds the view
 * model, makes the back button finish, and pushes binding.d down by t0_2.k() minus 6 dp. It then
 * attaches the adapter, observes refundRequests and starts the load. Each new list redraws the
 * whole RecyclerView. The adapter reads the list straight from the LiveData on every call, so it
 * relies on the view model never storing null.
 */
package galbedex.lib.ui.order

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.wandersnail.commons.util.t0_2
import cn.wandersnail.commons.util.DensityUtils
import java.text.SimpleDateFormat
import java.util.Locale
import galbedex.lib.R
import galbedex.lib.databinding.MyRefundRequestActivityBinding
import galbedex.lib.databinding.RefundRequestItemBinding
import galbedex.lib.ui.BaseBindingActivity

class MyRefundRequestActivity : BaseBindingActivity<MyRefundRequestViewModel, MyRefundRequestActivityBinding>() {
    override fun getLayoutId(): Int = R.layout.my_refund_request_activity

    override fun getViewModelClass(): Class<MyRefundRequestViewModel> = MyRefundRequestViewModel::class.java

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        binding.b.setOnClickListener { finish() }
        (binding.d.layoutParams as ConstraintLayout.LayoutParams).topMargin =
            t0_2.k() - DensityUtils.dp2px(6f)
        binding.c.layoutManager = LinearLayoutManager(this)
        binding.c.adapter = RefundRequestAdapter()
        // The view model replaces the whole list each time, so a full refresh is used, and the
        // lint warning is suppressed above.
        viewModel.refundRequests.observe(this) {
            binding.c.adapter!!.notifyDataSetChanged()
        }
        viewModel.loadRefundRequests()
    }

    override fun useTransparentStatusBar(): Boolean = true

    override fun useLightMode(): Boolean = true

    private inner class RefundRequestAdapter : RecyclerView.Adapter<RefundRequestViewHolder>() {
        /**
         * A fixed English locale keeps the digits and format the same on every device.
         */
        private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RefundRequestViewHolder {
            val binding = RefundRequestItemBinding.inflate(layoutInflater, parent, false)
            return RefundRequestViewHolder(binding)
        }

        override fun onBindViewHolder(holder: RefundRequestViewHolder, position: Int) {
            val item = viewModel.refundRequests.value!![position]
            holder.binding.item = item
            holder.binding.j.text = dateFormat.format(item.time)
            // Status 1 is rejected, 2 refunded, 3 closed, 4 timed out and 5 refund approved. Any
            // other value, including 0, shows as in progress.
            holder.binding.i.text = when(item.status) {
                1 -> {
                    "已驳回"
                }
                2 -> {
                    "已退款"
                }
                3 -> {
                    "已完结"
                }
                4 -> {
                    "已超时"
                }
                5 -> {
                    "同意退款"
                }
                else -> {
                    "处理中"
                }
            }
            // Applies the item binding immediately, so a recycled row never shows the previous
            // item's data for a frame.
            holder.binding.executePendingBindings()
        }

        /**
         * Safe to force here because refundRequests starts as an empty list and is only ever set
         * to a non-null list.
         */
        override fun getItemCount(): Int = viewModel.refundRequests.value!!.size
    }

    private class RefundRequestViewHolder(
        val binding: RefundRequestItemBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
