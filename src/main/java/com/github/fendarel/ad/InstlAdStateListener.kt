/*
 * Forwards interstitial ad events to the caller's callback and retries with the remaining
 * providers on load failure. The fullScreen and vertical flags are kept only so the retry through
 * loadAndShowInstlAd presents the next ad the same way. Retries reuse the original startTime, so
 * the timeout bounds the whole chain and not each ad.
 */
package com.github.fendarel.ad

import android.app.Activity

internal class InstlAdStateListener constructor(
  private val onAdLoad: (AdBean<InstlAd>) -> Unit,
  private val bean: AdBean<InstlAd>,
  private val callback: AdStateListener?,
  private val ads: MutableList<PlatformAdProvider>,
  private val startTime: Long,
  private val loadTimeout: Int,
  private val adProvider: AdProvider,
  private val activity: Activity,
  private val fullScreen: Boolean,
  private val vertical: Boolean,
  private val force: Boolean
) : AdStateListener {

  override fun onClicked() {
    callback?.onClicked()
  }

  override fun onDismiss() {
    callback?.onDismiss()
  }

  override fun onLoad() {
    // onAdLoad receives the bean before the caller's onLoad is notified.
    onAdLoad.invoke(bean)
    callback?.onLoad()
  }

  override fun onLoadFail() {
    bean.ad?.destroy()
    ads.remove(bean.provider)
    val nowTime = System.currentTimeMillis()
    // Elapsed time is measured from the first attempt's startTime. Once it reaches loadTimeout,
    // the caller gets onLoadFail and the error is logged.
    if (nowTime - startTime < loadTimeout) {
      adProvider.loadAndShowInstlAd(
        list = ads,
        startTime = startTime,
        activity = activity,
        fullScreen = fullScreen,
        vertical = vertical,
        force = force,
        loadTimeout = loadTimeout,
        onAdLoad = onAdLoad,
        callback = callback
      )
    } else {
      callback?.onLoadFail()
      adProvider.logger.e("InstlAd加载失败")
    }
  }

  override fun onShow() {
    callback?.onShow()
  }
}
