/*
 * Receives the result of a splash ad load and either finishes or shows the ad. If there is no ad
 * it calls onFinish. Otherwise it attaches a state listener built from onAdLoad and the bean, then
 * shows the ad with a callback that carries the remaining ads list, start time, timeout and layout
 * arguments.
 */
package com.github.fendarel.ad

import android.app.Activity
import android.view.ViewGroup

internal class AdProviderLoadAndShowSplashAdClosure(
    private val onFinish: () -> Unit,
    private val onAdLoad: (AdBean<SplashAd>) -> Unit,
    private val container: ViewGroup,
    private val ads: MutableList<PlatformAdProvider>,
    private val startTime: Long,
    private val timeoutDefault: Int,
    private val adProvider: AdProvider,
    private val activity: Activity,
    private val height: Int,
    private val force: Boolean,
) : Function1<AdBean<SplashAd>?, Unit> {
    override fun invoke(ad_bean: AdBean<SplashAd>?) {
        // A null bean and a bean with a null ad both take the finish path, so nothing is shown.
        if (ad_bean?.ad == null) {
            onFinish()
        } else {
            // The listener is attached before show() is called.
            ad_bean.ad.adStateListener = AdProviderLoadAndShowSplashAdClosure1x1(onAdLoad, ad_bean)
            ad_bean.ad.show(
                AdProviderLoadAndShowSplashAdClosure1x2(
                    onFinish,
                    container,
                    ad_bean,
                    ads,
                    startTime,
                    timeoutDefault,
                    adProvider,
                    activity,
                    height,
                    force,
                    onAdLoad,
                )
            )
        }
    }
}
