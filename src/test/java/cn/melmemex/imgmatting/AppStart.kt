package cn.melmemex.imgmatting

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.melmemex.imgmatting.TestApp.Companion.await
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The start command (README; `mvn -B -o test -Pstart`, not part of the normal run): starts the app from its
 * launcher entry against the backend stand-in, agrees to the privacy policy as a new user does, follows it from
 * screen to screen until it waits for the user, and prints each screen and dialog with the texts it shows.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    private fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        println("== screen ${cls.simpleName}")
        texts(activity.window.decorView).forEach { println("   $it") }
        return activity
    }

    @Test
    fun startFromTheLauncher() {
        val app = RuntimeEnvironment.getApplication()
        println("backend stand-in: ${TestApp.backend.baseUrl()}")
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity = start(launcher)
        var lastDialog: Dialog? = null
        while (true) {
            val event = await(15_000) {
                shadowOf(activity).nextStartedActivity
                    ?: ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it !== lastDialog }
            }
            if (event is Intent) {
                activity = start(event)
                continue
            }
            val dialog = event as? Dialog ?: break
            lastDialog = dialog
            val shown = texts(dialog.window!!.decorView)
            println("-- dialog")
            shown.forEach { println("   $it") }
            val agree = dialog.findViewById<TextView>(Resources.IdRes.tvPositive)
            if (dialog.findViewById<View>(Resources.IdRes.tvContent) == null || agree == null) break
            println("> ${agree.text} (the privacy policy is agreed)")
            agree.performClick()
        }
        println("Reached ${activity.javaClass.simpleName}: the app waits for the user here.")
    }
}
