package galbedex.lib

import backend.BackendServer
import com.tencent.mmkv.MMKV
import galbedex.lib.entity.InitResult
import galbedex.lib.iter.InitDataProvider
import org.nordaren.easyads.EasyAdsProvider
import org.robolectric.RuntimeEnvironment

/**
 * The backend stand-in on 127.0.0.1 and MKMP initialized against it, as MyApplication does, once for all test
 * classes: MKMP is one instance per class loader and api-lib loads in one class loader only, so the test classes
 * that need MKMP share one Robolectric sandbox and this.
 */
object TestBackend {
    private const val API_KEY = "0ecc04279d29821dca398d5d55e09eeea34d5e6c43687f19b58ab8d5b9f76dca"
    var server: BackendServer? = null
        private set
    var initResult: InitResult? = null
        private set

    private class Provider : InitDataProvider {
        override fun mmkv(): MMKV = MMKV.defaultMMKV()
        override fun supportPayMethods() = listOf(0, 1)
        override fun getAppInfoFiltering() = emptyList<String>()
        override fun getSupportedAdRequestTypes() = listOf("Taku")
        override fun adConfig(): EasyAdsProvider? = null
        override fun onInitComplete(result: InitResult) {
            initResult = result
        }
    }

    /**
     * Starts the stand-in and MKMP's initialization the first time; initResult is set when it has finished.
     */
    @JvmStatic
    fun start() {
        if (server == null) {
            server = BackendServer.start(0)
            val app = RuntimeEnvironment.getApplication()
            MMKV.initialize(app)
            MMKV.mmkvWithID("mkmp-inner", MMKV.MULTI_PROCESS_MODE).encode("default_api_base_url", server!!.baseUrl())
            MKMP.getInstance().initialize(app, API_KEY, Provider())
        }
    }
}
