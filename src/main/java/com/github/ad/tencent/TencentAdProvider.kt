/*
 * Connects the Tencent ad SDK to the platform's PlatformAdProvider interface. initialize stores
 * the account, weight and logger, sets personalization and channel, starts the SDK, then sets
 * initState to 1 and starts the error-code load. Each create method returns null until initState
 * is 1. Calling one before initialize therefore yields no ad instead of reading the unset lateinit
 * fields.
 */
package com.github.ad.tencent

import android.app.Application
import android.content.Context
import android.app.Activity
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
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
import com.qq.e.comm.managers.GDTAdSdk
import com.qq.e.comm.managers.setting.GlobalSetting

@Route(path = "/tencentad/provider")
class TencentAdProvider : PlatformAdProvider {
    /** 广告配置信息  */
    private lateinit var account: AdAccount
    private lateinit var logger: AdLogger

    /**
     * Stays 1 until initialize replaces it with the caller's weight.
     */
    private var weight = 1

    override fun account(): AdAccount {
        return account
    }

    override fun init(context: Context?) {}

    /**
     * Reports support for every ad type, whatever the type string.
     */
    override fun isAdSupported(type: String): Boolean {
        return true
    }

    override fun weightValue(): Int {
        return weight
    }

    override fun createBannerAd(activity: Activity, container: ViewGroup): BannerAd? {
        return if (initState != 1) null else BannerAdImpl(account, activity, container, logger)
    }

    override fun createInstlAd(activity: Activity): InstlAd? {
        return if (initState != 1) null else InstlAdImpl(account, activity, logger)
    }

    override fun createNativeAd(activity: Activity, width: Int): NativeAd? {
        return if (initState != 1) null else NativeAdImpl(account, activity, width, logger)
    }

    override fun createRewardVideoAd(
        activity: Activity,
        loadDialog: ILoadingDialog
    ): RewardVideoAd? {
        return if (initState != 1) null else RewardVideoAdImpl(
            account,
            activity,
            loadDialog,
            logger
        )
    }

    override fun createSplashAd(
        activity: Activity,
        container: ViewGroup,
        height: Int
    ): SplashAd? {
        return if (initState != 1) null else SplashAdImpl(
            account,
            activity,
            container,
            height,
            logger
        )
    }

    /**
     * 初始化
     *
     * @param application Application
     * @param controller  AdController
     * @param account     AdAccount
     * @param weight      Int
     * @param channel     String
     * @param logger      AdLogger
     */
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
        // 设置是否开启个性化推荐（Personalized Ads）：
        // 在调用 SDK 初始化接口 GDTAdSdk.init() 前进行设置，可设置为开启或者关闭个性化推荐
        GlobalSetting.setPersonalizedState(if (controller.isPersonalAdsEnabled) 1 else 0)
        // The account's unionAppId is passed as the SDK app id.
        GDTAdSdk.init(application, account.unionAppId)
        // 按渠道名设置优量汇渠道号，未知渠道为 999
        val channelInfo: Int = when (channel) {
            "oppo" -> 6
            "vivo" -> 7
            "huawei" -> 8
            "tencent" -> 9
            "xiaomi" -> 10
            "baidu" -> 12
            "meizu" -> 13
            else -> 999
        }
        GlobalSetting.setChannel(channelInfo)
        GDTAdSdk.getGDTAdManger()
        // Set only after the SDK calls above. If any of them throws, initState stays -1 and every
        // create method keeps returning null.
        initState = 1
        // The table loads asynchronously, so errors reported soon after startup may be described
        // without it.
        ErrorUtil.loadErrorCodes()
        logger.d("优量汇初始化，appid = " + account.unionAppId)
    }

    override fun getInitState(): Int {
        return initState
    }

    /**
     * -1 means not yet initialized and 1 means initialized. This class sets no other value.
     */
    private var initState = -1
}
