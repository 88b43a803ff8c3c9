package com.github.dormedor.pay

import android.app.Activity
import android.view.ViewGroup
import cn.wandersnail.commons.util.t0_2
import cn.wandersnail.widget.dialog.b_2
import com.github.dormedor.databinding.H5payResultConfirmDialogBinding

/**
 * 支付结果弹窗
 */
class PayResultDialog(activity: Activity, binding: H5payResultConfirmDialogBinding = H5payResultConfirmDialogBinding.inflate(activity.layoutInflater)
) : b_2<PayResultDialog>(activity, binding.root) {
    interface PayResultListener {
        fun onRetry()
        fun onConfirm()
        fun onCancel()
    }

    var listener: PayResultListener? = null

    init {
        I((t0_2.g() * 0.80).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        B(false)

        binding.c.setOnClickListener {
            f()
            listener?.onConfirm()
        }
        binding.b.setOnClickListener {
            f()
            listener?.onRetry()
        }
        binding.d.setOnClickListener {
            f()
            listener?.onCancel()
        }
    }
}
