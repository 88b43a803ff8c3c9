/*
 * Wraps a UI library LoadingDialog for the given activity so it satisfies the ads module's
 * LoadingDialog interface, forwarding show and dismiss to it.
 */
package dialogs

import android.app.Activity
import galbedex.lib.ui.LoadingDialog

class DialogController(activity: Activity) : org.nordaren.easyads.LoadingDialog {
    private val dialog = LoadingDialog(activity)
    override fun dismiss() {
        dialog.dismiss()
    }

    override fun show() {
        dialog.show()
    }
}
