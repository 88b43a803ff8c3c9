/*
 * Runs the app's launch sequence: policy consent, an optional phone-state permission request, an
 * app-info fetch, then a splash ad and auto-login side by side, and finally an optional upgrade
 * prompt before it routes to the login or main screen. The ad and login callbacks each set a flag
 * and call checkUpgradeAndProceed, which does nothing until both flags are set and runs only once.
 * A main-thread handler delays one step after login, and onDestroy clears it. The activity's
 * pause, resume, stop and destroy events are passed on to the loaded splash ad.
 */
package cn.torvevan.animcamera.ui.splash

import android.Manifest
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import androidx.appcompat.app.AlertDialog
import lib.common.base.helper.PermissionRequester
import lib.common.base.util.ScreenUtils
import cn.torvevan.animcamera.MyApplication
import cn.torvevan.animcamera.databinding.SplashActivityBinding
import cn.torvevan.animcamera.helper.Navigator
import cn.torvevan.animcamera.ui.dialog.LoadingDialog
import com.github.fendarel.ad.SplashAd
import com.tencent.mmkv.MMKV
import galbedex.lib.MKMP
import galbedex.lib.entity.AppInfo
import galbedex.lib.helper.AdHelper
import galbedex.lib.helper.UpgradeHelper2
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.ui.BaseSimpleBindingActivity
import galbedex.lib.utils.AppUtils

class SplashActivity : BaseSimpleBindingActivity<SplashActivityBinding>() {
    /**
     * Set by the ad-loaded callback so the lifecycle overrides and onDestroy can reach the ad; it
     * stays null if no ad loads.
     */
    private var splashAd: SplashAd? = null

    private val permissionRequester by lazy { PermissionRequester(this) }
    private val loadDialog by lazy { LoadingDialog(this) }

    /**
     * adFinished and loginChecked are the two conditions checkUpgradeAndProceed waits for;
     * upgradeChecked makes its body run only once.
     */
    private var adFinished = false
    private var loginChecked = false
    /**
     * Read by goToMain to choose between the login and main screens.
     */
    private var needLogin = false
    /**
     * Stays null unless the stored app info carries upgrade info, and then no update prompt is
     * shown.
     */
    private var upgradeHelper: UpgradeHelper2? = null
    private var upgradeChecked = false
    private val mainHandler = Handler(Looper.getMainLooper())

    private fun getRequiredPermissions(): ArrayList<String> {
        val permissions = ArrayList<String>()
        // The phone-state permission is only requested below API 29; on newer systems the list is
        // empty.
        if (android.os.Build.VERSION.SDK_INT < 29) {
            permissions.add(Manifest.permission.READ_PHONE_STATE)
        }
        return permissions
    }

    private fun checkPermissions(permissions: ArrayList<String>) {
        val mmKV = MMKV.defaultMMKV()
        // A missing key decodes as 0, so on first launch the elapsed time is large and the request
        // is made.
        val time = mmKV.decodeLong("deny_phone_permission")
        // Ask again only if not granted and the last refusal is more than an hour old
        if (permissionRequester.hasPermissions(permissions) || System.currentTimeMillis() - time <= 1000 * 60 * 60) {
            fetchAppInfo()
        } else {
            permissionRequester.checkAndRequest(permissions)
        }
    }

    private fun goToMain() {
        if (needLogin) {
            Navigator.goLogin(this)
        } else {
            Navigator.goMain(this)
        }
        // Finishing removes the splash screen from the back stack after navigating.
        finish()
    }

    private fun fetchAppInfo() {
        // The response is not inspected; the ad and login steps start whether or not the call
        // succeeded.
        MKMP.getInstance().api().getAppInfo(object : RespDataCallback<AppInfo> {
            override fun onResponse(success: Boolean, code: Int, msg: String, data: AppInfo?) {
                AdHelper.loadAndShowSplashAd(
                    this@SplashActivity,
                    binding.container, ScreenUtils.getScreenWidth(), false, 3000,
                    {
                        splashAd = it.ad
                    }, {
                        // Ad flow is over, whether it was shown or not; proceed if login is also
                        // done.
                        adFinished = true
                        checkUpgradeAndProceed()
                    }
                )
                // Auto-login runs while the ad is showing, so either one may finish first.
                tryAutoLogin()
            }

        })
    }

    private fun onPermissionsRefused(refusedPermission: List<String>) {
        // The refusal time is only stored when something was refused; the launch goes on either
        // way.
        if (refusedPermission.isNotEmpty()) {
            val mmKV = MMKV.defaultMMKV()
            mmKV.encode("deny_phone_permission", System.currentTimeMillis())
        }
        fetchAppInfo()
    }

    override fun getLayoutId() = cn.melmemex.imgmatting.R.layout.splash_activity

