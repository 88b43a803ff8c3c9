package org.nordaren.easyads.taku

import com.anythink.core.api.ATSDKInitListener
import java.util.concurrent.atomic.AtomicReference
import org.nordaren.easyads.EasyAds
import org.nordaren.easyads.base.BaseAdProvider

/**
 * Only the first SDK init result takes effect. After either callback sets ref to true, later calls
 * return at once. Success and failure both record a state under the "taku" key and then call
 * initWhenAdnsReady, so the provider moves on whatever the outcome.
 */
class InitListener internal constructor(private val ref: AtomicReference<Boolean?>, private val provider: TakuAdProvider) : ATSDKInitListener {
    override fun onSuccess() {
        if (ref.get() == true) return
        ref.set(true)
        // The app key is masked, so only the appId reaches the log.
        EasyAds.logger.debug("Taku初始化成功，appId = ${provider.media.appId}，appKey = ***")
        provider.initStates["taku"] = BaseAdProvider.INIT_STATE_SUCCESS
        provider.initWhenAdnsReady()
    }

    override fun onFail(message: String?) {
        if (ref.get() == true) return
        ref.set(true)
        EasyAds.logger.error("Taku初始化失败，$message")
        provider.initStates["taku"] = BaseAdProvider.INIT_STATE_FAILED
        provider.initWhenAdnsReady()
    }
}
