/*
 * Hosts the app's main screen. It keeps three tab fragments in one container and shows the one
 * chosen by the view model's selectedTab. It also shows server notifications as dialogs, a review
 * prompt and several kinds of ads. Ad state lives in shared flags: showInstAdOnPayPage runs on an
 * EventBus pay-page event and sets those flags, and showPendingAd reads and clears them on each
 * resume for non-VIP users. backPressEnabled is cleared while an ad starts and is restored by ad
 * callbacks or delayed posts. onDestroy releases the image handlers and the ads, and may end the
 * process.
 */
package cn.melmemex.imgmatting.ui.main

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import galbedex.lib.entity.MyNotification
import galbedex.lib.helper.AdHelper
import galbedex.lib.iter.ReviewAlertCallback
import galbedex.lib.ui.BaseBindingActivity
import galbedex.lib.ui.permission.ExplainingPermissionRequester
import galbedex.lib.utils.AppUtils
import cn.melmemex.imgmatting.MyApplication
import cn.melmemex.imgmatting.R
import cn.melmemex.imgmatting.databinding.MainActivityBinding
import cn.melmemex.imgmatting.ui.BgRecyclerFragment
import cn.melmemex.imgmatting.ui.home.HomeFragment
import cn.melmemex.imgmatting.ui.mine.MineFragment
import cn.melmemex.imgmatting.util.ActivityNavigator
import cn.wandersnail.commons.base.ActivityStack
import cn.wandersnail.commons.util.g_2
import cn.wandersnail.commons.util.ToastUtils
import com.brivania.cartoonportrait.handler.ImageHandler
import com.brivania.cartoonportrait.handler.MattingImageHandler
import dialogs.ConfirmDialog
import dialogs.DialogController
import galbedex.lib.ui.LoadingDialog
import ad.config.FullInterstitialOption
import ad.config.InterstitialOption
import ad.config.RewardOption
import org.nordaren.easyads.AdListener
import org.nordaren.easyads.base.AdObject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import kotlin.system.exitProcess

/**
 * 描述：app主页
 */
class MainActivity : BaseBindingActivity<MainViewModel, MainActivityBinding>() {
    /**
     * Fragments in tab order: home, background, mine. The index matches the selectedTab value
     * passed to switchFragment.
     */
    private var fragments: Array<Fragment?>? = null
    private lateinit var permissionRequester: ExplainingPermissionRequester
    /**
     * Destroyed before each reward ad request and again in onDestroy.
     */
    internal var payPageAd: AdObject? = null
    /**
     * Full-screen ad that showInstAdOnPayPage loads without showing; showPendingAd shows it on a
     * later resume.
     */
    internal var instAd: AdObject? = null
    internal var interstitialAd: AdObject? = null
    /**
     * Set by showInstAdOnPayPage and read once by showPendingAd, which clears both after it starts
     * the splash ad screen.
     */
    private var splashAdShowing = false
    private var adReady = false
    /**
     * True while a full-screen ad load is in progress, which blocks a second load until onReady or
     * onLoadFail clears it.
     */
    internal var instAdShowing = false
    /**
     * Marks that the loaded instAd should be shown at the next resume.
     */
    internal var rewardAdPending = false
    /**
     * While true, showInstAdOnPayPage skips its ten-minute splash check. showPendingAd sets it
     * true after starting the splash screen and false after showing instAd.
     */
    private var firstSplashCheck = true
    /**
     * onBackPressed ignores Back while this is false, so Back can't interrupt an ad that is
     * starting.
     */
    internal var backPressEnabled = true
    internal val loadingDialog: LoadingDialog by lazy { LoadingDialog(this) }


    /**
     * Returns permissionRequester.f for the camera permission. When that is false it shows a
     * non-cancelable explanation whose confirm button starts the request, and it still returns
     * false for this call.
     */
    fun checkCameraPermission(): Boolean {
        val perms = mutableListOf(Manifest.permission.CAMERA)
        val canCamera = permissionRequester.f(perms)
        if (!canCamera) {
            // Sets the text the requester's own dialog uses before the request starts.
            permissionRequester.getDialog().setMessageText(
                "相机权限用于拍照，进行抠图、换背景等操作"
            )
            ConfirmDialog(this)
                .setContentText("APP需要相机权限用于拍照，进行抠图、换背景等操作")
                .setNegativeAction("取消", null)
                .setPositiveAction("去授权"){
                    permissionRequester.checkAndRequest(perms)
                }
                .setCancelable(false)
                .show()
        }
        return canCamera
    }
    override fun getLayoutId(): Int {
        return R.layout.main_activity
    }

