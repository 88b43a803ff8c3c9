package cn.melmemex.imgmatting.ui

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.provider.Settings
import android.widget.TextView
import backend.BackendServer
import backend.offerVersion
import backend.serveOtherPackage
import cn.melmemex.imgmatting.MyApplication
import cn.melmemex.imgmatting.R
import cn.melmemex.imgmatting.TestApp
import cn.melmemex.imgmatting.TestApp.Companion.nextScreen
import cn.melmemex.imgmatting.TestApp.Companion.shownDialog
import cn.melmemex.imgmatting.TestApp.Companion.start
import cn.melmemex.imgmatting.TestApp.Companion.waitFor
import cn.melmemex.imgmatting.ui.login.LoginActivity
import cn.melmemex.imgmatting.ui.splash.SplashActivity
import galbedex.lib.ui.update.UpdateReminder
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The update job from the splash, with the backend naming version 42 from the framework's first init on: its own
 * JVM (pom: fresh-framework).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = UpdateTest.NewerVersionApp::class)
class UpdateTest {
    class NewerVersionApp : TestApp() {
        override fun onCreate() {
            undo += backend.offerVersion(42)
            super.onCreate()
        }
    }

    companion object {
        val undo = mutableListOf<() -> Unit>()
    }

    private val placeholder = BackendServer::class.java.getResourceAsStream("/app.apk")!!.readBytes()

    @After
    fun reset() {
        undo.forEach { it() }
        undo.clear()
    }

    /** A start from the launcher, the policy agreed earlier, up to the update dialog. */
    private fun startToUpdateDialog(): Pair<SplashActivity, Dialog> {
        MyApplication.getInstance().agreePolicy()
        val splash = start(SplashActivity::class.java)
        return splash to waitFor { shownDialog()?.takeIf { it.findViewById<TextView>(R.id.tvUpdate) != null } }
    }

    private fun Dialog.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun updateNowDownloadsTheCheckedPackageAndHandsItToTheInstaller() {
        val (splash, dialog) = startToUpdateDialog()
        assertEquals("版本号：1.42.0", dialog.text(R.id.tvVersion))
        assertEquals("包大小：${placeholder.size}B", dialog.text(R.id.tvSize))

        dialog.findViewById<TextView>(R.id.tvUpdate)!!.performClick()
        // the md5 matched: the installer asks first for the right to install unknown apps, which the user gives
        val ask = nextScreen(splash)
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, ask.action)
        shadowOf(splash.packageManager).setCanRequestPackageInstalls(true)
        shadowOf(splash).receiveResult(ask, Activity.RESULT_OK, null)

        val install = nextScreen(splash)
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("cn.melmemex.imgmatting.wandersnail.fileprovider", install.data!!.authority)
        assertArrayEquals(placeholder, splash.contentResolver.openInputStream(install.data!!)!!.readBytes())
    }

    @Test
    fun aDownloadFailingItsMd5CheckSaysSoAndGoesOnToSignIn() {
        undo += TestApp.backend.serveOtherPackage("not the package the md5 names".toByteArray())
        val (splash, dialog) = startToUpdateDialog()
        dialog.findViewById<TextView>(R.id.tvUpdate)!!.performClick()
        assertEquals(LoginActivity::class.java.name, nextScreen(splash).component!!.className)
        assertEquals("文件完整性校验失败", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun laterGoesOnAndTheNextStartsDoNotAskForTenDays() {
        val (splash, dialog) = startToUpdateDialog()
        dialog.findViewById<TextView>(R.id.btnCancel)!!.performClick()
        assertEquals(LoginActivity::class.java.name, nextScreen(splash).component!!.className)
        assertTrue(UpdateReminder.getPromptTime(42) > System.currentTimeMillis() + 9 * 24 * 3600_000L)

        // the next start, some time later (ActivityNavigator drops a second start of one screen within 600 ms)
        Thread.sleep(600)
        val again = start(SplashActivity::class.java)
        assertEquals(LoginActivity::class.java.name, nextScreen(again).component!!.className)
        assertNull(shownDialog())
    }
}
