package cn.melmemex.imgmatting

import android.os.Looper
import backend.BackendServer
import com.tencent.mmkv.MMKV
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

/**
 * The Application of every test that names none (robolectric.properties): MyApplication, with the framework's
 * default base URL seeded first with the backend stand-in on 127.0.0.1, which starts once per JVM.
 * MKMP is one static instance: the first app initializes it and later apps get its kept result, so onCreate
 * waits until this app has its init result. A test that needs the framework's first init to go otherwise
 * (e.g. no backend) overrides baseUrl() and runs in its own JVM (pom: surefire execution fresh-framework).
 */
open class TestApp : MyApplication() {
    open fun baseUrl(): String = backend.baseUrl()

    override fun onCreate() {
        // a device has external storage; the framework's storage check (read when EasyAds starts) needs it
        ShadowEnvironment.addExternalDir("sdcard")
        MMKV.initialize(this)
        MMKV.mmkvWithID("mkmp-inner", MMKV.MULTI_PROCESS_MODE).encode("default_api_base_url", baseUrl())
        super.onCreate()
        await { getInitResult() }
    }

    companion object {
        val backend: BackendServer by lazy { BackendServer.start(0) }

        /** Runs the main looper until value() answers (or 20 s pass: then null). */
        fun <T> await(millis: Long = 20_000, value: () -> T?): T? {
            val end = System.currentTimeMillis() + millis
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                value()?.let { return it }
                Thread.sleep(10)
            }
            return null
        }
    }
}
