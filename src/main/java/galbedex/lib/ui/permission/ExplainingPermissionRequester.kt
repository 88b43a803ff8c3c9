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
            dialog.K()
        }
        super.a(permissions)
    }

    override fun k(callback: g_2.a_2?) {
        super.k {
            dialog.f()
            callback?.a(it)
        }
    }
}
