/*
 * Shows the refund request screen with a back button that finishes it. Its title comes from the
 * "title_text" extra, falling back to 退款申请 (refund request). binding.d is pushed down by t0_2.k()
 * minus 6 dp, matching MyRefundRequestActivity.
 */
package galbedex.lib.ui.order

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import cn.wandersnail.commons.util.t0_2
import cn.wandersnail.commons.util.DensityUtils
import galbedex.lib.R
import galbedex.lib.databinding.BasemoduleRefundActivityBinding
import galbedex.lib.ui.BaseSimpleBindingActivity

class RefundActivity : BaseSimpleBindingActivity<BasemoduleRefundActivityBinding>() {
    override fun getLayoutId(): Int = R.layout.basemodule_refund_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.c.setOnClickListener { finish() }
        binding.e.text = intent.getStringExtra("title_text") ?: "退款申请"
        (binding.d.layoutParams as ConstraintLayout.LayoutParams).topMargin =
            t0_2.k() - DensityUtils.dp2px(6f)
    }

    override fun useTransparentStatusBar(): Boolean = true

    override fun useLightMode(): Boolean = true
}