    /**
     * Logged in: fetch config, then wait 1000 ms before proceeding. Not logged in: proceed at once
     * with needLogin set.
     */
    private fun tryAutoLogin() {
        com.github.pelrivio.login.LoginHelper.autoLogin { loggedIn ->
            loginChecked = true
            needLogin = !loggedIn
            if (loggedIn) {
                MKMP.getInstance().api()
                    .getAppConfig(true) {
                        mainHandler.postDelayed({ checkUpgradeAndProceed() }, 1000L)
                    }
            } else {
                checkUpgradeAndProceed()
            }
        }
    }

    private fun checkUpgradeAndProceed() {
        // For example, if the ad ends first, loginChecked is still false and this returns; the
        // later login callback passes the check and runs the rest.
        if (!adFinished || !loginChecked || upgradeChecked) return
        upgradeChecked = true
        val uh = upgradeHelper
        if (uh != null) {
            val info = uh.getUpgradeInfo()
            if (uh.hasNew()) {
                val builder = AlertDialog.Builder(this)
                    .setTitle("发现新版本")
                // A forced update offers only exit or update, so there is no path to the main
                // screen.
                if (info.force == true) {
                    builder.setMessage("当前版本已被停止使用，请更新。")
                        .setNegativeButton("退出") { _, _ -> finish() }
                } else {
                    builder.setMessage("是否马上更新？")
                        .setNegativeButton("暂不") { _, _ -> goToMain() }
                }
                // Not cancelable, so the user must pick one of the buttons.
                builder.setPositiveButton("更新") { dialog, _ ->
                    onUpdateClick(dialog)
                }
                        .setCancelable(false)
                        .show()
                return
            }
        }
        // No update
        goToMain()
    }

    /**
     * Shows a progress dialog that cannot be dismissed and whose message onProgress updates; a
     * failed download shows a dialog that closes the activity.
     */
    private fun onUpdateClick(dialog: DialogInterface) {
        val downloadBuilder = AlertDialog.Builder(this)
            .setTitle("正在更新")
            .setMessage("下载进度：0%")
            .setCancelable(false)
            .show()
        // Only reached from the update dialog, which is shown only when upgradeHelper was
        // non-null.
        upgradeHelper!!.download(object : UpgradeHelper2.DownloadCallback() {
            override fun onFail(msg: String) {
                AlertDialog.Builder(this@SplashActivity)
                    .setMessage("更新失败")
                    .setNegativeButton("关闭") { _, _ -> finish() }
                    .setCancelable(false)
                    .show()
            }

            override fun onProgress(progress: Int) {
                downloadBuilder.setMessage("下载进度：$progress%")
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val mmi = MKMP.getInstance()
        // The SDK is set up in the config callback, separately from the launch sequence below.
        mmi.api().getAppConfig(true) { MyApplication.getInstance().initMobSdk() }

        binding.textView.text = "正在初始化..."

        // Refused permissions are recorded, then the flow goes on to fetchAppInfo.
        permissionRequester.setCallback {
            onPermissionsRefused(it)
        }

        val instance = MyApplication.getInstance()
        // First launch: show a loading dialog until the app-info response arrives, then the policy
        // dialog. Agreeing stores consent and goes on to the permission check; declining closes
        // the app.
        if (!instance.isPolicyAgreed()) {
            val dialog = PolicyDialog(this)
                .apply {
                    setListener { agree ->
                        if (agree) {
                            instance.agreePolicy()
                            checkPermissions(getRequiredPermissions())
                        } else {
                            finish()
                        }
                    }
                    setCancelable(false)
                }
            loadDialog.show()
            mmi.api().getAppInfo(object : RespDataCallback<AppInfo> {
                override fun onResponse(success: Boolean, code: Int, msg: String, data: AppInfo?) {
                    loadDialog.dismiss()
                    dialog.show()
                }
            })
        } else {
            // Consent already given: fire the app-info request without a callback and go straight
            // to the permission check.
            mmi.api().getAppInfo(null)
            checkPermissions(getRequiredPermissions())
        }
        // The helper is only created when the stored app info has upgrade info.
        AppUtils.getAppInfo()?.upgradeInfo?.let {
            upgradeHelper = UpgradeHelper2(this, it)
        }
    }

    override fun onDestroy() {
        // Releases the ad before the pending handler callbacks are cleared.
        splashAd?.destroy()
        // Cancel pending delayed callbacks
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Swallow back and home keys
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // The ad gets the same lifecycle events as the activity.
        splashAd?.onActivityPause()
    }

    override fun onResume() {
        super.onResume()
        splashAd?.onActivityResume()
    }

    override fun onStop() {
        super.onStop()
        splashAd?.onActivityStop()
    }
}