    override fun getViewModelClass(): Class<MainViewModel> {
        return MainViewModel::class.java
    }

    override fun onBackPressed() {
        if (backPressEnabled) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        permissionRequester = ExplainingPermissionRequester(this)
        // The request result is not handled here.
        permissionRequester.setCallback {  }
        initFragments(savedInstanceState)
        // Each tab change shows the matching fragment and hides the others.
        viewModel.selectedTab.observe(this) { integer -> switchFragment(integer) }
        // The guard is needed because EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // 评价提醒
        AppUtils.checkAndShowReviewAlert(this, 7, object : ReviewAlertCallback {
            override fun goPay() {
                ActivityNavigator.startPay(this@MainActivity)
            }

            override fun watchAd() {
                showPostponeVipDialog()
            }
        })
        // One dialog is shown per notification, all at the same time. "已读" records the id through
        // addUnreadId, and the id is asserted non-null there.
        viewModel.notifications.observe(this) { list: List<MyNotification>? ->
            if (!list.isNullOrEmpty()) {
                for (notification in list) {
                    val builder = AlertDialog.Builder(this)
                        .setTitle(notification.title)
                        .setMessage(notification.content)
                        .setCancelable(false)
                        .setPositiveButton("已读") { _: DialogInterface?, _: Int -> viewModel.addUnreadId(notification.id!!) }
                        .setNegativeButton("关闭", null)
                    if (!notification.extras.isNullOrBlank()) {
                        // If the extras aren't valid JSON, an empty object is used, so no detail
                        // button is added.
                        val json = try { JSONObject(notification.extras!!) } catch (e: org.json.JSONException) { JSONObject() }
                        val detailUrl = json.optString("detailUrl")
                        if (!detailUrl.isBlank()) {
                            var text = json.optString("detailBtnText")
                            if (text.isBlank()) {
                                text = "查看详情"
                            }
                            builder.setNeutralButton(text) { _: DialogInterface?, _: Int ->
                                if (json.optBoolean("openDetailUrlOutside")) {
                                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(detailUrl)))
                                } else {
                                    ActivityNavigator.startWebView(this, detailUrl, "")
                                }
                            }
                        }
                    }
                    builder.show()
                }
            }
        }
        // Runs on every creation of the activity, including recreation.
        showInterstitialAd()
    }

    /**
     * 初始化Fragment
     */
    private fun initFragments(savedInstanceState: Bundle?) {
        // On a fresh start the three fragments are added under fixed tags. After recreation the
        // FragmentManager has already restored them, so they are looked up by the same tags rather
        // than added twice. The casts throw if a tag is missing.
        val homeFragment: HomeFragment
        val bgRecyclerFragment: BgRecyclerFragment
        val mineFragment: MineFragment
        if (savedInstanceState == null) {
            //初始化Fragment
            homeFragment = HomeFragment()
            bgRecyclerFragment = BgRecyclerFragment()
            mineFragment = MineFragment()
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.container, homeFragment, "Home")
            transaction.add(R.id.container, bgRecyclerFragment, "Background")
            transaction.add(R.id.container, mineFragment, "Mine")
            transaction.commit()
        } else {
            //获取已加到activity的Fragment
            homeFragment = supportFragmentManager.findFragmentByTag(
                "Home"
            ) as HomeFragment
            bgRecyclerFragment =
                supportFragmentManager.findFragmentByTag("Background") as BgRecyclerFragment
            mineFragment = supportFragmentManager.findFragmentByTag(
                "Mine"
            ) as MineFragment
        }
        fragments = arrayOf(homeFragment, bgRecyclerFragment, mineFragment)
    }

    override fun onResume() {
        super.onResume()
        // Each resume checks the flags set by showInstAdOnPayPage, but only for non-VIP users.
        if (!AppUtils.isVip) {
            showPendingAd()
        }
    }

    override fun onDestroy() {
        ImageHandler.getInstance().release()
        MattingImageHandler.getInstance().release()
        EventBus.getDefault().unregister(this)
        payPageAd?.let {
            it.destroy()
        }
        interstitialAd?.let {
            it.destroy()
        }
        instAd?.let {
            it.destroy()
        }
        super.onDestroy()
        // One second after destruction, if ActivityStack.getInstance().g() is empty, the process
        // exits with code 0.
        Handler(Looper.getMainLooper()).postDelayed({
            if (ActivityStack.getInstance().g().isEmpty()) {
                exitProcess(0)
            }
        }, 1000)
    }

    /**
     * Runs on the main thread for string actions posted to EventBus. Actions not listed are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(action: String) {
        when(action){
            "galbedex.lib.ACTION_ON_SHOW_SPLASH_AD" -> {
                ActivityNavigator.startSplashAd(this)
            }
            "galbedex.lib.ACTION_ON_FORCED_TO_GO_OFFLINE",
            "galbedex.lib.ACTION_ON_RELOGIN_REQUIRED" -> {
                // The 300 ms delay and the finishing check keep the login screen from starting
                // over an activity that is closing.
                binding.container.postDelayed({
                    if (!isFinishing && !isDestroyed) {
                        ActivityNavigator.startLogin(this, true)
                    }
                }, 300)
            }
            "cn.melmemex.imgmatting.ACTION_ON_PAY_PAGE_OPENED" -> {
                showInstAdOnPayPage()
            }
        }
    }

    private fun showInstAdOnPayPage() {
        // If instAd is already ready, nothing changes; showPendingAd will show it.
        if (instAd != null && instAd!!.isReady) {
            return
        }
        // decodeLong returns 0 for a missing key, so the elapsed time becomes very large. Example:
        // a splash 11 minutes ago with firstSplashCheck false gives 660000 > 600000, so the splash
        // screen is queued and no full-screen ad is loaded.
        val splashMillis = MyApplication.mmkv().decodeLong("main_splash_ad_showing_millis")
        if (System.currentTimeMillis() - splashMillis > 10 * 60 * 1000 && !firstSplashCheck) {
            splashAdShowing = true
            adReady = false
            rewardAdPending = false
            return
        }

        val instAdMillis = MyApplication.mmkv().decodeLong("main_inst_ad_showing_millis")
        // A new ad is loaded only if none closed in the last 10 minutes (onClose writes that time)
        // and no load is running. Otherwise adReady queues the splash screen.
        if (System.currentTimeMillis() - instAdMillis > 10 * 60 * 1000 && !instAdShowing) {
            adReady = false
            splashAdShowing = false
            instAdShowing = true
            rewardAdPending = true
            if (instAd != null) instAd!!.destroy()
            instAd = null
            val option: FullInterstitialOption = FullInterstitialOption()
            option.setShowLoading(true)
            option.setLoadingDialog(DialogController(this))
            // Load only: the ad is kept in instAd and shown later by showPendingAd.
            option.setLoadOnly(true)
            option.setListener(object : AdListener {
                override fun onLoad(ad: AdObject) {
                    instAd = ad
                }

                // A failed load resets the flags, so a later pay-page event can try again.
                override fun onLoadFail(ad: AdObject?) {
                    ad?.destroy()
                    backPressEnabled = true
                    instAd = null
                    rewardAdPending = false
                    instAdShowing = false
                }


                override fun onShow(ad: AdObject) {
                    loadingDialog.dismiss()
                }

                override fun onClose(ad: AdObject) {
                    backPressEnabled = true
                    loadingDialog.dismiss()
                    MyApplication.mmkv()
                        .encode("main_inst_ad_showing_millis", System.currentTimeMillis())
                }

                override fun onReady(ad: AdObject) {
                    // Ends the in-progress state. The early return above keeps a ready ad from
                    // being replaced.
                    instAdShowing = false
                }

                override fun onShowFail(ad: AdObject, msg: String) {
                    ad.destroy()
                    loadingDialog.dismiss()
                    backPressEnabled = true
                    instAd = null
                }
            })
            AdHelper.showFullVideo(this, option)
        } else {
            adReady = true
        }
    }

    /**
     * 切换Fragment
     * @param position 位置
     */
    private fun switchFragment(position: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        if (fragments != null) {
            var i = 0
            for (fragment in fragments!!) {
                if (fragment != null) {
                    if (i == position) {
                        transaction.show(fragment)
                    } else {
                        transaction.hide(fragment)
                    }
                }
                i++
            }
        }
        //可在FragmentActivity#onSaveInstanceState之后提交事务
        transaction.commitAllowingStateLoss()
    }

    /**
     * Skipped when ads are disabled. Otherwise Back is blocked for up to 3 s while the
     * interstitial loads; a close, a load failure or a show failure restores it sooner.
     */
    private fun showInterstitialAd() {
        if (MyApplication.getInstance().isAdDisabled()) {
            return
        }
        backPressEnabled = false
        if (interstitialAd != null) {
            interstitialAd!!.destroy()
        }
        binding.container.postDelayed({ backPressEnabled = true }, 3000)
        val option: InterstitialOption = InterstitialOption()
        option.setShowLoading(true)
        option.setListener(object : AdListener {
            override fun onLoad(ad: AdObject) {
                interstitialAd = ad
            }

            override fun onClose(ad: AdObject) {
                backPressEnabled = true
            }

            override fun onShowFail(ad: AdObject, msg: String) {
                backPressEnabled = true
            }

            override fun onLoadFail(ad: AdObject?) {
                backPressEnabled = true
            }
        })
        AdHelper.showInterstitial(this, option)
    }

    /**
     * Offers a reward ad that extends VIP, with two limits: the count stored under countKey and a
     * 45 s gap since the last confirmed watch.
     */
    fun showPostponeVipDialog() {
        // The count key is the prefix followed by g_2.u of the current time. decodeInt gives 0 for
        // a missing key, so each new key starts at zero.
        val countKey = "postponevip_" + g_2.u(System.currentTimeMillis())
        val mmkv = MyApplication.getAutoKeyMmkv()
        val postponeCount = mmkv.decodeInt(countKey)
        //每日最多观看10次广告
        if (postponeCount >= 10) {
            ToastUtils.showShort("今日延期次数已用完，请明日再来")
            return
        }
        val lastClickTime = mmkv.decodeLong("postponevip_last_time")
        // Example: a watch confirmed 30 s ago gives 30000 < 45000, so only the warning dialog
        // appears.
        if (System.currentTimeMillis() - lastClickTime < 45000) {
            AlertDialog.Builder(this)
                .setMessage("您的操作太快了，请至少间隔1分钟再来")
                .setPositiveButton("知道了", null).show()
            return
        }
        AlertDialog.Builder(this)
            .setMessage("观看视频广告可随机获得0.2~5天的VIP延期时间")
            .setPositiveButton("立即观看") { _, _ ->
                mmkv.encode("postponevip_last_time", System.currentTimeMillis(), 60 * 60)
                payPageAd?.destroy()
                val option: RewardOption = RewardOption()
                option.setShowLoading(true)
                option.setVerifyReward(true)
                option.setLoadingDialog(DialogController(this))
                // The listener receives the key and the count read above.
                option.setListener(AdEventListener(mmkv, countKey, postponeCount, this))
                AdHelper.showReward(this, option)
            }.setNegativeButton("取消", null).show()
    }

    private fun showPendingAd() {
        // A queued splash screen takes priority: it is started with adReady and the flags are
        // reset. A loaded instAd is shown only when no splash is queued.
        if (splashAdShowing || adReady) {
            ActivityNavigator.startSplashAd(this, adReady)
            backPressEnabled = false
            binding.container.postDelayed({ backPressEnabled = true }, 1000)
            splashAdShowing = false
            adReady = false
            firstSplashCheck = true
        } else if (rewardAdPending && instAd != null) {
            rewardAdPending = false
            backPressEnabled = false
            loadingDialog.show()
            val ad = instAd!!
            if (ad.isReady) {
                ad.show()
            } else {
                // If the ad isn't ready yet, a background thread polls every 50 ms for up to 3 s.
                // It then shows the ad on the UI thread only if the ad became ready; otherwise the
                // ad is left unshown.
                MyApplication.getInstance().getExecutor().execute {
                    //尝试等待3s，实在不行只能放弃
                    val begin = System.currentTimeMillis()
                    while (System.currentTimeMillis() - begin < 3000 && !ad.isReady) {
                        Thread.sleep(50)
                    }
                    this.runOnUiThread {
                        if (ad.isReady) {
                            ad.show()
                        }
                    }
                }
            }
            // After 3 s, Back is restored and the loading dialog is closed, whatever the ad did.
            binding.container.postDelayed({
                backPressEnabled = true
                loadingDialog.dismiss()
            }, 3000)
            firstSplashCheck = false
        }
    }
}
