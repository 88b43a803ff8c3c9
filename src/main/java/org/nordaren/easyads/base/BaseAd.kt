/*
 * Base for one ad request bound to a ComponentActivity, held through a weak reference so the ad
 * does not keep it alive. start registers the object as a lifecycle observer before calling the
 * subclass's doLoad. onDestroy removes pending main-thread callbacks and clears the reference,
 * after which activity returns null. The lifecycle overrides are marked @CallSuper, so subclasses
 * keep this cleanup and logging.
 */
package org.nordaren.easyads.base

import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.annotation.CallSuper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import org.nordaren.easyads.AdCallback
import org.nordaren.easyads.EasyAds
import java.lang.ref.WeakReference

abstract class BaseAd(activity: ComponentActivity, var listener: AdCallback?) : AdObject,
    DefaultLifecycleObserver {

    private val activityRef = WeakReference(activity)

    protected val activity: ComponentActivity?
        get() = activityRef.get()

    protected val handler = Handler(Looper.getMainLooper())

    protected var isActive = false

    /**
     * Milliseconds; 4000 unless changed.
     */
    var timeout = 4 * 1000L

    /**
     * The ad has loaded and waits for the app to show it.
     */
    protected var isLoaded = false

    /**
     * Taken from the runtime class, so logs name the concrete subclass.
     */
    val name: String
        get() = this::class.java.simpleName

    fun registerLifecycle() {
        activity?.lifecycle?.addObserver(this)
    }

    fun unregisterLifecycle() {
        activity?.lifecycle?.removeObserver(this)
    }

    /**
     * Requests the ad; from here on it follows the activity's lifecycle.
     */
    fun start() {
        registerLifecycle()
        doLoad()
    }

    protected abstract fun doLoad()

    init {
        // Runs while the base part is constructed, before subclass properties are set, so a
        // listener must not rely on subclass state here.
        listener?.onAdExpose(this)
    }

    @CallSuper
    override fun onCreate(owner: LifecycleOwner) {
        EasyAds.logger.debug("$name onCreate")
    }

    @CallSuper
    override fun onDestroy(owner: LifecycleOwner) {
        EasyAds.logger.debug("$name onDestroy")
        // A null token removes every pending callback and message posted to this handler.
        handler.removeCallbacksAndMessages(null)
        activityRef.clear()
    }

    @CallSuper
    override fun onPause(owner: LifecycleOwner) {
        EasyAds.logger.debug("$name onPause")
    }

    @CallSuper
    override fun onResume(owner: LifecycleOwner) {
        EasyAds.logger.debug("$name onResume")
    }

    @CallSuper
    override fun onStart(owner: LifecycleOwner) {
        EasyAds.logger.debug("$name onStart")
    }

    @CallSuper
    override fun onStop(owner: LifecycleOwner) {
        EasyAds.logger.debug("$name onStop")
    }
}
