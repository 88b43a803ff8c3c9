/*
 * Shows a non-cancelable payment result dialog, 80% of the screen width. Its three clickable views
 * c, b and d each dismiss it and then report onConfirm, onRetry or onCancel to the listener.
 */
package com.github.dormedor.pay

import android.app.Activity
import android.view.ViewGroup
import cn.wandersnail.commons.util.DensityUtils
import cn.wandersnail.widget.dialog.BaseDialog
import com.github.dormedor.databinding.H5payResultConfirmDialogBinding

/**
 * 支付结果弹窗
 */
class PayResultDialog(activity: Activity, binding: H5payResultConfirmDialogBinding = H5payResultConfirmDialogBinding.inflate(activity.layoutInflater)
) : BaseDialog<PayResultDialog>(activity, binding.root) {
    interface PayResultListener {
        fun onRetry()
        fun onConfirm()
        fun onCancel()
    }

    /**
     * Read at click time, so it can be assigned after construction; while it is null, a click only
     * closes the dialog.
     */
    var listener: PayResultListener? = null

    init {
        setSize((DensityUtils.getScreenWidth() * 0.80).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        setCancelable(false)

        binding.c.setOnClickListener {
            dismiss()
            listener?.onConfirm()
        }
        binding.b.setOnClickListener {
            dismiss()
            listener?.onRetry()
        }
        binding.d.setOnClickListener {
            dismiss()
            listener?.onCancel()
        }
    }
}
