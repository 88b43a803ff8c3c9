/*
 * Contract for one ad platform, exposed as an ARouter IProvider with an IWeight. It is initialized
 * with an account, a controller, a weight, a channel and a logger, then queried for each ad type
 * and asked to create ad instances.
 */
package com.github.fendarel.ad

import android.app.Activity
import android.app.Application
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.template.IProvider

interface PlatformAdProvider : IProvider, IWeight {
    fun account(): AdAccount

    val initState: Int

    /**
     * 各平台的初始化逻辑
     */
    fun initialize(
        application: Application,
        controller: AdController,
        account: AdAccount,
        weight: Int,
        channel: String,
        logger: AdLogger
    )

    /**
     * Check this before calling a create method; each create method can also return null.
     */
    fun isAdSupported(type: String): Boolean

    fun createBannerAd(activity: Activity, container: ViewGroup): BannerAd?

    fun createInstlAd(activity: Activity): InstlAd?

    fun createNativeAd(activity: Activity, width: Int): NativeAd?

    fun createRewardVideoAd(activity: Activity, loadDialog: ILoadingDialog): RewardVideoAd?

    fun createSplashAd(activity: Activity, container: ViewGroup, height: Int): SplashAd?
}
