/*
 * Listens to a splash ad and reacts only when it is shown, by handing the bean to onAdLoad. It
 * ignores click, dismiss and load failure, and onLoad falls back to the interface default.
 */
package com.github.fendarel.ad

internal class AdProviderLoadAndShowSplashAdClosure1x1 constructor(
  private val onAdLoad: (AdBean<SplashAd>) -> Unit,
  private val bean: AdBean<SplashAd>
) : AdStateListener {

  override fun onClicked() {
  }

  override fun onDismiss() {
  }

  override fun onLoad() {
    super.onLoad()
  }

  override fun onLoadFail() {
  }

  override fun onShow() {
    onAdLoad.invoke(bean)
  }
}
