/*
 * A dialog that shows a permission usage explanation from an inflated binding, with a white
 * rounded background built in init for binding.b. The message is held in binding.c. setMessageText
 * returns the dialog for chaining, and ExplainingPermissionRequester reads getMessageText to
 * decide whether to show it.
 */
package galbedex.lib.ui.permission

import android.app.Activity
import android.graphics.Color
import cn.wandersnail.commons.helper.t_2
import cn.wandersnail.commons.util.t0_2
import cn.wandersnail.widget.dialog.BaseDialog
import galbedex.lib.databinding.BasemodulePermUsageExplanDialogBinding

class PermissionUsageDialog(activity: Activity, private val binding: BasemodulePermUsageExplanDialogBinding =
    BasemodulePermUsageExplanDialogBinding.inflate(activity.layoutInflater)
) : BaseDialog<PermissionUsageDialog>(activity, binding.root) {

    init {
        setSize(-1, -1)
        val shapeBuilder = t_2()
        shapeBuilder.s(Color.WHITE)
        shapeBuilder.u(Color.WHITE)
        val radius = t0_2.b(10f)
        shapeBuilder.g(radius)
        shapeBuilder.k(radius)
        binding.b.background = shapeBuilder.build()
    }

    fun getMessageText(): CharSequence {
        // Falls back to an empty string, so callers can test isNotBlank without a null check.
        return binding.c.text ?: ""
    }

    fun setMessageText(text: String): PermissionUsageDialog {
        binding.c.text = text
        return this
    }
}
