/*
 * Shows one splash ad screen and finishes when it ends. With the extra flag set, it shows only the
 * custom splash fragment. Otherwise it asks AdHelper for the SDK splash and falls back to the
 * custom fragment when none was shown. It runs no login, policy or update checks and starts no
 * other screen.
 */
package cn.melmemex.imgmatting.ui.splash

import ad.config.AdCallbackConfig
import android.os.Bundle
import android.view.KeyEvent
import cn.melmemex.imgmatting.MyApplication
import cn.melmemex.imgmatting.Resources
import cn.melmemex.imgmatting.databinding.SplashActivityBinding
import cn.wandersnail.commons.util.DensityUtils
import galbedex.lib.helper.AdHelper
import galbedex.lib.ui.BaseSimpleBindingActivity
import galbedex.lib.ui.ad.CustomSplashAdFragment
import galbedex.lib.utils.AppUtils
import org.nordaren.easyads.AdListener
import org.nordaren.easyads.base.AdObject

/**
 * 单独展示闪屏广告的页面，也可以只展示自定义闪屏。
 */
class SplashAdActivity : BaseSimpleBindingActivity<SplashActivityBinding>() {

    /**
     * Set by the ad listener on load and released in onDestroy.
     */
    private var splashAd: AdObject? = null
    
    override fun useFullScreenMode(): Boolean = true

    override fun getLayoutId(): Int = Resources.LayoutRes.splash_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.appName.text = AppUtils.appName
        binding.version.text = "v${AppUtils.versionName}"

        // Committed at once, so showAd can run on it later in this onCreate or in the ad callback.
        val customSplashFragment = CustomSplashAdFragment()
        supportFragmentManager
            .beginTransaction()
            .replace(Resources.IdRes.customSplashContainer, customSplashFragment)
            .commitNow()

        // Defaults to false, so without the extra the SDK splash is tried first.
        val showCustomSplashOnly = intent.getBooleanExtra("show_custom_splash_only", false)
        if (showCustomSplashOnly) {
            customSplashFragment.showAd {
                finish()
            }
            return
        }

        val redirectContainer = binding.container
        val callbackConfig = AdCallbackConfig()
        callbackConfig.height = DensityUtils.getDisplaySize(this)[1]
        // On true the SDK ad was shown, so its time is recorded and the screen closes; on false
        // the custom splash shows and the screen closes when it calls back.
        callbackConfig.callback = {
            if (it) {
                MyApplication.mmkv().encode("main_splash_ad_showing_millis", System.currentTimeMillis())
                finish()
            } else {
                customSplashFragment.showAd {
                    finish()
                }
            }
        }
        callbackConfig.setListener(object : AdListener {
            override fun onLoad(ad: AdObject) {
                splashAd = ad
            }
        })
        AdHelper.showSplash(this, redirectContainer, callbackConfig)
    }

    override fun onDestroy() {
        splashAd?.destroy()
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Home and back presses are consumed here instead of being passed on.
        return if (keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_BACK) {
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }
}
