/*
 * Adapts the TTAdSdk to the shared PlatformAdProvider contract. initialize stores the account,
 * weight and logger, builds a TTAdConfig from the account and the AdController, and starts the SDK
 * with a callback. That callback later records the outcome in initState, which getInitState
 * reports and which every create method checks before building a platform ad object from the
 * stored account and logger. Because the result arrives through the callback, create calls return
 * null until the success callback has run, and also after a failure.
 */
package com.github.ad.bytedance

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.github.fendarel.ad.AdAccount
import com.github.fendarel.ad.AdController
import com.github.fendarel.ad.AdLogger
import com.github.fendarel.ad.BannerAd
import com.github.fendarel.ad.ILoadingDialog
import com.github.fendarel.ad.InstlAd
import com.github.fendarel.ad.NativeAd
import com.github.fendarel.ad.PlatformAdProvider
import com.github.fendarel.ad.RewardVideoAd
import com.github.fendarel.ad.SplashAd

/**
 * The ARouter path lets the host look this provider up by route rather than by class.
 */
@Route(path = "/bytedancead/provider")
class ByteDanceAdProvider : PlatformAdProvider {

    /**
     * Set only in initialize, and it is lateinit, so reading it through account() or a create
     * method before then throws.
     */
    private lateinit var account: AdAccount

    /**
     * Priority weight reported by weightValue; it stays 1 until initialize supplies the caller's
     * value.
     */
    private var weight = 1

    private lateinit var logger : AdLogger

    /**
     * Holds -1 until the SDK callback fires, then 0 on failure or 1 on success; only 1 lets the
     * create methods build ads.
     */
    private var initState = -1

    override fun init(context: Context?) = Unit

    override fun initialize(
        application: Application,
        controller: AdController,
        account: AdAccount,
        weight: Int,
        channel: String,
        logger: AdLogger
    ) {
        this.account = account
        this.weight = weight
        this.logger = logger
        val config = TTAdConfig.Builder()
            .appId(account.unionAppId)
            .useTextureView(false)
            .appName(account.unionAppName)
            .titleBarTheme(1)
            .allowShowNotify(true)
            .supportMultiProcess(controller.supportMultiProcess())
            .directDownloadNetworkType()
            .debug(logger.enabled)

        // The wrapper is attached before build, so the built config carries the host's privacy
        // answers.
        config.customController(ByteDanceCustomController(controller))
        // This call can return before initialisation finishes, and initState changes only when one
        // of these callbacks runs.
        TTAdSdk.init(application, config.build(), object : TTAdSdk.InitCallback{
            override fun fail(code: Int, message: String?) {
                initState = 0
                logger.e("穿山甲初始化失败：$message，name = ${account.unionAppName}，appId = ${account.unionAppId}")
            }

            override fun success() {
                initState = 1
                logger.d("穿山甲初始化成功，name = ${account.unionAppName}，appId = ${account.unionAppId}")
            }

        })
    }

    override fun weightValue() = weight

    override fun getInitState() : Int {
        return initState
    }

    /**
     * Reports every type as supported, banner included, unlike the KuaiShou provider.
     */
    override fun isAdSupported(type: String): Boolean {
        return true
    }

    override fun account(): AdAccount {
        return account
    }

    override fun createRewardVideoAd(activity: Activity, loadDialog: ILoadingDialog): RewardVideoAd? {
        // Every create method has this guard: with initState at -1 or 0 the caller gets null
        // instead of an ad.
        if(initState != 1) {
            return null
        }
        return ByteDanceRewardVideoAd(
            account,
            activity,
            loadDialog,
            logger
        )
    }

    override fun createBannerAd(activity: Activity, container: ViewGroup): BannerAd? {
        if(initState != 1) {
            return null
        }
        return ByteDanceBannerAd(
            account,
            activity,
            container,
            logger
        )
    }

    override fun createInstlAd(activity: Activity): InstlAd? {
        if(initState != 1) {
            return null
        }
        return ByteDanceInstlAd(
            account,
            activity,
            logger
        )
    }

    override fun createSplashAd(activity: Activity, container: ViewGroup, height: Int): SplashAd? {
        if(initState != 1) {
            return null
        }
        return ByteDanceSplashAd(
            account,
            activity,
            container,
            height,
            logger
        )
    }

    override fun createNativeAd(activity: Activity, width: Int): NativeAd? {
        if(initState != 1) {
            return null
        }
        return ByteDanceNativeAd(
            account,
            activity,
            width,
            logger
        )
    }
}
