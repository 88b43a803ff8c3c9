package cn.melmemex.imgmatting.ui

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import cn.melmemex.imgmatting.MyApplication
import cn.melmemex.imgmatting.Resources
import cn.melmemex.imgmatting.TestApp
import cn.melmemex.imgmatting.TestApp.Companion.await
import cn.melmemex.imgmatting.TestApp.Companion.call
import cn.melmemex.imgmatting.TestApp.Companion.nextScreen
import cn.melmemex.imgmatting.TestApp.Companion.shownDialog
import cn.melmemex.imgmatting.TestApp.Companion.signIn
import cn.melmemex.imgmatting.TestApp.Companion.waitFor
import cn.melmemex.imgmatting.databinding.MainActivityBinding
import cn.melmemex.imgmatting.ui.home.HomeFragment
import cn.melmemex.imgmatting.ui.login.LoginActivity
import cn.melmemex.imgmatting.ui.main.MainActivity
import cn.melmemex.imgmatting.ui.mine.MineFragment
import cn.melmemex.imgmatting.ui.splash.SplashActivity
import galbedex.lib.MKMP
import galbedex.lib.entity.MyNotification
import galbedex.lib.entity.MyPage
import galbedex.lib.utils.AppUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The start of the app from its launcher, against the backend stand-in (TestApp).
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun newUserAgreesToThePolicyAndGoesOnToSignIn() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val policy = await { shownDialog() }!!
        // the policy text comes from the app info
        assertEquals(AppUtils.appInfo!!.policyDialogContent, policy.findViewById<TextView>(Resources.IdRes.tvContent)!!.text.toString())

        policy.findViewById<TextView>(Resources.IdRes.tvPositive)!!.performClick()
        assertEquals(LoginActivity::class.java.name, nextScreen(splash).component!!.className)
        assertTrue(splash.isFinishing)
        assertTrue(MyApplication.getInstance().isPolicyAgreed())
    }

    @Test
    fun refusingThePolicyFinishesTheApp() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        await { shownDialog() }!!.findViewById<TextView>(Resources.IdRes.tvNegative)!!.performClick()
        assertTrue(splash.isFinishing)
        assertNull(shadowOf(splash).nextStartedActivity)
        assertFalse(MyApplication.getInstance().isPolicyAgreed())
    }

    @Test
    fun signedInUserIsSignedInAgainAndReachesMainWithItsThreeTabs() {
        // agreed and signed in on an earlier start
        MyApplication.getInstance().agreePolicy()
        signIn()

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = nextScreen(splash)
        assertEquals(MainActivity::class.java.name, next.component!!.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        await { main.supportFragmentManager.findFragmentByTag("Mine") }
        val fragments = listOf("Home", "Background", "Mine").map { main.supportFragmentManager.findFragmentByTag(it)!! }
        assertEquals(listOf(false, true, true), fragments.map { it.isHidden })
    }

    @Test
    fun tabsSwitchTheShownFragment() {
        signIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val binding = DataBindingUtil.findBinding<MainActivityBinding>(main.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        val fm = main.supportFragmentManager
        // the one fragment shown, once it is of the class the tab stands for
        fun select(tab: View, fragment: Class<*>) {
            tab.performClick()
            assertNotNull(await { fm.fragments.singleOrNull { !it.isHidden }?.takeIf { fragment.isInstance(it) } })
        }

        select(binding.mineTab, MineFragment::class.java)
        select(binding.middleTab, BgRecyclerFragment::class.java)
        select(binding.homeTab, HomeFragment::class.java)
    }

    @Test
    fun mainShowsTheUnreadNoticesUntilTheyAreMarkedRead() {
        signIn()
        // the stand-in's notices, each a dialog: the first marked read, the second opens its page
        fun notices() = ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { dialog ->
            dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.let { it.text.toString() to dialog }
        }.toMap()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val shown = waitFor { notices().takeIf { it.size == 2 } }
        assertEquals("本地测试通知：用户协议有更新，请查看。", shown.getValue("用户协议已更新").findViewById<TextView>(android.R.id.message)!!.text)
        (shown.getValue("用户协议已更新") as AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        val page = nextScreen(main)
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        assertEquals(TestApp.backend.baseUrl() + "/page/agreement", page.getStringExtra("url"))
        (shown.getValue("欢迎使用") as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // read at the stand-in: the next start shows only the other one
        waitFor {
            call<MyPage<MyNotification>> { MKMP.getInstance().api().queryUnreadNotifications(1, 10, it) }
                ?.records?.map { it.id }?.takeIf { it == listOf(2) }
        }
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(setOf("用户协议已更新"), waitFor { notices().keys.takeIf { it.isNotEmpty() } })
    }
}
