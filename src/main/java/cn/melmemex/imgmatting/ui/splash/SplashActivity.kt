/*
 * Runs the launch screen. It first waits for app info, network time and initialization, then
 * checks them and gets policy consent. It then prepares the splash ad and the auto-login check as
 * two parallel executor tasks before leaving for the next screen. Background steps poll with
 * waitWhile and hand results back through runOnUiThread. The flags adReady and loginChecked form
 * the gate that proceedIfReady reads, and launchHandled makes it act once. An update dialog may
 * take over before navigation, and its callback either finishes or calls navigateNext. App info
 * comes either at onCreate or through an EventBus string event, and only the first arrival is
 * handled.
 */
package cn.melmemex.imgmatting.ui.splash

import ad.config.AdCallbackConfig
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.KeyEvent
import androidx.appcompat.app.AlertDialog
import cn.melmemex.imgmatting.MyApplication
import cn.melmemex.imgmatting.Resources
import cn.melmemex.imgmatting.databinding.SplashActivityBinding
import cn.melmemex.imgmatting.util.ActivityNavigator
import cn.melmemex.imgmatting.util.ImageMediaHelper
import cn.wandersnail.commons.util.DensityUtils
import cn.wandersnail.commons.util.NetworkUtils
import com.github.pelrivio.login.LoginHelper
import galbedex.lib.MKMP
import galbedex.lib.entity.AppInfo
import galbedex.lib.entity.InitResult
import galbedex.lib.entity.UpdateInfo
import galbedex.lib.helper.AdHelper
import galbedex.lib.helper.AppUpdateHelper
import galbedex.lib.iter.UpdateInfoProvider
import galbedex.lib.ui.BaseSimpleBindingActivity
import galbedex.lib.ui.ad.CustomSplashAdFragment
import galbedex.lib.ui.update.AppUpdateCallback
import galbedex.lib.ui.update.MarketUpdateDialog
import galbedex.lib.ui.update.UpdateDialog
import galbedex.lib.ui.update.UpdateReminder
import galbedex.lib.utils.AppUtils
import galbedex.lib.utils.MarketUtil
import org.nordaren.easyads.AdListener
import org.nordaren.easyads.EasyAds
import org.nordaren.easyads.base.AdObject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.atomic.AtomicBoolean

class SplashActivity : BaseSimpleBindingActivity<SplashActivityBinding>() {

    /**
     * Holds the ad object reported by the ad listener so onDestroy can release it; stays null if
     * no ad loaded.
     */
    private var splashAd: AdObject? = null
    /**
     * Created in onCreate; proceedIfReady reads its provider's update info for the in-app update
     * check.
     */
    private var appUpdateHelper: AppUpdateHelper? = null

    // 最终跳转的时候不会直接跳转，而是门禁系统，这几个是门禁系统的条件
    private var launchHandled = false
    /** 广告是否准备好了：展示了广告或者虽然没展示，但是满足了其他条件展示不了广告 */
    private var adReady = false
    /** 登录状态检查完毕 */
    private var loginChecked = false
    /** 是否需要登录 */
    private var loginRequired = false

    /**
     * Guards handleAppInfo so the background init starts once, even if app info is present at
     * onCreate and also announced later by event.
     */
    private var appInfoHandled = false

    /**
     * Attached in onCreate with commitNow, so it exists before onSplashAdResult can call showAd on
     * it.
     */
    private lateinit var customSplashFragment: CustomSplashAdFragment

    /**
     * Null until the network-time callback answers; true when the device clock is within three
     * minutes of network time. It is only requested when the policy was already agreed, so for
     * first-time users it stays null.
     */
    private var networkTimeValid: Boolean? = null
    /**
     * Lazy, so the dialog is built on first use; onCreate touches it only for users who have not
     * agreed, wiring its result callback there.
     */
    private val policyDialog by lazy { createPolicyDialog() }

    /**
     * 程序刚启动时，只有启动一些动画、广告。而登录、升级的状态是通过一些弹窗来的，因此，这两个流程可以并发执行，
     * 但是最后的结果都是要跳转页面的，跳转页面只能在UI线程进行，因此需要判断一下状态，准备好的条件满足时才进行跳转。
     */
    private fun tryNavigate() {
        // The flags are set from executor threads and ad callbacks, so the check moves to the UI
        // thread, where dialogs and navigation happen.
        runOnUiThread { proceedIfReady() }
    }

