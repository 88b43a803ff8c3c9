/*
 * Adapts KsAdSDK to the PlatformAdProvider contract. initialize stores the account, weight and
 * logger, builds an SdkConfig with a KuaiShouCustomController, applies the controller's
 * recommendation flags and starts the SDK. KsAdSDK.init returns a Boolean, so initState is settled
 * by the time initialize returns. Each create method except createBannerAd checks that state and
 * returns null unless it is 1, and banner ads are never produced.
 */
package com.github.ad.kuaishou

import android.app.Activity
import android.app.Application
import android.content.Context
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
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.SdkConfig

@Route(path = "/kuaishouad/provider")
class KuaiShouAdProvider : PlatformAdProvider {

    private lateinit var account: AdAccount

    private var weight = 1

    /**
     * Holds -1 before initialize, then 1 or 0 from the Boolean that KsAdSDK.init returned.
     */
    private var initState = -1

    private lateinit var logger: AdLogger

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

        val config = SdkConfig.Builder()
                .appId(account.unionAppId)
                .appName(account.unionAppName?:"Android tool app")
                .showNotification(true)
                .debug(logger.enabled)

        config.customController(KuaiShouCustomController(controller))
        // Both recommendation switches are applied before KsAdSDK.init runs.
        KsAdSDK.setPersonalRecommend(controller.isPersonalAdsEnabled())
        KsAdSDK.setProgrammaticRecommend(controller.isProgrammaticAdsEnabled())
        // A true result maps to 1 and false to 0; the log line below is written either way and
        // does not record which.
        initState = if(KsAdSDK.init(application, config.build())) 1 else 0
        logger.d("快手联盟初始化，appid = ${account.unionAppId}")
    }

    override fun weightValue() = weight

    override fun getInitState() : Int {
        return initState
    }

    /**
     * Only the exact string banner is refused: isAdSupported("banner") is false, while any other
     * type, even an unknown one, is true, which matches createBannerAd always returning null.
     */
    override fun isAdSupported(type: String): Boolean {
        return type != "banner"
    }

    override fun account(): AdAccount {
        return account
    }

    /**
     * Like the other create methods, this yields null while initState is -1 or 0.
     */
    override fun createRewardVideoAd(activity: Activity, loadDialog: ILoadingDialog): RewardVideoAd? {
        if(initState != 1) {
            return null
        }
        return KuaiShouRewardVideoAd(
            account,
            activity,
            loadDialog,
            logger
        )
    }

    override fun createBannerAd(activity: Activity, container: ViewGroup): BannerAd? {
        // 快手联盟暂无banner广告
        return null
    }

    override fun createInstlAd(activity: Activity): InstlAd? {
        if(initState != 1) {
            return null
        }
        return KuaiShouInstlAd(
            account,
            activity,
            logger
        )
    }

    override fun createSplashAd(activity: Activity, container: ViewGroup, height: Int): SplashAd? {
        if(initState != 1) {
            return null
        }
        return KuaiShouSplashAd(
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
        return KuaiShouNativeAd(
            account,
            activity,
            width,
            logger
        )
    }
}
