/*
 * Shows a splash ad as a standalone screen and closes when the ad flow ends, without navigating
 * anywhere. It shares the splash layout, passes its lifecycle events to the ad, destroys the ad on
 * exit and swallows back and home keys so the ad cannot be skipped.
 */
package cn.torvevan.animcamera.ui.splash

import android.os.Bundle
import android.view.KeyEvent
import lib.common.base.util.ScreenUtils
import cn.torvevan.animcamera.databinding.SplashActivityBinding
import com.github.fendarel.ad.SplashAd
import galbedex.lib.helper.AdHelper
import galbedex.lib.ui.BaseSimpleBindingActivity

class SplashAdActivity : BaseSimpleBindingActivity<SplashActivityBinding>() {
    private var splashAd: SplashAd? = null

    override fun getLayoutId(): Int = cn.melmemex.imgmatting.R.layout.splash_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The first callback keeps the loaded ad for the lifecycle overrides; the second finishes
        // the activity when the ad flow ends.
        AdHelper.loadAndShowSplashAd(this, binding.container, ScreenUtils.getScreenWidth(), false, 2000, {
            splashAd = it.ad
        }, {
            finish()
        })
    }

    override fun onDestroy() {
        // Destroying the ad here releases it even when the activity ends before the ad flow
        // finishes.
        splashAd?.destroy()
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Swallow back and home keys
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        splashAd?.onActivityPause()
    }

    override fun onResume() {
        super.onResume()
        splashAd?.onActivityResume()
    }

    override fun onStop() {
        super.onStop()
        splashAd?.onActivityStop()
    }
}
