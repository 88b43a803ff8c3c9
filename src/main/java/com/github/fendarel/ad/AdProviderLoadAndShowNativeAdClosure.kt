/*
 * Starts loading native ads from the AdBean a provider produced, or reports onFail when there is
 * no ad. On success it attaches a NativeAdStateListener so later failures can fall back to the
 * remaining providers within the same time budget.
 */
package com.github.fendarel.ad

import android.app.Activity

internal class AdProviderLoadAndShowNativeAdClosure constructor(
  private val loadTimeout: Int,
  private val count: Int,
  private val listener: NativeAd.Listener?,
  private val adProvider: AdProvider,
  private val onAdLoad: (AdBean<NativeAd>) -> Unit,
  private val ads: MutableList<PlatformAdProvider>,
  private val startTime: Long,
  private val activity: Activity,
  private val width: Int,
  private val force: Boolean
) : (AdBean<NativeAd>?) -> Unit {

  override fun invoke(bean: AdBean<NativeAd>?) {
    if (bean?.ad == null) {
      listener?.onFail()
      adProvider.logger.e("NativeAd加载失败")
    } else {
      // This uses NativeAd.Listener rather than AdStateListener, so failure arrives through
      // onFail.
      bean.ad.listener = (
        NativeAdStateListener(
          onAdLoad = onAdLoad,
          bean = bean,
          listener = listener,
          ads = ads,
          startTime = startTime,
          loadTimeout = loadTimeout,
          adProvider = adProvider,
          activity = activity,
          width = width,
          force = force,
          count = count
        )
      )
      bean.ad.loadTimeoutMillis = loadTimeout.toLong()
      // count goes both to load and into the listener, so a retry asks the next provider for the
      // same number of ads.
      bean.ad.load(count)
    }
  }
}
