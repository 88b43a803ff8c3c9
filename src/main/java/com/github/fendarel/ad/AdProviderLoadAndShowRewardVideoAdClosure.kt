/*
 * Starts a reward video attempt from the AdBean a provider produced. It attaches a
 * RewardVideoAdStateListener that keeps the loading dialog, the orientation and the shared
 * provider list for retries, then loads and shows in one call.
 */
package com.github.fendarel.ad

import android.app.Activity

internal class AdProviderLoadAndShowRewardVideoAdClosure constructor(
  private val callback: RewardVideoAd.Callback?,
  private val loadTimeout: Int,
  private val vertical: Boolean,
  private val ads: MutableList<PlatformAdProvider>,
  private val startTime: Long,
  private val adProvider: AdProvider,
  private val activity: Activity,
  private val loadDialog: ILoadingDialog,
  private val force: Boolean
) : (AdBean<RewardVideoAd>?) -> Unit {

  override fun invoke(bean: AdBean<RewardVideoAd>?) {
    if (bean?.ad == null) {
      // Failure without an ad passes null to onLoadFail, and nothing is logged here.
      callback?.onLoadFail(null)
    } else {
      // The timeout is set before the listener is attached, and both happen before loadAndShow,
      // where events can begin.
      bean.ad.loadTimeoutMillis = loadTimeout.toLong()
      bean.ad.adStateListener = (
        RewardVideoAdStateListener(
          bean = bean,
          callback = callback,
          ads = ads,
          startTime = startTime,
          loadTimeout = loadTimeout,
          adProvider = adProvider,
          activity = activity,
          loadDialog = loadDialog,
          vertical = vertical,
          force = force
        )
      )
      bean.ad.loadAndShow(vertical)
    }
  }
}
