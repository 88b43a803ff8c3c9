/*
 * Holds the enable switch and tag that EasyAds sets from its config, with one method per level,
 * each in a plain form and in a form that takes an optional Throwable.
 */
package org.nordaren.easyads

class EasyAdsLogger {
    var isEnabled = false
    /**
     * Starts as TAG for every instance, and callers can replace it.
     */
    var tag = TAG

    fun info(msg: String) {
    }

    fun infoWithThrowable(msg: String, e: Throwable?) {
    }

    fun warn(msg: String) {
    }

    fun warnWithThrowable(msg: String, e: Throwable?) {
    }

    fun debug(msg: String) {
    }

    fun debugWithThrowable(msg: String, e: Throwable?) {
    }

    fun verbose(msg: String) {
    }

    fun verboseWithThrowable(msg: String, e: Throwable?) {
    }

    fun error(msg: String) {
    }

    fun errorWithThrowable(msg: String, e: Throwable?) {
    }

    companion object {
        const val TAG = "AdDebug"
    }
}
