/*
 * Logs per-source bidding and waterfall outcomes for any BaseTakuAd, prefixed with the ad's logTag
 * and described through its describeAdSource and formatPrice helpers. Failures go to the error log
 * and fills, with eCPM, go to the debug log.
 */
package org.nordaren.easyads.taku

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdSourceStatusListener
import com.anythink.core.api.AdError
import org.nordaren.easyads.EasyAds

class TakuSourceListener(private val takuAd: BaseTakuAd) : ATAdSourceStatusListener {

    /**
     * Attempt callbacks are no-ops; only outcomes are logged.
     */
    override fun onAdSourceBiddingAttempt(entity: ATAdInfo?) = Unit

    override fun onAdSourceBiddingFail(entity: ATAdInfo?, error: AdError?) {
        EasyAds.logger.error(
            "${takuAd.logTag} 竞价资源加载失败，${takuAd.describeAdSource(entity)}，error = $error"
        )
    }

    override fun onAdSourceBiddingFilled(entity: ATAdInfo?) {
        // Nullable eCPM and currency are passed unchanged to formatPrice.
        EasyAds.logger.debug(
            "${takuAd.logTag} 竞价资源加载成功，${takuAd.describeAdSource(entity)}，eCPM：${
                takuAd.formatPrice(entity?.ecpm, entity?.currency)
            }"
        )
    }

    override fun onAdSourceAttempt(entity: ATAdInfo?) = Unit

    override fun onAdSourceLoadFail(entity: ATAdInfo?, error: AdError?) {
        EasyAds.logger.error(
            "${takuAd.logTag} 资源加载失败，${takuAd.describeAdSource(entity)}，error = $error"
        )
    }

    override fun onAdSourceLoadFilled(entity: ATAdInfo?) {
        EasyAds.logger.debug(
            "${takuAd.logTag} 资源加载成功，${takuAd.describeAdSource(entity)}，eCPM：${
                takuAd.formatPrice(entity?.ecpm, entity?.currency)
            }"
        )
    }
}