    private fun proceedIfReady() {
        // Example: login answers first (loginChecked true, adReady false), so nothing happens;
        // when the ad finishes the second call passes, and launchHandled blocks any later call.
        if (adReady && loginChecked && !launchHandled) {
            launchHandled = true

            val updateCallback = object : AppUpdateCallback {
                override fun callExitApp() { finish() }
                override fun callNavigate() { navigateNext() }
            }

            // The market update takes priority. It applies only when the brand channel matches,
            // the market has a newer version and its prompt flag is true; otherwise control falls
            // through to the in-app check.
            if (MarketUtil.isBrandChannelMatched(this)
                && AppUtils.hasNewVersionOnMarket()
                && AppUtils.appInfo?.verOnMarket?.prompt == true
            ) {
                val marketUpdateInfo = AppUtils.appInfo!!.verOnMarket!!
                val currentUpdate = appUpdateHelper?.provider?.updateInfo
                val currentNotes = currentUpdate?.newFeature ?: ""
                // In-app release notes are reused in the market dialog only when they are for the
                // same version code and are neither blank nor equal to the fixed string below.
                if (currentUpdate != null
                    && currentUpdate.versionCode == marketUpdateInfo.version
                    && currentNotes.isNotBlank()
                    && currentNotes != "修复已知问题"
                ) {
                    MarketUpdateDialog(this, marketUpdateInfo, updateCallback, currentNotes).show()
                } else {
                    MarketUpdateDialog(this, marketUpdateInfo, updateCallback).show()
                }
                // Returns so no in-app update dialog is shown as well; from here the dialog
                // callback drives the exit or the navigation.
                return
            }

            val updateHelper = appUpdateHelper
            if (updateHelper != null) {
                val updateInfo = updateHelper.provider.updateInfo
                if (updateInfo != null && updateHelper.hasNew()) {
                    // hasNew() has confirmed a newer version; UpdateReminder decides from its
                    // version code whether to remind again, and if not, the user goes straight on.
                    val versionCode = updateInfo.versionCode!!
                    val shouldRemind = UpdateReminder.shouldRemind(versionCode)
                    if (shouldRemind) {
                        UpdateDialog(this, updateHelper, updateCallback).show()
                    } else {
                        navigateNext()
                    }
                } else {
                    navigateNext()
                }
            } else {
                navigateNext()
            }
        }
    }

    override fun useFullScreenMode(): Boolean = true

    private fun createPolicyDialog(): PolicyDialog = PolicyDialog(this)

    /**
     * Goes to the login screen when auto-login failed and to the main screen otherwise; finish
     * removes the splash from the back stack.
     */
    private fun navigateNext() {
        if (loginRequired) {
            ActivityNavigator.startLogin(this)
        } else {
            ActivityNavigator.startMain(this)
        }
        finish()
    }

    private fun handleAppInfo(info: AppInfo?) {
        if (appInfoHandled) return
        appInfoHandled = true
        // Runs on the executor because initInBackground blocks with sleeping waits.
        MyApplication.getInstance().getExecutor().execute { initInBackground(info) }
    }

    private fun initInBackground(info: AppInfo?) {
        // Network time is only requested when the policy was agreed, so waiting for it otherwise
        // would always run the full five seconds.
        if (MyApplication.getInstance().isPolicyAgreed()) {
            waitWhile(::isTimeUnknown)
        }

        // Each wait gives up after five seconds; checkAndShowPolicy then treats a still-null init
        // result as a failed initialization.
        waitWhile(::isNotInitialized)
        runOnUiThread { checkAndShowPolicy(info) }
    }

    private fun isTimeUnknown(): Boolean = networkTimeValid == null

    private fun isNotInitialized(): Boolean = MyApplication.getInstance().getInitResult() == null

