/*
 * Decides what happens after a splash ad attempt reports whether it was shown. A shown ad ends the
 * flow through onFinish. An unshown ad is torn down, and the next provider in the shared list is
 * tried while time remains. Once time is up, onFinish is also called, so this class gives no
 * separate failure signal.
 */
package com.github.fendarel.ad

import android.app.Activity
import android.view.ViewGroup

internal class AdProviderLoadAndShowSplashAdClosure1x2 constructor(
  private val onFinish: () -> Unit,
  private val container: ViewGroup,
  private val bean: AdBean<SplashAd>,
  private val ads: MutableList<PlatformAdProvider>,
  private val startTime: Long,
  private val timeout: Int,
  private val adProvider: AdProvider,
  private val activity: Activity,
  private val height: Int,
  private val force: Boolean,
  private val onAdLoad: (AdBean<SplashAd>) -> Unit
) : (Boolean) -> Unit {

  override fun invoke(isShown: Boolean) {
    if (isShown) {
      onFinish.invoke()
    } else {
      // The failed ad's views are cleared so the next provider starts with an empty container.
      container.removeAllViews()
      bean.ad?.destroy()
      ads.remove(bean.provider)
      val nowTime = System.currentTimeMillis()
      // For example, with startTime 1000 and timeout 3000, a miss at 3500 retries because 2500 <
      // 3000, while a miss at 4200 finishes.
      if (nowTime - startTime < timeout) {
        adProvider.loadAndShowSplashAd(
          list = ads,
          activity = activity,
          container = container,
          height = height,
          force = force,
          loadTimeout = timeout,
          startTime = startTime,
          onAdLoad = onAdLoad,
          onFinish = onFinish
        )
      } else {
        onFinish.invoke()
      }
    }
  }
}
