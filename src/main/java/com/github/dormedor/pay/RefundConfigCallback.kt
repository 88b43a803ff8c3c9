/*
 * Runs the given function on every response, whether or not it succeeded, and ignores the
 * RefundConfig data.
 */
package com.github.dormedor.pay

import galbedex.lib.entity.RefundConfig
import galbedex.lib.net.callback.RespDataCallback

class RefundConfigCallback(private val callback: () -> Unit) : RespDataCallback<RefundConfig> {

    override fun onResponse(success: Boolean, code: Int, msg: String, data: RefundConfig?) {
        callback()
    }
}
