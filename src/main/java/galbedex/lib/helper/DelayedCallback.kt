/*
 * Debounces submitted values on the main looper: each submit restarts the delay, and the callback
 * runs once with the latest value.
 */
package galbedex.lib.helper

import android.os.Handler
import android.os.Looper

class DelayedCallback<T>(private val delayMillis: Long, private val callback: ((T) -> Unit)) {
    @Volatile
    private var fired = false
    private var pendingValue: T? = null
    private val handler = Handler(Looper.getMainLooper())
    private val deliverTask = Runnable {
        fired = true
        callback(pendingValue!!)
    }

    @Synchronized fun submit(value: T) {
        // After the first delivery, every later submit is dropped.
        if (fired) return
        pendingValue = value
        handler.removeCallbacks(deliverTask)
        handler.postDelayed(deliverTask, delayMillis)
    }
}
