package cn.melmemex.imgmatting.ui

import android.content.DialogInterface
import android.provider.Settings
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import cn.melmemex.imgmatting.MyApplication
import cn.melmemex.imgmatting.TestApp
import cn.melmemex.imgmatting.TestApp.Companion.await
import cn.melmemex.imgmatting.ui.splash.SplashActivity
import galbedex.lib.entity.InitResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The framework's first init with no backend (nothing listens on 127.0.0.1:9): its own JVM (pom: fresh-framework).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = InitFailsTest.NoBackendApp::class)
class InitFailsTest {
    class NoBackendApp : TestApp() {
        override fun baseUrl() = "http://127.0.0.1:9/lpcp"
        override val awaitsInit = false
    }

    @Test
    fun withoutTheBackendTheSplashShowsTheInitFailedDialogAndQuits() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val dialog = await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } } as AlertDialog
        assertEquals("初始化失败", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        // a new user has no app info yet: the network message
        assertEquals("网络异常，请检查网络设置", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())

        assertNotEquals(InitResult.SUCCESS, MyApplication.getInstance().getInitResult())

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(Settings.ACTION_SETTINGS, await { shadowOf(splash).nextStartedActivity }!!.action)
        assertTrue(splash.isFinishing)
    }
}
