/*
 * Wraps the caller's NativeAd.Listener, forwarding view events and the loaded ad list, and handles
 * failure by falling back to the remaining providers. Each failed ad is destroyed and its provider
 * removed from the shared list before loadAndShowNativeAd runs again with the same startTime,
 * width, count and timeout.
 */
package com.github.fendarel.ad

import android.app.Activity
import android.view.View

internal class NativeAdStateListener constructor(
  private val onAdLoad: (AdBean<NativeAd>) -> Unit,
  private val bean: AdBean<NativeAd>,
  private val listener: NativeAd.Listener?,
  private val ads: MutableList<PlatformAdProvider>,
  private val startTime: Long,
  private val loadTimeout: Int,
  private val adProvider: AdProvider,
  private val activity: Activity,
  private val width: Int,
  private val force: Boolean,
  private val count: Int
) : NativeAd.Listener {

  /**
   * View events are forwarded unchanged with the same view.
   */
  override fun onCached(adView: View) {
    listener?.onCached(adView)
  }

  override fun onClicked(adView: View) {
    listener?.onClicked(adView)
  }

  override fun onClosed(adView: View) {
    listener?.onClosed(adView)
  }

  override fun onFail() {
    bean.ad?.destroy()
    ads.remove(bean.provider)
    val nowTime = System.currentTimeMillis()
    // For example, with startTime 2000 and loadTimeout 4000, a failure at 5000 retries because
    // 3000 < 4000, while a failure at 6100 reports onFail because 4100 is not below 4000.
    if (nowTime - startTime < loadTimeout) {
      adProvider.loadAndShowNativeAd(
        list = ads,
        startTime = startTime,
        activity = activity,
        width = width,
        force = force,
        count = count,
        loadTimeout = loadTimeout,
        onAdLoad = onAdLoad,
        listener = listener
      )
    } else {
      listener?.onFail()
      adProvider.logger.e("NativeAd加载失败")
    }
  }

  /**
   * The bean reaches onAdLoad before the caller receives the loaded list.
   */
  override fun onLoad(list: List<NativeAd.Ad>) {
    onAdLoad.invoke(bean)
    listener?.onLoad(list)
  }

  override fun onShow(adView: View) {
    listener?.onShow(adView)
  }
}
