package galbedex.lib

import android.app.Application
import android.os.Looper
import backend.BackendServer
import cn.melmemex.imgmatting.TestApp
import com.talberix.ipgeo.GeoInfo
import com.talberix.ipgeo.GeoLocator
import com.tencent.mmkv.MMKV
import galbedex.lib.entity.InitResult
import galbedex.lib.entity.LoginResp
import galbedex.lib.entity.PaymentData
import galbedex.lib.entity.UserInfo
import galbedex.lib.iter.InitDataProvider
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.net.callback.SimpleRespCallback
import galbedex.lib.utils.AppUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.nordaren.easyads.EasyAdsProvider
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The framework jobs the app uses, through galbedex.lib's own code against the backend stand-in on 127.0.0.1.
 * MKMP is one instance per class loader: it is initialized once, as MyApplication does, and kept.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FrameworkJobsTest {
    companion object {
        private const val API_KEY = "0ecc04279d29821dca398d5d55e09eeea34d5e6c43687f19b58ab8d5b9f76dca"
        private var server: BackendServer? = null
        private var initResult: InitResult? = null
    }

    private class Result<T>(val success: Boolean, val code: Int, val msg: String, val data: T?)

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

    /** Runs the main looper until the value is there. */
    private fun <T> await(value: () -> T?): T {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no answer in time")
    }

    private fun <T> call(request: (RespDataCallback<T>) -> Unit): Result<T> {
        var result: Result<T>? = null
        request(object : RespDataCallback<T> {
            override fun onResponse(success: Boolean, code: Int, msg: String, data: T?) {
                result = Result(success, code, msg, data)
            }
        })
        return await { result }
    }

    @Before
    fun initialize() {
        if (server == null) {
            server = TestApp.backend
            val app = RuntimeEnvironment.getApplication()
            MMKV.initialize(app)
            MMKV.mmkvWithID("mkmp-inner", MMKV.MULTI_PROCESS_MODE).encode("default_api_base_url", server!!.baseUrl())
            MKMP.getInstance().initialize(app, API_KEY, Provider())
        }
        await { initResult }
    }

    private fun login(phone: String = "13800000001"): Result<LoginResp> =
        call { MKMP.getInstance().api().loginByPassword(phone, "test123456", it) }

    @Test
    fun initializeLoadsAppInfo() {
        assertEquals(InitResult.SUCCESS, initResult)
        assertEquals(server!!.baseUrl() + "/page/agreement", AppUtils.getAgreementUrl())
        assertEquals("广东省深圳市南山区", AppUtils.currentIpCity)
        // the network time is the time the backend's reply carries
        var time: Long? = null
        AppUtils.getNetworkTime { time = it }
        assertTrue(Math.abs(await { time } - System.currentTimeMillis()) < 60_000)
    }

    @Test
    fun loginByPasswordSavesTheLoginData() {
        assertFalse(call<LoginResp> { MKMP.getInstance().api().loginByPassword("13800000001", "wrong", it) }.success)

        val result = login()
        assertTrue(result.msg, result.success)
        assertFalse(AppUtils.token.isNullOrBlank())
        assertEquals("13800000001", AppUtils.getUsername())
        assertNotNull(AppUtils.appConfig)
        assertFalse(AppUtils.isVip())

        login("13800000002")
        assertTrue(AppUtils.isVip)
        assertTrue(AppUtils.getVipLeftDays() > 0)
    }

    @Test
    fun userInfoRefreshesTheSavedLoginData() {
        login()
        val result = call<UserInfo> { MKMP.getInstance().api().getUserInfo(true, it) }
        assertTrue(result.success)
        assertEquals("10001", result.data!!.id)
        assertEquals("10001", AppUtils.loginRespData!!.userInfo!!.id)

        AppUtils.clearLoginRespData()
        assertFalse(call<UserInfo> { MKMP.getInstance().api().getUserInfo(true, it) }.success)
    }

    @Test
    fun orderIsPlacedAndStaysUnpaid() {
        login()
        val order = call<PaymentData> {
            MKMP.getInstance().api().placeOrder(0, 2, false, 0, false, false, false, false, it)
        }
        assertTrue(order.msg, order.success)
        val orderId = order.data!!.getOrderId()
        assertNotNull(orderId)

        assertEquals("unpaid", call<String> { MKMP.getInstance().api().queryOrderStatus(orderId, it) }.data)
        call<UserInfo> { MKMP.getInstance().api().getUserInfo(true, it) }
        assertFalse(AppUtils.isVip())
    }

    @Test
    fun callTheServerDoesNotServeTakesTheErrorPath() {
        var result: Result<Nothing>? = null
        MKMP.getInstance().api().isUserExists("13800000001", object : SimpleRespCallback {
            override fun onResponse(success: Boolean, code: Int, msg: String) {
                result = Result(success, code, msg, null)
            }
        })
        val answer = await { result }
        assertFalse(answer.success)
        assertEquals(404, answer.code)
        assertNull(answer.data)
    }

    @Test
    fun ipLookupThatNoSourceAnswersReportsItsEnd() {
        // every IP-geo source is an outside address, which the runs' proxy refuses
        var failed: Boolean? = null
        GeoLocator().locate(RuntimeEnvironment.getApplication(), "127.0.0.1", true, object : GeoLocator.Listener {
            override fun onAddress(address: String) {}
            override fun onResult(geoInfo: GeoInfo) { failed = false }
            override fun onFail() { failed = true }
        })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8))
        assertEquals(true, failed)
    }
}