    private fun checkAndShowPolicy(info: AppInfo?) {
        // The checks run in this order: clock, then network and app info, then init result, then
        // policy. The first failure shows a dialog that closes the activity. A still-null
        // networkTimeValid is not false, so it passes.
        if (networkTimeValid == false) {
            showErrorDialog("系统时间异常，请同步系统时间，确保时间准确", Settings.ACTION_DATE_SETTINGS)
            return
        }
        if (!NetworkUtils.isNetworkAvailable(this) || info == null) {
            showErrorDialog("网络异常，请检查网络设置", Settings.ACTION_SETTINGS)
            return
        }
        if (MyApplication.getInstance().getInitResult() != InitResult.SUCCESS) {
            // The empty action makes the error dialog only finish, without opening settings.
            showErrorDialog("初始化失败，请稍后重试", "")
            return
        }
        if (MyApplication.getInstance().isPolicyAgreed()) {
            initAds()
            return
        }
        // Null policy content is shown as empty text; the user's choice returns through
        // onPolicyResult.
        policyDialog.showPolicyText(info.policyDialogContent ?: "")
        policyDialog.show()
    }

    /**
     * Declining finishes the activity; agreeing records consent and starts the ad and login flows.
     */
    private fun onPolicyResult(agreed: Boolean) {
        if (agreed) {
            MyApplication.getInstance().agreePolicy()
            initAds()
        } else {
            finish()
        }
    }

    private fun onNetworkTime(networkTimeMillis: Long) {
        // The absolute difference makes a fast clock and a slow clock fail alike. Example: 200000
        // ms off is not under 180000, so invalid; 120000 ms off is valid.
        val diffMillis = Math.abs(networkTimeMillis - System.currentTimeMillis())
        val oneMinute = 60 * 1000L
        networkTimeValid = diffMillis < oneMinute * 3
    }

    private fun initAds() {
        // The shared flag starts true and the config-load callback clears it; both tasks wait on
        // it for up to five seconds each.
        val configNotLoaded = AtomicBoolean(true)
        ImageMediaHelper.loadAppConfig {
            configNotLoaded.set(false)
        }
        // Ad preparation and auto-login run as separate tasks so neither waits for the other;
        // proceedIfReady joins their results.
        MyApplication.getInstance().getExecutor().execute {
            prepareSplashAd { configNotLoaded.get() }
        }
        MyApplication.getInstance().getExecutor().execute {
            checkAutoLogin {
                configNotLoaded.get()
            }
        }
    }

    private fun prepareSplashAd(isConfigNotLoaded: () -> Boolean) {
        waitWhile(isConfigNotLoaded)
        // When ads cannot be shown, the ad half of the gate is satisfied at once.
        if (!MKMP.getInstance().canShowAd()) {
            adReady = true
            tryNavigate()
            return
        }
        // Calls initEasyAds after each 100 ms sleep while the library reports not initialized, for
        // up to five seconds, then continues either way.
        waitWhile(::isEasyAdsNotInitialized, ::initEasyAds)
        // With disableSplashFirstTime set, users without a stored token skip the ad.
        val disableFirst = AppUtils.appConfig?.adCtrl?.disableSplashFirstTime == true
        if (disableFirst) {
            val tokenPresent = !AppUtils.loginRespData?.tokenInfo?.token.isNullOrEmpty()
            if (!tokenPresent) {
                adReady = true
                tryNavigate()
                return
            }
        }
        // View and fragment work must run on the UI thread.
        runOnUiThread { showSplashAdView() }
    }

    private fun isEasyAdsNotInitialized(): Boolean = !EasyAds.isInitialized

    private fun initEasyAds() {
        MKMP.getInstance().initEasyAds()
    }

    private fun showSplashAdView() {
        val redirectContainer = binding.container
        val callbackConfig = AdCallbackConfig()
        // Passes the second entry of the display size as the ad height.
        callbackConfig.height = DensityUtils.getDisplaySize(this)[1]
        // The callback reports whether the SDK splash was shown.
        callbackConfig.callback = { onSplashAdResult(it) }
        callbackConfig.setListener(object : AdListener {
            override fun onLoad(ad: AdObject) {
                splashAd = ad
            }
        })
        AdHelper.showSplash(this, redirectContainer, callbackConfig)
    }

    private fun onSplashAdResult(shown: Boolean) {
        if (shown) {
            MyApplication.getInstance().setSplashAdShown(true)
            // Records in MMKV, under this key, the time the splash ad was shown.
            MyApplication.mmkv().encode("main_splash_ad_showing_millis", System.currentTimeMillis())
            adReady = true
            tryNavigate()
        } else {
            // When no SDK ad was shown, the custom splash fragment shows its own content, and the
            // gate opens only when it calls back.
            customSplashFragment.showAd {
                markAdDone()
            }
        }
    }

