package org.nordaren.easyads.base

import org.nordaren.easyads.EasyAds

/**
 * A loader that requests ads of one ad network (ADN) slot.
 */
interface AdnAdLoader {
    /**
     * The ADN slot id this loader requests.
     */
    fun getCodeId(): String?

    fun logD(msg: String) {
        EasyAds.logger.debug("$this $msg")
    }

    fun logE(msg: String) {
        EasyAds.logger.error("$this $msg")
    }
}
