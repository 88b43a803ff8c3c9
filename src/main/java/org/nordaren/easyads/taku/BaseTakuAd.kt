package org.nordaren.easyads.taku

import androidx.activity.ComponentActivity
import com.anythink.core.api.ATAdInfo
import org.nordaren.easyads.AdCallback
import org.nordaren.easyads.base.BaseAd

abstract class BaseTakuAd(activity : ComponentActivity,
                          protected val provider: TakuAdProvider,
                          callback : AdCallback?) : BaseAd(activity, callback) {
    private var waitingToShow = false
    protected var loadTime = 0L

    protected abstract fun loadAd()

    override fun doLoad() {
        isLoaded = false
        waitingToShow = false
        loadAd()
    }

    protected fun isWaitingToShow(): Boolean {
        return waitingToShow
    }

    protected fun setWaitingToShow(value : Boolean) {
        waitingToShow = value
    }

    fun formatPrice(price: Double?, currency: String?): String {
        val symbol = when (currency) {
            "CNY" -> "¥"
            "USD" -> "$"
            else -> ""
        }
        return price?.run { "$symbol%.2f".format(this) } ?: "$symbol null"
    }

    fun describeAdSource(info: ATAdInfo?): String {
        return info?.run {
            "平台：${networkName?.ifBlank {
                provider.media.networks.firstOrNull { it.id == "$networkFirmId" }?.name
            } ?: "未知"}，$networkFirmId，代码位ID：$networkPlacementId"
        } ?: ""
    }
}
