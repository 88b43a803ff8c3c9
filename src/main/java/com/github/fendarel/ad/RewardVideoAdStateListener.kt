/*
 * Handles load failure for a reward video ad by destroying it, dropping its provider and retrying
 * the remaining providers within the shared time budget. The loading dialog and orientation are
 * kept for the retry. Click, dismiss and load events are not passed to the caller here.
 */
package com.github.fendarel.ad

import android.app.Activity

internal class RewardVideoAdStateListener constructor(
  private val bean: AdBean<RewardVideoAd>,
  private val callback: RewardVideoAd.Callback?,
  private val ads: MutableList<PlatformAdProvider>,
  private val startTime: Long,
  private val loadTimeout: Int,
  private val adProvider: AdProvider,
  private val activity: Activity,
  private val loadDialog: ILoadingDialog,
  private val vertical: Boolean,
  private val force: Boolean
) : AdStateListener {

  override fun onClicked() {
  }

  override fun onDismiss() {
  }

  override fun onLoad() {
    super.onLoad()
  }

  override fun onLoadFail() {
    bean.ad?.destroy()
    ads.remove(bean.provider)
    val nowTime = System.currentTimeMillis()
    if (nowTime - startTime < loadTimeout) {
      adProvider.loadAndShowRewardVideoAd(
        list = ads,
        startTime = startTime,
        activity = activity,
        loadDialog = loadDialog,
        vertical = vertical,
        force = force,
        loadTimeout = loadTimeout,
        callback = callback
      )
    } else {
      // When the budget has run out, the callback receives this bean's ad, which may be null.
      callback?.onLoadFail(bean.ad)
    }
  }

  /**
   * Once the ad shows, the caller's callback is assigned onto the ad itself.
   */
  override fun onShow() {
    bean.ad?.callback = callback
  }
}
