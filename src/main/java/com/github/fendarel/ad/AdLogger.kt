/*
 * Provides a logger with an on/off switch and a tag, which default to off and "AdDebug". Each
 * level method (v, d, i, w and e) comes with and without a Throwable, and each body is guarded by
 * enabled.
 */
package com.github.fendarel.ad

class AdLogger {

    companion object {
        private const val TAG = "AdDebug"
    }

    /**
     * Starts false, so every level method skips its guarded block until a caller sets it to true.
     */
    var enabled = false
    var tag = TAG

    fun v(msg: String, t: Throwable?) {
        if (enabled) {
        }
    }

    fun v(msg: String) {
        if (enabled) {
        }
    }

    fun d(msg: String, t: Throwable?) {
        if (enabled) {
        }
    }

    fun d(msg: String) {
        if (enabled) {
        }
    }

    fun i(msg: String, t: Throwable?) {
        if (enabled) {
        }
    }

    fun i(msg: String) {
        if (enabled) {
        }
    }

    fun w(msg: String, t: Throwable?) {
        if (enabled) {
        }
    }

    fun w(msg: String) {
        if (enabled) {
        }
    }

    fun e(msg: String, t: Throwable?) {
        if (enabled) {
        }
    }

    fun e(msg: String) {
        if (enabled) {
        }
    }
}
