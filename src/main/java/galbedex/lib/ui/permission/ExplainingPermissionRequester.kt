/*
 * Pairs a q_2 permission requester with a PermissionUsageDialog. The dialog opens before the
 * superclass's a receives the permission list, and the wrapped callback closes it before
 * forwarding the result.
 */
package galbedex.lib.ui.permission

import androidx.activity.ComponentActivity
import cn.wandersnail.commons.helper.g_2
import cn.wandersnail.commons.helper.q_2

class ExplainingPermissionRequester(activity: ComponentActivity) : q_2(activity) {
    private val dialog = PermissionUsageDialog(activity)

    fun getDialog(): PermissionUsageDialog {
        return dialog
    }

    override fun a(permissions: MutableList<String>) {
        // The explanation dialog is only used when a message has been set
        if (dialog.getMessageText().isNotBlank()) {
            dialog.show()
        }
        super.a(permissions)
    }

    override fun setCallback(callback: g_2.a_2?) {
        // Dismissal sits in the wrapper, so the dialog still closes when the caller passes a null
        // callback.
        super.setCallback {
            dialog.dismiss()
            callback?.a(it)
        }
    }
}
