/*
 * Turns the AdBean for an interstitial ad into a running attempt. With no ad it reports failure at
 * once. Otherwise it attaches an InstlAdStateListener that holds the shared provider list, the
 * start time and the display flags, and then asks the ad to show. The listener handles any
 * retries.
 */
package com.github.fendarel.ad

import android.app.Activity

internal class AdProviderLoadAndShowInstlAdClosure constructor(
  private val loadTimeout: Int,
  private val fullScreen: Boolean,
  private val vertical: Boolean,
  private val callback: AdStateListener?,
  private val adProvider: AdProvider,
  private val onAdLoad: (AdBean<InstlAd>) -> Unit,
  private val ads: MutableList<PlatformAdProvider>,
  private val startTime: Long,
  private val activity: Activity,
  private val force: Boolean
) : (AdBean<InstlAd>?) -> Unit {

  override fun invoke(bean: AdBean<InstlAd>?) {
    if (bean?.ad == null) {
      callback?.onLoadFail()
      adProvider.logger.e("InstlAd加载失败")
    } else {
      bean.ad.adStateListener = (
        InstlAdStateListener(
          onAdLoad = onAdLoad,
          bean = bean,
          callback = callback,
          ads = ads,
          startTime = startTime,
          loadTimeout = loadTimeout,
          adProvider = adProvider,
          activity = activity,
          fullScreen = fullScreen,
          vertical = vertical,
          force = force
        )
      )
      bean.ad.loadTimeoutMillis = loadTimeout.toLong()
      // Show is called directly with no separate load call. The listener's onLoad is what passes
      // the bean to onAdLoad.
      bean.ad.show(fullScreen, vertical)
    }
  }
}
