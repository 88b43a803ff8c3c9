/*
 * Gives Taku ads one load flow: doLoad clears the loaded and failed flags and calls the subclass's
 * loadAd. If no answer comes within timeout milliseconds, a Runnable posted on the base handler
 * turns the load into a failure. Subclasses start that timer before they request an ad and cancel
 * it when a result arrives. The timeout path reports onLoadFail once and drops the listener. The
 * class also builds log text for prices and ad sources.
 */
package org.nordaren.easyads.taku

import androidx.activity.ComponentActivity
import com.anythink.core.api.ATAdInfo
import org.nordaren.easyads.AdCallback
import org.nordaren.easyads.EasyAds
import org.nordaren.easyads.base.BaseAd

abstract class BaseTakuAd(activity : ComponentActivity,
                          protected val provider: TakuAdProvider,
                          callback : AdCallback?) : BaseAd(activity, callback) {
    /**
     * Set once the ad has failed or finished, so it is not shown any more.
     */
    protected var isWaitingToShow = false
    /**
     * Stays 0 until a subclass stamps it; TakuFeedAd's isReady measures the age of a loaded ad
     * from this value.
     */
    protected var loadTime = 0L

    val logTag: String
        get() = "[$name]"

    /**
     * A single instance is kept so that removeCallbacks can match and cancel the exact task that
     * was posted.
     */
    private val loadTimeoutTask = Runnable { onLoadTimeout() }

    protected abstract fun loadAd()

    override fun doLoad() {
        // Both flags are reset so that an ad which failed or timed out before can load and render
        // again.
        isLoaded = false
        isWaitingToShow = false
        loadAd()
    }

    protected fun isProviderReady() = provider.isInitSuccess

    /**
     * Fails the load when no result has come within [timeout] milliseconds.
     */
    protected fun startLoadTimer() {
        // Removing first keeps at most one pending timeout, so a second call restarts the
        // countdown instead of adding another.
        handler.removeCallbacks(loadTimeoutTask)
        handler.postDelayed(loadTimeoutTask, timeout)
    }

    protected fun cancelTimeout() {
        handler.removeCallbacks(loadTimeoutTask)
    }

    protected open fun onLoadTimeout() {
        EasyAds.logger.error("$logTag 加载超时")
        // The listener is cleared after reporting, so a result that arrives late reaches no
        // listener and no second failure is reported.
        listener?.onLoadFail(this)
        listener = null
        isWaitingToShow = true
    }

    fun formatPrice(price: Double?, currency: String?): String {
        val symbol = when (currency) {
            "CNY" -> "¥"
            "USD" -> "$"
            else -> ""
        }
        // For example, 1.5 with "USD" gives $1.50, an unknown currency gives 1.50, and a null
        // price gives the symbol followed by " null". String.format uses the default locale, so
        // the decimal separator can vary.
        return price?.run { "$symbol%.2f".format(this) } ?: "$symbol null"
    }

    fun describeAdSource(info: ATAdInfo?): String {
        // A blank network name is replaced by the matching ad source name from the media config. A
        // null name skips that lookup and falls straight to the unknown label, and a null info
        // yields an empty string.
        return info?.run {
            "平台：${networkName?.ifBlank {
                provider.media.adSources.firstOrNull { it.id == "$networkFirmId" }?.name
            } ?: "未知"}，$networkFirmId，代码位ID：$networkPlacementId"
        } ?: ""
    }
}
