package cn.melmemex.imgmatting.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import backend.expireTokens
import cn.melmemex.imgmatting.MyApplication
import cn.melmemex.imgmatting.R
import cn.melmemex.imgmatting.Resources
import cn.melmemex.imgmatting.TestApp
import cn.melmemex.imgmatting.TestApp.Companion.bindingOf
import cn.melmemex.imgmatting.TestApp.Companion.nextScreen
import cn.melmemex.imgmatting.TestApp.Companion.shownDialog
import cn.melmemex.imgmatting.TestApp.Companion.signIn
import cn.melmemex.imgmatting.TestApp.Companion.start
import cn.melmemex.imgmatting.TestApp.Companion.waitFor
import cn.melmemex.imgmatting.databinding.ContactUsActivityBinding
import cn.melmemex.imgmatting.databinding.LoginActivityBinding
import cn.melmemex.imgmatting.databinding.MainActivityBinding
import cn.melmemex.imgmatting.databinding.MineFragmentBinding
import cn.melmemex.imgmatting.databinding.PhoneLoginActivityBinding
import cn.melmemex.imgmatting.databinding.PrivacySettingsActivityBinding
import cn.melmemex.imgmatting.databinding.SettingsItemBinding
import cn.melmemex.imgmatting.databinding.WebViewActivityBinding
import cn.melmemex.imgmatting.ui.login.LoginActivity
import cn.melmemex.imgmatting.ui.login.PhoneLoginActivity
import cn.melmemex.imgmatting.ui.main.MainActivity
import cn.melmemex.imgmatting.ui.mine.ContactUsActivity
import cn.melmemex.imgmatting.ui.mine.MineFragment
import cn.melmemex.imgmatting.ui.mine.PrivacySettingsActivity
import cn.melmemex.imgmatting.ui.pay.PayActivity
import cn.melmemex.imgmatting.ui.splash.SplashActivity
import cn.melmemex.imgmatting.wxapi.WXEntryActivity
import cn.melmemex.imgmatting.wxapi.WXPayEntryActivity
import com.github.dormedor.DouYinEntryActivity
import com.github.dormedor.entity.WXAuthResult
import com.github.dormedor.entity.WXPayResult
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
import galbedex.lib.MKMP
import galbedex.lib.entity.LoginResp
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.net.callback.SimpleRespCallback
import galbedex.lib.ui.permission.PermissionFragment
import galbedex.lib.utils.AppUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The account jobs through the app's own screens, against the backend stand-in: sign-in, auto-login, Mine,
 * privacy settings, contact us, the web view and the WeChat entry activities.
 */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    private val mmkv get() = MKMP.getInstance().getMMKV()

    @Before
    fun setUp() {
        MyApplication.getInstance().agreePolicy()
        // ActivityNavigator opens one screen of a class per 600 ms: the previous test's screens are that far back
        Thread.sleep(600)
    }

    @After
    fun logOut() {
        AppUtils.clearLoginRespData()
        mmkv.remove("auto_login")
    }

    private fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    private fun loginScreenTicked(): Pair<LoginActivity, LoginActivityBinding> {
        val login = start(LoginActivity::class.java)
        val b = bindingOf<LoginActivityBinding>(login)
        // the agreement text ticks the box as well
        b.tvAgreeText.performClick()
        assertTrue(b.chkAgree.isChecked)
        return login to b
    }

    @Test
    fun signInIsRefusedUntilTheAgreementIsTicked() {
        val b = bindingOf<LoginActivityBinding>(start(LoginActivity::class.java))
        b.btnWXLogin.performClick()
        assertEquals("请先阅读我们的隐私政策并勾选同意", toast())
        ShadowToast.reset()
        b.tvSelectOtherType.performClick()
        assertEquals("请先阅读我们的隐私政策并勾选同意", toast())
        assertNull(shownDialog())
    }

    @Test
    fun weChatSignInWithNoWeChatAppFails() {
        val (_, b) = loginScreenTicked()
        b.btnWXLogin.performClick()
        assertEquals("登录失败", waitFor { toast() })
        assertNull(shownDialog())
        assertFalse(mmkv.decodeBool("auto_login"))
    }

    @Test
    fun otherTypesDialogOffersQqDouYinAndPhone() {
        val (login, b) = loginScreenTicked()
        fun choose(item: Int) {
            b.tvSelectOtherType.performClick()
            shownDialog()!!.findViewById<View>(item)!!.performClick()
        }
        // QQ: its SDK answers cancelled
        choose(R.id.itemQQ)
        assertEquals("登录取消", waitFor { toast() })
        ShadowToast.reset()
        // DouYin: the SDK comes back to the DouYin entry activity, cancelled
        choose(R.id.itemDouYin)
        start(DouYinEntryActivity::class.java, nextScreen(login))
        assertEquals("登录取消", waitFor { toast() })
        // phone
        choose(R.id.tvTest)
        assertEquals(PhoneLoginActivity::class.java.name, nextScreen(login).component!!.className)
    }

    @Test
    fun phoneLoginChecksItsInputAndSignsInThroughTheBackend() {
        val phone = start(PhoneLoginActivity::class.java)
        val b = bindingOf<PhoneLoginActivityBinding>(phone)
        b.loginButton.performClick()
        assertEquals("请输入账号", toast())
        b.phoneEdit.setText("1380000")
        assertEquals(false, b.viewModel!!.loginEnabled.value)
        b.phoneEdit.setText("13800000001")
        b.loginButton.performClick()
        assertEquals("请输入密码", toast())
        // the server's refusal
        b.codeEdit.setText("wrong-password")
        assertEquals(true, b.viewModel!!.loginEnabled.value)
        ShadowToast.reset()
        b.loginButton.performClick()
        assertEquals("账号或密码错误", waitFor { toast() })
        assertNull(AppUtils.getLoginRespData())

        b.codeEdit.setText("test123456")
        b.loginButton.performClick()
        assertEquals(MainActivity::class.java.name, nextScreen(phone).component!!.className)
        assertEquals("13800000001", AppUtils.getLoginRespData()!!.userInfo!!.username)
        assertTrue(mmkv.decodeBool("auto_login"))
    }

    @Test
    fun anExpiredTokenAtStartLeadsToSignIn() {
        signIn()
        TestApp.backend.expireTokens()
        val splash = start(SplashActivity::class.java)
        assertEquals(LoginActivity::class.java.name, nextScreen(splash).component!!.className)
        assertNull(AppUtils.getLoginRespData())
    }

    @Test
    fun mainIsForcedToSignInAgainWhenTheTokenIsNoLongerValid() {
        signIn()
        val main = start(MainActivity::class.java)
        waitFor { shownDialog() } // Main's unread notices
        // the token runs out while Main is open, and the app's next call is refused
        TestApp.backend.expireTokens()
        MKMP.getInstance().api().loginByToken(object : SimpleRespCallback {
            override fun onResponse(success: Boolean, code: Int, msg: String) {}
        })
        val next = nextScreen(main)
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        assertNull(AppUtils.getLoginRespData())

        start(LoginActivity::class.java, next)
        assertEquals("您的登录状态已失效，请重新登录", shownDialog()!!.findViewById<TextView>(android.R.id.message)!!.text)
    }

    private fun mine(phone: String): Pair<MainActivity, MineFragmentBinding> {
        signIn(phone)
        val main = start(MainActivity::class.java)
        bindingOf<MainActivityBinding>(main).mineTab.performClick()
        val mine = waitFor { main.supportFragmentManager.findFragmentByTag("Mine")?.takeIf { !it.isHidden } } as MineFragment
        return main to DataBindingUtil.getBinding(mine.requireView())!!
    }

    /** The menu row with that title, the list scrolled to it. */
    private fun MineFragmentBinding.menu(title: String): View {
        for (position in 0 until menuList.adapter!!.itemCount) {
            menuList.scrollToPosition(position)
            val row = waitFor { menuList.findViewHolderForAdapterPosition(position) }.itemView
            if (DataBindingUtil.getBinding<SettingsItemBinding>(row)!!.text.text == title) return row
        }
        throw AssertionError("no menu row $title")
    }

    @Test
    fun mineShowsTheAccountAndOpensVipPagesAndSignsOut() {
        val (main, b) = mine("13800000002")
        assertEquals("138****0002", b.versionText.text.toString())
        assertEquals("ICP备案号：本地测试数据 >", b.nameText.text.toString())
        assertEquals("续费", b.rightActionButton.text.toString())

        b.rightActionButton.performClick()
        assertEquals(PayActivity::class.java.name, nextScreen(main).component!!.className)
        b.menu("联系我们").performClick()
        assertEquals(ContactUsActivity::class.java.name, nextScreen(main).component!!.className)
        b.menu("隐私设置").performClick()
        assertEquals(PrivacySettingsActivity::class.java.name, nextScreen(main).component!!.className)
        b.menu("隐私政策").performClick()
        val web = nextScreen(main)
        assertEquals(AppUtils.getPolicyUrl(), web.getStringExtra("url"))
        assertEquals("隐私政策", web.getStringExtra("title"))

        b.leftActionButton.performClick()
        assertEquals(LoginActivity::class.java.name, nextScreen(main).component!!.className)
        assertNull(AppUtils.getLoginRespData())
        assertFalse(mmkv.decodeBool("auto_login"))
    }

    @Test
    fun deletingTheAccountAsksTwiceThenRemovesItAtTheBackend() {
        val (main, b) = mine("13800000003")
        b.menu("注销账号").performClick()
        shownDialog()!!.findViewById<TextView>(Resources.IdRes.tvPositive)!!.performClick()
        assertEquals("确定清除数据并删除账号吗？", shownDialog()!!.findViewById<TextView>(Resources.IdRes.tvContent)!!.text)
        shownDialog()!!.findViewById<TextView>(Resources.IdRes.tvPositive)!!.performClick()
        assertEquals("注销成功", waitFor { toast() })
        assertEquals(LoginActivity::class.java.name, nextScreen(main).component!!.className)
        assertNull(AppUtils.getLoginRespData())

        var signedIn: Boolean? = null
        MKMP.getInstance().api().loginByPassword("13800000003", "test123456", object : RespDataCallback<LoginResp> {
            override fun onResponse(success: Boolean, code: Int, msg: String, data: LoginResp?) {
                signedIn = success
            }
        })
        assertEquals(false, waitFor { signedIn })
    }

    @Test
    fun privacySettingsKeepThePersonalisedAdsSwitch() {
        val settings = start(PrivacySettingsActivity::class.java)
        val b = bindingOf<PrivacySettingsActivityBinding>(settings)
        assertTrue(settings.supportFragmentManager.findFragmentById(Resources.IdRes.container) is PermissionFragment)
        val before = MyApplication.mmkv().decodeBool("personal_ads_enabled", true)
        b.ivToggle.performClick()
        assertEquals(!before, MyApplication.mmkv().decodeBool("personal_ads_enabled", before))
        b.ivBack.performClick()
        assertTrue(settings.isFinishing)
    }

    @Test
    fun contactUsShowsTheAppInfoEmail() {
        val b = bindingOf<ContactUsActivityBinding>(start(ContactUsActivity::class.java))
        assertEquals(AppUtils.getAppInfo()!!.contact!!.email, b.emailText.text.toString())
    }

    @Test
    fun webViewLoadsTheUrlUnderItsTitleAndOpensItInTheBrowser() {
        val intent = Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java)
            .putExtra("url", "https://example.com/page/").putExtra("title", "备案查询").putExtra("can_open_in_browser", true)
        val web = start(WebViewActivity::class.java, intent)
        val b = bindingOf<WebViewActivityBinding>(web)
        assertEquals("备案查询", b.title.text.toString())
        assertEquals("https://example.com/page", shadowOf(b.webView).lastLoadedUrl)
        b.endButton.performClick()
        val browser = nextScreen(web)
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://example.com/page", browser.dataString)
        // the page reports its url with the slash: back there closes the screen
        shadowOf(b.webView).webViewClient.onPageFinished(b.webView, "https://example.com/page/")
        web.onBackPressed()
        assertTrue(web.isFinishing)
        // with no url the screen closes
        assertTrue(start(WebViewActivity::class.java).isFinishing)
    }

    class Results {
        val posted = ArrayList<Any>()

        @Subscribe
        fun onAuth(result: WXAuthResult) {
            posted.add(result)
        }

        @Subscribe
        fun onPay(result: WXPayResult) {
            posted.add(result)
        }
    }

    /** The intent WeChat sends to an entry activity, built by the WeChat SDK's own message channel. */
    private fun fromWeChat(entry: Class<*>, resp: BaseResp): Intent {
        val app = RuntimeEnvironment.getApplication()
        val args = MMessageActV2.Args()
        args.targetPkgName = app.packageName
        args.targetClassName = entry.name
        args.bundle = Bundle().also { resp.toBundle(it) }
        MMessageActV2.send(app, args)
        // the mark WeChat puts on what it sends
        return shadowOf(app).nextStartedActivity.putExtra("wx_token_key", "com.tencent.mm.openapi.token")
    }

    @Test
    fun weChatEntryActivitiesPostWeChatsAnswersOnEventBus() {
        val results = Results()
        EventBus.getDefault().register(results)
        try {
            val auth = start(WXEntryActivity::class.java, fromWeChat(WXEntryActivity::class.java, SendAuth.Resp().apply {
                errCode = BaseResp.ErrCode.ERR_USER_CANCEL
            }))
            val pay = start(WXPayEntryActivity::class.java, fromWeChat(WXPayEntryActivity::class.java, PayResp().apply {
                errCode = BaseResp.ErrCode.ERR_OK
            }))
            assertEquals(BaseResp.ErrCode.ERR_USER_CANCEL, (results.posted[0] as WXAuthResult).resp.errCode)
            assertEquals(WXPayResult(BaseResp.ErrCode.ERR_OK), results.posted[1])
            assertTrue(auth.isFinishing && pay.isFinishing)
        } finally {
            EventBus.getDefault().unregister(results)
        }
    }
}
