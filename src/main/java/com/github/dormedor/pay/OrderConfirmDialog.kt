/*
 * Shows a non-cancelable order confirmation dialog, 80% of the screen width, filled with the goods
 * price prefixed by ¥, the goods name and the username from AppUtils. A listener passed to
 * setConfirmListener runs only after the dialog has dismissed itself.
 */
package com.github.dormedor.pay

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import cn.wandersnail.commons.util.DensityUtils
import cn.wandersnail.widget.dialog.BaseDialog
import com.github.dormedor.databinding.OrderConfirmDialogBinding
import galbedex.lib.utils.AppUtils

/**
 * 支付前订单确认弹窗
 */
class OrderConfirmDialog(activity: Activity, goodsName: String, goodsPrice: String,
    private val binding: OrderConfirmDialogBinding = OrderConfirmDialogBinding.inflate(activity.layoutInflater)
) : BaseDialog<OrderConfirmDialog>(activity, binding.root) {

    init {
        setSize((DensityUtils.getScreenWidth() * 0.80).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        setCancelable(false)
        binding.c.setOnClickListener {
            dismiss()
        }
        binding.b.text = "¥$goodsPrice"
        binding.d.text = goodsName
        binding.f.text = AppUtils.getUsername()
    }

    /**
     * Each call replaces the previous click handler on e, and the method returns this so it can be
     * chained after the constructor.
     */
    fun setConfirmListener(listener: View.OnClickListener) : OrderConfirmDialog {

        binding.e.setOnClickListener {
            dismiss()
            listener.onClick(it)
        }

        return this
    }
}