    private fun markAdDone() {
        adReady = true
        tryNavigate()
    }

    private fun checkAutoLogin(isConfigPending: () -> Boolean) {
        // Waits up to five seconds for the app config before asking LoginHelper.
        waitWhile(isConfigPending)
        LoginHelper.checkAutoLogin {
            onAutoLoginChecked(it)
        }
    }

    private fun onAutoLoginChecked(loggedIn: Boolean) {
        loginChecked = true
        // A failed auto-login routes navigateNext to the login screen instead of main.
        loginRequired = !loggedIn
        tryNavigate()
    }

    private fun showErrorDialog(message: String, settingsAction: String) {
        AlertDialog.Builder(this)
            .setTitle("初始化失败")
            .setMessage(message)
            .setPositiveButton("确定") { _, _ -> onErrorDialogClick(settingsAction) }
            .setCancelable(false)
            .show()
    }

    private fun onErrorDialogClick(settingsAction: String) {
        try {
            // A blank action skips the settings screen; any error starting it is swallowed, so
            // finish still runs.
            if (settingsAction.isNotBlank()) {
                ActivityNavigator.startActivity(this, Intent(settingsAction))
            }
        } catch (e: Exception) {
        }
        finish()
    }

    // 条件成立时循环等待，最多等待5秒
    private fun waitWhile(condition: () -> Boolean, onEachWait: (() -> Unit)? = null) {
        // Polls every 100 ms and returns when the condition turns false or five seconds have
        // passed. Callers cannot tell a timeout from success, so later code rechecks state. It
        // blocks the calling thread and is only called from executor tasks here.
        val startTime = System.currentTimeMillis()
        while (condition()) {
            if (System.currentTimeMillis() - startTime < 5000L) {
                try {
                    Thread.sleep(100L)
                } catch (th: Throwable) {
                }
                onEachWait?.invoke()
            } else {
                return
            }
        }
    }

    override fun getLayoutId(): Int = Resources.LayoutRes.splash_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.appName.text = AppUtils.appName
        binding.version.text = "v${AppUtils.versionName}"

        // Resets the flag for this launch; onSplashAdResult sets it when the SDK ad shows.
        MyApplication.getInstance().setSplashAdShown(false)
        customSplashFragment = CustomSplashAdFragment()
        supportFragmentManager
            .beginTransaction()
            .replace(Resources.IdRes.customSplashContainer, customSplashFragment)
            .commitNow()
        // 第一次一定要先显示隐私政策弹窗
        if (!MyApplication.getInstance().isPolicyAgreed()) {
            // Only here is the dialog configured; consent later arrives through onPolicyResult.
            policyDialog.resultCallback = { onPolicyResult(it) }
            policyDialog.setCancelable(false)
        } else {
            // The clock check runs only for users who already agreed.
            AppUtils.getNetworkTime {
                onNetworkTime(it)
            }
        }

        // Registers once so onEvent receives the app-info update event.
        if (!EventBus.getDefault().isRegistered(this@SplashActivity)) {
            EventBus.getDefault().register(this@SplashActivity)
        }

        appUpdateHelper = AppUpdateHelper(this, object : UpdateInfoProvider {
            override fun getUpdateInfo(): UpdateInfo? {
                val appInfo = AppUtils.appInfo
                var ret: UpdateInfo? = null
                // Prefers latestPgyerVerInfo, then latestVerInfo; returns null if app info or both
                // are missing.
                if (appInfo?.latestPgyerVerInfo != null) {
                    ret = appInfo.latestPgyerVerInfo
                } else if (AppUtils.appInfo?.latestVerInfo != null) {
                    ret = AppUtils.appInfo!!.latestVerInfo
                }
                return ret
            }
        })

        // When app info is already loaded, init starts now; otherwise onEvent starts it when the
        // update event arrives.
        AppUtils.appInfo?.let { handleAppInfo(it) }
    }

    override fun onDestroy() {
        splashAd?.destroy()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(eventName: String) {
        // Other string events are ignored; repeats are dropped by appInfoHandled.
        if (eventName == "galbedex.lib.ACTION_ON_APP_INFO_UPDATED") {
            handleAppInfo(AppUtils.appInfo)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Home and back presses are consumed here instead of being passed on.
        return if (keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_BACK) {
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }
}
