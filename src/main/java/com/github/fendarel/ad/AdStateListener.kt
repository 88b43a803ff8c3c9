/*
 * Callbacks for an ad's lifecycle; only onLoad has a default no-op body.
 */
package com.github.fendarel.ad

interface AdStateListener {
    fun onLoad() {}

    fun onLoadFail()

    fun onShow()

    fun onClicked()

    fun onDismiss()
}
