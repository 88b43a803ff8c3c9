/*
 * Starts loading one banner ad once a provider has produced an AdBean, or reports failure at once
 * when none was produced. On success it attaches a BannerAdStateListener carrying the same shared
 * provider list, start time and timeout, so a later load failure can retry with the remaining
 * providers.
 */
package com.github.fendarel.ad

import android.app.Activity
import android.view.ViewGroup

internal class AdProviderLoadAndShowBannerAdClosure constructor(
  private val loadTimeout: Int,
  private val listener: AdStateListener?,
  private val adProvider: AdProvider,
  private val onAdLoad: (AdBean<BannerAd>) -> Unit,
  private val ads: MutableList<PlatformAdProvider>,
  private val startTime: Long,
  private val activity: Activity,
  private val container: ViewGroup,
  private val force: Boolean
) : (AdBean<BannerAd>?) -> Unit {

  override fun invoke(bean: AdBean<BannerAd>?) {
    // A null bean and a bean without an ad both count as failure, and no retry is attempted from
    // here.
    if (bean?.ad == null) {
      listener?.onLoadFail()
      adProvider.logger.e("BannerAd加载失败")
    } else {
      // The listener is attached before load() so events raised by the load reach it.
      bean.ad.adStateListener = (
        BannerAdStateListener(
          onAdLoad = onAdLoad,
          bean = bean,
          listener = listener,
          ads = ads,
          startTime = startTime,
          loadTimeout = loadTimeout,
          adProvider = adProvider,
          activity = activity,
          container = container,
          force = force
        )
      )
      bean.ad.loadTimeoutMillis = loadTimeout.toLong()
      bean.ad.load()
    }
  }
}
