/*
 * Base ViewModel that can observe a Lifecycle and resolves strings through a weakly held Context.
 * When no Context was set, or the set one has been collected, it falls back to the MKMP instance's
 * context.
 */
package galbedex.lib.ui

import android.content.Context
import androidx.annotation.Keep
import androidx.annotation.StringRes
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import galbedex.lib.MKMP
import java.lang.ref.WeakReference

@Keep
abstract class BaseViewModel : ViewModel(), DefaultLifecycleObserver {

    /**
     * Held weakly so that the ViewModel, which can outlive its Activity, does not keep that
     * Activity from being collected.
     */
    private var weakContext: WeakReference<Context>? = null

    /**
     * 将当前ViewModel注册为lifecycle的观察者
     */
    fun bindLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(this)
    }

    /**
     * 可在Activity创建的地方调用，这样在ViewModel方法里使用Context时，使用的是Activity的
     */
    fun setContext(context: Context) {
        weakContext = WeakReference(context)
    }

    // 未设置或已被回收时使用MKMP的Context
    val context: Context get() = weakContext?.get() ?: MKMP.instance.context()

    fun getString(@StringRes id: Int): String {
        // Both overloads go through the context getter, so they use the Activity's resources while
        // it is alive and MKMP's otherwise.
        return context.getString(id)
    }

    fun getString(@StringRes id: Int, vararg formatArgs: Any): String {
        return context.getString(id, *formatArgs)
    }
}
