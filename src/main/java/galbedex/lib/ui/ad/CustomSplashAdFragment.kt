/*
 * Shows a custom image splash ad and reports the end of the splash through the callback given to
 * showAd. showAd stores the callback and runs showSplashAd at once if the view exists, or defers
 * it until onViewCreated. With no ad or a video ad, showSplashAd invokes the callback straight
 * away. Otherwise it loads the image with Glide, reveals the views and starts a countdown. The
 * countdown ending, the skip button, a load failure and a return to a paused fragment all go
 * through finishSplash, which invokes the callback only while the fragment is resumed.
 */
package galbedex.lib.ui.ad

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import cn.wandersnail.commons.base.entity.IntervalTimer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import galbedex.lib.R
import galbedex.lib.databinding.BasemoduleCustomSplashAdFragmentBinding
import galbedex.lib.ui.BaseSimpleBindingFragment
import galbedex.lib.utils.AppUtils
import galbedex.lib.utils.MarketUtil
import org.nordaren.easyads.EasyAds

class CustomSplashAdFragment : BaseSimpleBindingFragment<BasemoduleCustomSplashAdFragmentBinding>() {
    private var pendingCallback: (() -> Unit)? = null
    /**
     * Null before the first resume, true while resumed, false while paused. finishSplash also sets
     * it to true while paused, to mark a finish that onResume completes.
     */
    private var resumedState: Boolean? = null
    /**
     * Holds the showSplashAd call when showAd arrives before onViewCreated.
     */
    private var pendingViewAction: Runnable? = null
    private var viewCreated = false
    private var countdownStarted = false
    private var countDownTimer: IntervalTimer? = null
    override fun getLayoutId() = R.layout.basemodule_custom_splash_ad_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewCreated = true
        pendingViewAction?.run()
        pendingViewAction = null
    }

    override fun onResume() {
        super.onResume()
        // Reaching onResume with this already true means finishSplash ran while paused, for
        // example the countdown ended while the app market was open. The finish is completed now.
        if (resumedState == true && countdownStarted) {
            finishSplash()
        }
        resumedState = true
    }

    override fun onPause() {
        super.onPause()
        resumedState = false
    }

    override fun onDestroy() {
        super.onDestroy()
        viewCreated = false
        // Stopping the timer keeps onTick from calling finishSplash or writing binding.g after
        // destruction.
        countDownTimer?.stop()
    }

    private fun finishSplash() {
        // The callback is not invoked here. Setting true is what lets the next onResume finish the
        // splash.
        if (resumedState == false) {
            // 这时候fragment已不可见
            resumedState = true
        } else {
            invokeCallback()
        }
    }

    private fun invokeCallback() {
        // Cleared after invoking, so later finishSplash calls find nothing to run.
        pendingCallback?.invoke()
        pendingCallback = null
    }

    private fun showSplashAd() {
        val context = context ?: return
        val ad = AppUtils.getAppInfo()?.customSplashAd
        // A null isVideo counts as an image ad.
        if (ad == null || ad.isVideo == true) {
            pendingCallback?.invoke()
            EasyAds.logger.warn("未拉取到自定义广告，ad = $ad，isVideo = ${ad?.isVideo}")
        } else {
            countdownStarted = true
            // With cd = 5, the ticks show 4, 3, 2, 1 and 0. The sixth tick sees 0, stops the timer
            // and finishes.
            var cd = 5
            countDownTimer = object : IntervalTimer(true) {
                override fun onTick() {
                    // Compared before decrementing, so 0 stays visible for one tick before finishing
                    if (cd-- <= 0) {
                        countDownTimer!!.stop()
                        finishSplash()
                    } else {
                        binding.g.setText((if (cd <= 0) 0 else cd).toString())
                    }
                }
            }
            Glide.with(context)
                .load(ad.url)
                .listener(object : RequestListener<Drawable> {
                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        // Returning false lets Glide go on to the target below, which does the
                        // actual display.
                        return false
                    }

                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                        finishSplash()
                        EasyAds.logger.warn("自定义开屏加载失败")
                        // Returning false here also lets the target's onLoadFailed run, so
                        // finishSplash is called from both places.
                        return false
                    }
                })
                .into(object : ImageViewTarget<Drawable>(binding.c) {
                    // Left as logging only, because the drawable is applied as the background in
                    // onResourceReady instead.
                    override fun setResource(placeholder: Drawable?) {
                        EasyAds.logger.info("自定义开屏，setResource")
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        EasyAds.logger.warn("自定义开屏加载失败")
                        finishSplash()
                    }

                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        super.onResourceReady(resource, transition)
                        EasyAds.logger.info("自定义开屏显示")
                        binding.f.visibility = View.VISIBLE
                        binding.c.visibility = View.VISIBLE
                        binding.b.visibility = View.VISIBLE
                        binding.e.visibility = View.VISIBLE
                        // The countdown starts only once the image is ready, so loading time does
                        // not count against the five seconds.
                        countDownTimer!!.start(100, 1000)
                        binding.c.background = resource
                    }

                    override fun onLoadCleared(d: Drawable?) {
                        // The background was set by hand, so it is cleared by hand when Glide
                        // releases the drawable.
                        binding.c.background = null
                        super.onLoadCleared(d)
                    }
                })
            binding.f.setOnClickListener {
                activity?.let {
                    MarketUtil.navigateToAppMarket(
                        it,
                        ad.pkgName,
                        ad.detailUrl,
                        ad.defaultDetailUrl
                    )
                }
            }
            binding.b.setOnClickListener {
                finishSplash()
            }
        }
    }

    /**
     * The callback must be set before showSplashAd runs, because both the immediate path and the
     * deferred path read pendingCallback.
     */
    fun showAd(callback: () -> Unit) {
        pendingCallback = callback
        if (viewCreated) {
            showSplashAd()
        } else {
            pendingViewAction = Runnable {
                showSplashAd()
            }
        }
    }
}
