package cn.melmemex.imgmatting

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import backend.BackendServer
import cn.wandersnail.commons.base.CommonsBase
import com.tencent.mmkv.MMKV
import galbedex.lib.MKMP
import galbedex.lib.entity.LoginResp
import galbedex.lib.net.callback.RespDataCallback
import org.greenrobot.eventbus.EventBus
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/**
 * The Application of every test that names none (robolectric.properties): MyApplication, with the framework's
 * default base URL seeded first with the backend stand-in on 127.0.0.1, which starts once per JVM, on a device
 * whose network is up.
 * MKMP is one static instance: the first app initializes it and later apps get its kept result, which the
 * first gets only while its test runs the main looper: so onCreate waits until this app has its init result.
 * A test that needs the framework's first init to go otherwise (e.g. no backend) overrides baseUrl() (and
 * awaitsInit, to let its screens see the init end) and runs in its own JVM (pom: surefire execution fresh-framework).
 */
open class TestApp : MyApplication() {
    open fun baseUrl(): String = backend.baseUrl()

    open val awaitsInit = true

    override fun onCreate() {
        // the device's network is up (the emulated one has no capabilities)
        val cm = getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // a device has external storage; the framework's storage check (read when EasyAds starts) needs it
        ShadowEnvironment.addExternalDir("sdcard")
        MMKV.initialize(this)
        MMKV.mmkvWithID("mkmp-inner", MMKV.MULTI_PROCESS_MODE).encode("default_api_base_url", baseUrl())
        super.onCreate()
        // a later MKMP.initialize skips this: ActivityStack would still track the first test's app
        CommonsBase.init(this)
        // the screens of earlier tests' apps are never destroyed: they leave the one EventBus, as their process would
        val bus = EventBus.getDefault()
        val subscribers = EventBus::class.java.getDeclaredField("typesBySubscriber").apply { isAccessible = true }
        (subscribers.get(bus) as Map<*, *>).keys.toList()
            .filter { it is Activity && it.application !== this }
            .forEach { bus.unregister(it) }
        if (awaitsInit) await { getInitResult() }
    }

    companion object {
        val backend: BackendServer by lazy { BackendServer.start(0) }

        /** As await, failing the test when nothing comes in time. */
        fun <T> waitFor(millis: Long = 20_000, value: () -> T?): T =
            await(millis, value) ?: throw AssertionError("no answer in time")

        /** The screen as Android brings it up: created, started, resumed and shown. */
        fun <A : Activity> start(type: Class<A>, intent: Intent = Intent()): A =
            Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get()

        /** The data binding of a screen's content view. */
        fun <B : ViewDataBinding> bindingOf(activity: Activity): B =
            DataBindingUtil.getBinding(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!

        /** The screen that this one starts next. */
        fun nextScreen(activity: Activity): Intent = waitFor(40_000) { shadowOf(activity).nextStartedActivity }

        fun shownDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

        /** Signs in with the stand-in's password and keeps auto-login on, as PhoneLoginViewModel does. */
        fun signIn(phone: String = "13800000001") {
            var done: Boolean? = null
            MKMP.getInstance().api().loginByPassword(phone, "test123456", object : RespDataCallback<LoginResp> {
                override fun onResponse(success: Boolean, code: Int, msg: String, data: LoginResp?) {
                    done = success
                }
            })
            check(await { done } == true) { "$phone did not sign in" }
            MKMP.getInstance().getMMKV().encode("auto_login", true)
        }

        private class Answer<T>(val data: T?)

        /** The data of one API call's answer (null data too), failing the test when none comes in time. */
        fun <T> call(request: (RespDataCallback<T>) -> Unit): T? {
            var answer: Answer<T>? = null
            request(object : RespDataCallback<T> {
                override fun onResponse(success: Boolean, code: Int, msg: String, data: T?) {
                    answer = Answer(data)
                }
            })
            return waitFor { answer }.data
        }

        /** Runs the main looper, its clock keeping pace, until value() answers (or 20 s pass: then null). */
        fun <T> await(millis: Long = 20_000, value: () -> T?): T? {
            val end = System.currentTimeMillis() + millis
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
                value()?.let { return it }
                Thread.sleep(10)
            }
            return null
        }
    }
}
