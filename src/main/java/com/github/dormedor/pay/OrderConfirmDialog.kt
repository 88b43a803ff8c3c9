package com.github.dormedor.pay

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import cn.wandersnail.commons.util.t0_2
import cn.wandersnail.widget.dialog.b_2
import com.github.dormedor.databinding.OrderConfirmDialogBinding
import galbedex.lib.utils.AppUtils

/**
 * 支付前订单确认弹窗
 */
class OrderConfirmDialog(activity: Activity, goodsName: String, goodsPrice: String,
    private val binding: OrderConfirmDialogBinding = OrderConfirmDialogBinding.inflate(activity.layoutInflater)
) : b_2<OrderConfirmDialog>(activity, binding.root) {

    init {
        I((t0_2.g() * 0.80).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        B(false)
        binding.c.setOnClickListener {
            f()
        }
        binding.b.text = "¥$goodsPrice"
        binding.d.text = goodsName
        binding.f.text = AppUtils.getUsername()
    }

    fun setConfirmListener(listener: View.OnClickListener) : OrderConfirmDialog {

        binding.e.setOnClickListener {
            f()
            listener.onClick(it)
        }

        return this
    }
}
