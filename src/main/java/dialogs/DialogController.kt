package dialogs

import android.app.Activity
import org.nordaren.easyads.k_2

class DialogController(activity: Activity) : k_2 {
    private val dialog = LoadingDialog(activity)
    override fun dismiss() {
        dialog.dismiss()
    }

    override fun show() {
        dialog.show()
    }
}
