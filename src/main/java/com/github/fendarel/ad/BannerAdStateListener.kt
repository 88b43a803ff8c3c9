/*
 * Relays a banner ad's events to the caller's listener and drives fallback across providers.
 * Click, dismiss, show and load are forwarded. On load, the bean goes to onAdLoad first. On a load
 * failure the ad is destroyed, its provider is dropped from the shared list, and
 * loadAndShowBannerAd runs again with the same startTime, so all attempts share one time budget.
 */
package com.github.fendarel.ad

import android.app.Activity
import android.view.ViewGroup

internal class BannerAdStateListener constructor(
  private val onAdLoad: (AdBean<BannerAd>) -> Unit,
  private val bean: AdBean<BannerAd>,
  private val listener: AdStateListener?,
  private val ads: MutableList<PlatformAdProvider>,
  private val startTime: Long,
  private val loadTimeout: Int,
  private val adProvider: AdProvider,
  private val activity: Activity,
  private val container: ViewGroup,
  private val force: Boolean
) : AdStateListener {

  override fun onClicked() {
    listener?.onClicked()
  }

  override fun onDismiss() {
    listener?.onDismiss()
  }

  override fun onLoad() {
    onAdLoad.invoke(bean)
    listener?.onLoad()
  }

  override fun onLoadFail() {
    bean.ad?.destroy()
    // remove drops the first matching provider. The list is passed to the retry, so this provider
    // is not tried again.
    ads.remove(bean.provider)
    val nowTime = System.currentTimeMillis()
    // For example, with startTime 1000 and loadTimeout 5000, failing at 4000 gives 3000 < 5000 and
    // retries, while failing at 6500 gives 5500 and reports failure.
    if (nowTime - startTime < loadTimeout) {
      adProvider.loadAndShowBannerAd(
        list = ads,
        startTime = startTime,
        activity = activity,
        container = container,
        force = force,
        loadTimeout = loadTimeout,
        onAdLoad = onAdLoad,
        listener = listener
      )
    } else {
      listener?.onLoadFail()
      adProvider.logger.e("BannerAd加载失败")
    }
  }

  override fun onShow() {
    listener?.onShow()
  }
}
