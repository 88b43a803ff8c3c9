/*
 * Gathers the app's API areas behind one Api implementation. The class owns the shared state: a
 * Gson instance, the security processor, a cached thread pool and a main-thread Handler. It passes
 * itself to nine helper objects that carry out the requests. initialize first probes the default
 * base URL on an IO thread and, if the host cannot be resolved, looks up a replacement URL. It
 * then calls baseApi.initialize and the security processor setup, and reports an InitResult on the
 * main thread. Many account, login and contact calls are deferred through runAfterSecurityInit;
 * the rest forward straight to their helper.
 */
package galbedex.lib.net.impl

import android.content.Context
import android.os.Handler
import android.os.Looper
import callback.JsonRespCallback
import cn.wandersnail.commons.util.Logger
import cn.wandersnail.http.b_2
import com.github.jalvovia.converter.JsonParserType
import cn.wandersnail.http.HttpEntry
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.tencent.mmkv.MMKV
import converter.GsonResponseConverter
import galbedex.lib.MKMP
import galbedex.lib.entity.ActualGoods
import galbedex.lib.entity.AppConfig
import galbedex.lib.entity.AppGoods
import galbedex.lib.entity.AppInfo
import galbedex.lib.entity.AppVersion
import galbedex.lib.entity.BaiduCloudApp
import galbedex.lib.entity.CallRecord
import galbedex.lib.entity.CompanyFullInfo
import galbedex.lib.entity.Contact
import galbedex.lib.entity.Couple
import galbedex.lib.entity.CurrencyExchangeRates
import galbedex.lib.entity.DouYinAccessToken
import galbedex.lib.entity.DouYinLoginReq
import galbedex.lib.entity.Feedback
import galbedex.lib.entity.Friend
import galbedex.lib.entity.InitResult
import galbedex.lib.entity.IpGeoInfo
import galbedex.lib.entity.LatestLocation
import galbedex.lib.entity.LocationAuthorized
import galbedex.lib.entity.LocationPoint
import galbedex.lib.entity.LoginResp
import galbedex.lib.entity.Message2
import galbedex.lib.entity.MockMap
import galbedex.lib.entity.MockMapMember
import galbedex.lib.entity.MockMarker
import galbedex.lib.entity.MockPolygon
import galbedex.lib.entity.MockRoute
import galbedex.lib.entity.Msg
import galbedex.lib.entity.MyNotification
import galbedex.lib.entity.MyPage
import galbedex.lib.entity.OrderInfo
import galbedex.lib.entity.PayMethodCtrl
import galbedex.lib.entity.PaymentData
import galbedex.lib.entity.PersonalCreditCase
import galbedex.lib.entity.PreLoginCheckResult
import galbedex.lib.entity.PublicUserInfo
import galbedex.lib.entity.PwdLoginAuthedDevInfo
import galbedex.lib.entity.QueryVersionOnMarketParams
import galbedex.lib.entity.RealtimeLocation
import galbedex.lib.entity.RefundConfig
import galbedex.lib.entity.RefundRequest
import galbedex.lib.entity.RefundRequestResult
import galbedex.lib.entity.RemainingDuration
import galbedex.lib.entity.StringResp
import galbedex.lib.entity.TencentLoginReq
import galbedex.lib.entity.UpdateInfo
import galbedex.lib.entity.UserConsumables
import galbedex.lib.entity.UserInfo
import galbedex.lib.entity.WXAccessToken
import galbedex.lib.iter.InitCallback
import galbedex.lib.net.Api
import galbedex.lib.net.ApiSecurityProcessor
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.net.callback.ResultCallback
import galbedex.lib.net.callback.SimpleRespCallback
import okhttp3.ResponseBody
import org.xbill.DNS.Lookup
import org.xbill.DNS.Record
import org.xbill.DNS.SimpleResolver
import org.xbill.DNS.TXTRecord
import org.xbill.DNS.Type
import cn.wandersnail.http.callback.RequestCallback
import retrofit2.Converter
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 聚合所有Api实现类
 */
class MkmpApiImpl(val mmkv: MMKV) : Api {
    val gson: Gson = GsonBuilder().disableHtmlEscaping().create()
    /**
     * Written only by setTestServer. It is public so the helpers, which are handed this instance,
     * can read it.
     */
    var testServerEnabled = false
    /**
     * Holds whatever setBaseUrl stored. It is a separate field from the default base URL that
     * runInitializeOnIo may replace in baseApi, and that fallback never touches it.
     */
    var customBaseUrl = ""
    /**
     * Defaults to 20 and is overwritten only by setCallTimeout. The unit is not fixed anywhere in
     * this class.
     */
    var callTimeoutValue = 20
    /**
     * Stays null until initialize finishes. It then holds SUCCESS, SECURITY_KITS_INIT_FAIL or
     * NATIVE_LIB_INIT_FAIL. Only this class can assign it, while outside code can only read it.
     */
    var initResult: InitResult? = null
        private set

    /**
     * Every helper below receives this instance, so they share gson, executor, mainHandler and
     * securityProcessor. baseApi is public, unlike the others, and also carries the generic get,
     * post and delete calls.
     */
    val baseApi = BaseApiImpl(this)
    private val userApi = GeneralApiImpl(this)
    private val callApi = CallApiImpl(this)
    private val locationApi = LocationApiImpl(this)
    private val vibrateApi = PhoneVibrateApiImpl(this)
    private val creditApi = CreditQueryApiImpl(this)
    private val coupleApi = FriendPairApiImpl(this)
    private val mockApi = MockMapApiImpl(this)
    private val messageApi = MessageApiImpl(this)

    /**
     * Its isInitialized() state is what runAfterSecurityInit polls. Its dynamicSignKeyProvider is
     * assigned during initialize.
     */
    val securityProcessor = ApiSecurityProcessor()
    /**
     * A cached pool creates threads on demand. This lets each runAfterSecurityInit wait sleep on
     * its own worker instead of blocking the caller.
     */
    val executor: ExecutorService = Executors.newCachedThreadPool()
    /**
     * Bound to the main looper. Deferred tasks and most init callbacks are delivered on the UI
     * thread through it.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Runs a reachability check and any base-URL fallback on an IO thread, then posts task to the
     * main thread. The task is posted whether the check passed, the fallback succeeded, or
     * everything failed, so initialization always continues.
     */
    private fun runInitializeOnIo(task: () -> Unit) {
        MKMP.getInstance().runOnIoThread {
            try {
                //同步测试默认baseUrl能否连接
                val url = URL(baseApi.defaultBaseUrl())
                val conn: HttpURLConnection = url.openConnection() as HttpURLConnection
                conn.connectTimeout = 5000
                conn.readTimeout = 5000
                conn.connect()
                conn.disconnect()
            } catch (t: Throwable) {
                //域名无法解析时，获取其它的baseUrl
                if (t is UnknownHostException) {
                    // First fallback: a request through HttpEntry whose StringResp is converted
                    // with Gson. Its data field, when present and not blank, becomes the new
                    // default base URL.
                    val resp = HttpEntry.h(StringResp::class.java)
                        .h("https://app.baseurl-provider.example/server/url/provider/mkcxclientbase")
                        .g(GsonResponseConverter(StringResp::class.java)).c().b
                    val data = resp?.data
                    if (data != null && data.isNotBlank()) {
                        Logger.d("MKMP-API", "默认BaseUrl更换为：$data")
                        baseApi.setDefaultBaseUrl(data)
                    } else {
                        try {
                            // The lookup asks for TXT records and uses a fixed public resolver
                            // instead of the device's system resolver. Any exception in this block
                            // is ignored, and the default base URL is left unchanged.
                            val lookup = Lookup("mkappurl.dns-provider.example", Type.TXT)
                            lookup.setResolver(SimpleResolver("8.8.8.8"))
                            val records = lookup.run()
                            // Records are read only when the lookup reports SUCCESSFUL. The cast
                            // to TXTRecord matches the Type.TXT query.
                            if (lookup.result == Lookup.SUCCESSFUL) {
                                for (record in records) {
                                    val txtRecord = record as TXTRecord
                                    if (!txtRecord.strings.isNullOrEmpty()) {
                                        val txt = txtRecord.strings[0]
                                        // A prefix of "http" accepts both http and https values.
                                        // Any other text is skipped.
                                        if (txt != null && txt.startsWith("http") == true) {
                                            Logger.d("MKMP-API", "默认BaseUrl更换为：$txt")
                                            baseApi.setDefaultBaseUrl(txt)
                                        }
                                    }
                                }
                            }
                        } catch (ignored: Throwable) {
                        }
                    }
                }
            }
            // The task is posted after the whole try/catch, so it runs on the main thread only
            // once the probe and any fallback have finished.
            mainHandler.post(task)
        }
    }

    /**
     * 在AipCryptoProcessor初始化完成或等待超时后执行
     */
    fun runAfterSecurityInit(timeout: Long = 3000, task: () -> Unit) {
        // When the processor is already ready, task runs at once on the caller's thread. Otherwise
        // it later runs on the main thread, so the thread that runs task depends on timing.
        if (securityProcessor.isInitialized()) {
            task.invoke()
        } else {
            executor.execute {
                val startTime = System.currentTimeMillis()
                // Polls every 100 ms until the processor is ready or timeout milliseconds have
                // passed. With the default 3000 ms this is about 30 checks. For example, readiness
                // at 450 ms is seen at the 500 ms check.
                while (!securityProcessor.isInitialized() && System.currentTimeMillis() - startTime < timeout) {
                    Thread.sleep(100)
                }
                // A timeout does not cancel the task; it is only logged.
                if (!securityProcessor.isInitialized()) {
                    Logger.e("MKMP-API", "AipCryptoProcessor初始化超时")
                }
                // Posted even after a timeout. Wrapped calls can therefore run while
                // securityProcessor is still not initialized.
                mainHandler.post(task)
            }
        }
    }

    /**
     * Flow: probe the URL on IO, then run baseApi.initialize on the main thread. On success, set
     * the JSON parser and the sign-key provider, and initialize the security processor on IO. The
     * outcome reaches callback on the main thread. callback may be null, and then the result is
     * only stored in initResult.
     */
    override fun initialize(context: Context, key: String, callback: InitCallback?) {
        runInitializeOnIo {
            // A false result skips all security setup and takes the NATIVE_LIB_INIT_FAIL path.
            if (baseApi.initialize(context, key)) {
                //设置Json解析方式为Gson
                HttpEntry.f().d().c = JsonParserType.GSON
                //设置securityProcessor的动态签名秘钥提供者
                securityProcessor.dynamicSignKeyProvider = ApiSignKeyProvider(this)
                // Security setup is moved back onto an IO thread, because this block is running on
                // the main thread after runInitializeOnIo posted it.
                MKMP.getInstance()
                    .runOnIoThread {
                        baseApi.initSecurityProcessor(1) {
                            // A true result maps to SUCCESS and false to SECURITY_KITS_INIT_FAIL.
                            // The field is set before the post, so initResult is already filled
                            // when the callback runs.
                            initResult =
                                if (it) InitResult.SUCCESS else InitResult.SECURITY_KITS_INIT_FAIL
                            mainHandler.post {
                                callback?.onInitComplete(initResult!!)
                            }
                        }
                    }
            } else {
                // This branch already runs on the main thread, through the mainHandler post in
                // runInitializeOnIo. The callback is therefore called directly without another
                // post.
                initResult = InitResult.NATIVE_LIB_INIT_FAIL
                callback?.onInitComplete(initResult!!)
                Logger.e("MKMP-API", "API模块初始化失败")
            }
        }
    }

    /**
     * Only stores the URL. Any effect on requests depends on the helpers reading customBaseUrl.
     */
    override fun setBaseUrl(url: String) {
        this.customBaseUrl = url
    }

    /**
     * Only stores the flag; it does not re-run initialization.
     */
    override fun setTestServer(testServer: Boolean) {
        this.testServerEnabled = testServer
    }

    /**
     * Only stores the value for later requests to read; requests already made are not changed.
     */
    override fun setCallTimeout(callTimeout: Int) {
        this.callTimeoutValue = callTimeout
    }

    /**
     * Returns the shared instance built with HTML escaping disabled, not a new Gson.
     */
    override fun gson(): Gson {
        return gson
    }

    /**
     * Returns the request configuration object held by baseApi.
     */
    override fun getRequestConfig(): b_2 {
        return baseApi.getRequestConfig()
    }

    /**
     * This get overload and the ones below hand path, params, config, converter and callback to
     * baseApi unchanged. They do not wait for the security processor.
     */
    override fun <T> get(path: String, converter: Converter<ResponseBody, T>, callback: RequestCallback<T>) {
        baseApi.get(path, converter, callback)
    }

    override fun <T> get(
        path: String,
        params: Map<String, Any>,
        converter: Converter<ResponseBody, T>,
        callback: RequestCallback<T>
    ) {
        baseApi.get(path, params, converter, callback)
    }

    override fun <T> get(
        path: String,
        config: b_2,
        converter: Converter<ResponseBody, T>,
        callback: RequestCallback<T>
    ) {
        baseApi.get(path, config, converter, callback)
    }

    override fun <T> get(
        path: String,
        params: Map<String, Any>,
        config: b_2,
        converter: Converter<ResponseBody, T>,
        callback: RequestCallback<T>
    ) {
        baseApi.get(path, params, config, converter, callback)
    }

    /**
     * The post, postForm and postJsonBody overloads follow the same pattern. Form variants take a
     * params map and JSON variants take a prebuilt body string, each with an optional config.
     */
    override fun <T> post(path: String, converter: Converter<ResponseBody, T>, callback: RequestCallback<T>) {
        baseApi.post(path, converter, callback)
    }

    override fun <T> postForm(
        path: String,
        params: Map<String, Any>,
        converter: Converter<ResponseBody, T>,
        callback: RequestCallback<T>
    ) {
        baseApi.postForm(path, params, converter, callback)
    }

    override fun <T> postJsonBody(
        path: String,
        body: String,
        converter: Converter<ResponseBody, T>,
        callback: RequestCallback<T>
    ) {
        baseApi.postJsonBody(path, body, converter, callback)
    }

    override fun <T> post(
        path: String,
        config: b_2,
        converter: Converter<ResponseBody, T>,
        callback: RequestCallback<T>
    ) {
        baseApi.post(path, config, converter, callback)
    }

    override fun <T> postForm(
        path: String,
        params: Map<String, Any>,
        config: b_2,
        converter: Converter<ResponseBody, T>,
        callback: RequestCallback<T>
    ) {
        baseApi.postForm(path, params, config, converter, callback)
    }

    override fun <T> postJsonBody(
        path: String,
        body: String,
        config: b_2,
        converter: Converter<ResponseBody, T>,
        callback: RequestCallback<T>
    ) {
        baseApi.postJsonBody(path, body, config, converter, callback)
    }

    /**
     * The delete, deleteForm and deleteJsonBody overloads mirror the post family and are likewise
     * passed straight to baseApi.
     */
    override fun <T> delete(path: String, converter: Converter<ResponseBody, T>, callback: RequestCallback<T>) {
        baseApi.delete(path, converter, callback)
    }

    override fun <T> deleteForm(
        path: String,
        params: Map<String, Any>,
        converter: Converter<ResponseBody, T>,
        callback: RequestCallback<T>
    ) {
        baseApi.deleteForm(path, params, converter, callback)
    }

    override fun <T> deleteJsonBody(
        path: String,
        body: String,
        converter: Converter<ResponseBody, T>,
        callback: RequestCallback<T>
    ) {
        baseApi.deleteJsonBody(path, body, converter, callback)
    }

    override fun <T> delete(
        path: String,
        config: b_2,
        converter: Converter<ResponseBody, T>,
        callback: RequestCallback<T>
    ) {
        baseApi.delete(path, config, converter, callback)
    }

    override fun <T> deleteForm(
        path: String,
        params: Map<String, Any>,
        config: b_2,
        converter: Converter<ResponseBody, T>,
        callback: RequestCallback<T>
    ) {
        baseApi.deleteForm(path, params, config, converter, callback)
    }

    override fun <T> deleteJsonBody(
        path: String,
        body: String,
        config: b_2,
        converter: Converter<ResponseBody, T>,
        callback: RequestCallback<T>
    ) {
        baseApi.deleteJsonBody(path, body, config, converter, callback)
    }

    /**
     * The signed and encrypted variants are forwarded at once, without the runAfterSecurityInit
     * wait. They use whatever state securityProcessor is in at call time. params is mutable, so
     * baseApi receives the caller's own map.
     */
    override fun getWithSignedParams(
        path: String,
        params: MutableMap<String, Any>,
        errMsg: String,
        callback: SimpleRespCallback?
    ) {
        baseApi.getWithSignedParams(path, params, errMsg, callback)
    }

    override fun postFormWithSignedParams(
        path: String,
        params: MutableMap<String, Any>,
        errMsg: String,
        callback: SimpleRespCallback?
    ) {
        baseApi.postFormWithSignedParams(path, params, errMsg, callback)
    }

    /**
     * Two overloads share this name and differ only in the callback type. A JsonRespCallback<T>
     * receives parsed data, while a SimpleRespCallback is the other choice. A null callback is
     * accepted by both.
     */
    override fun <T> postFormWithEncryptedData(
        path: String,
        data: Any?,
        errMsg: String,
        callback: JsonRespCallback<T>?
    ) {
        baseApi.postFormWithEncryptedData(path, data, errMsg, callback)
    }

    override fun postFormWithEncryptedData(
        path: String,
        data: Any?,
        errMsg: String,
        callback: SimpleRespCallback?
    ) {
        baseApi.postFormWithEncryptedData(path, data, errMsg, callback)
    }

    /**
     * The GET counterpart of postFormWithEncryptedData, with the same pair of callback overloads.
     */
    override fun <T> getWithEncryptedData(
        path: String,
        data: Any?,
        errMsg: String,
        callback: JsonRespCallback<T>?
    ) {
        baseApi.getWithEncryptedData(path, data, errMsg, callback)
    }

    override fun getWithEncryptedData(path: String, data: Any?, errMsg: String, callback: SimpleRespCallback?) {
        baseApi.getWithEncryptedData(path, data, errMsg, callback)
    }

    /**
     * Returns the string baseApi builds from the map; no network call is made.
     */
    override fun toGetParams(params: Map<String, Any>): String {
        return baseApi.toGetParams(params)
    }

    /**
     * Deferred until the security processor is ready or 3000 ms pass. The login then runs either
     * on the caller's thread or on the main thread, as runAfterSecurityInit decides.
     */
    override fun loginByPassword(
        username: String,
        password: String,
        callback: RespDataCallback<LoginResp>?
    ) {
        runAfterSecurityInit {
            userApi.loginByPassword(username, password, callback)
        }
    }

    /**
     * Synchronous; the answer comes straight from userApi without waiting for security init.
     */
    override fun isAuditorLoggedIn(): Boolean {
        return userApi.isAuditorLoggedIn()
    }

    /**
     * Not wrapped in runAfterSecurityInit, like queryOrderInfo and queryOrderStatus below. These
     * calls start immediately, even while initialization is still running.
     */
    override fun queryTriedTimes(product: Int, callback: RespDataCallback<Int>) {
        userApi.queryTriedTimes(product, callback)
    }

    override fun queryOrderInfo(orderIdOrTradeNo: String, callback: RespDataCallback<OrderInfo>) {
        userApi.queryOrderInfo(orderIdOrTradeNo, callback)
    }

    override fun queryOrderStatus(orderId: String, callback: RespDataCallback<String>) {
        userApi.queryOrderStatus(orderId, callback)
    }

    override fun notifyAuditorInfo(username: String, callback: SimpleRespCallback?) {
        runAfterSecurityInit {
            userApi.notifyAuditorInfo(username, callback)
        }
    }

    /**
     * Deferred like the other account calls; a null callback is allowed.
     */
    override fun randomPostponeVip(callback: RespDataCallback<Long>?) {
        runAfterSecurityInit {
            userApi.randomPostponeVip(callback)
        }
    }

    /**
     * Deferred; the check result arrives through a RespDataCallback typed as PreLoginCheckResult.
     */
    override fun preLoginCheck(username: String, callback: RespDataCallback<PreLoginCheckResult>) {
        runAfterSecurityInit {
            userApi.preLoginCheck(username, callback)
        }
    }

    /**
     * installUuid is passed through unchanged; this class does not read it.
     */
    override fun checkTokenExpires(installUuid: Boolean, callback: ResultCallback?) {
        runAfterSecurityInit {
            userApi.checkTokenExpires(installUuid, callback)
        }
    }

    override fun isUserExists(username: String, callback: SimpleRespCallback) {
        runAfterSecurityInit {
            userApi.isUserExists(username, callback)
        }
    }

    override fun getPublicUserInfo(username: String, callback: RespDataCallback<PublicUserInfo>) {
        runAfterSecurityInit {
            userApi.getPublicUserInfo(username, callback)
        }
    }

    /**
     * The QQ and WeiXin logins both take a TencentLoginReq and go to separate userApi methods.
     */
    override fun loginByQQ(data: TencentLoginReq, callback: RespDataCallback<LoginResp>) {
        runAfterSecurityInit {
            userApi.loginByQQ(data, callback)
        }
    }

    override fun loginByWeiXin(data: TencentLoginReq, callback: RespDataCallback<LoginResp>) {
        runAfterSecurityInit {
            userApi.loginByWeiXin(data, callback)
        }
    }

    /**
     * Deferred; the token itself is not passed here.
     */
    override fun loginByToken(callback: SimpleRespCallback) {
        runAfterSecurityInit {
            userApi.loginByToken(callback)
        }
    }

    override fun loginByDouYin(data: DouYinLoginReq, callback: RespDataCallback<LoginResp>) {
        runAfterSecurityInit {
            userApi.loginByDouYin(data, callback)
        }
    }

    override fun logout(callback: SimpleRespCallback?) {
        runAfterSecurityInit {
            userApi.logout(callback)
        }
    }

    /**
     * refresh is passed through to userApi unchanged. The choice it makes is not made in this
     * class.
     */
    override fun getUserInfo(refresh: Boolean, callback: RespDataCallback<UserInfo>?) {
        runAfterSecurityInit {
            userApi.getUserInfo(refresh, callback)
        }
    }

    override fun resetPassword(password: String, callback: SimpleRespCallback) {
        runAfterSecurityInit {
            userApi.resetPassword(password, callback)
        }
    }

    override fun setPassword(password: String, callback: SimpleRespCallback) {
        runAfterSecurityInit {
            userApi.setPassword(password, callback)
        }
    }

    /**
     * Deferred, unlike getAppGoodsList and placeOrder, which start immediately.
     */
    override fun getPayMethodCtrl(callback: RespDataCallback<List<PayMethodCtrl>>) {
        runAfterSecurityInit {
            userApi.getPayMethodCtrl(callback)
        }
    }

    /**
     * The reset code and new password go to userApi together in one call.
     */
    override fun resetPasswordByCode(
        username: String,
        password: String,
        code: String,
        callback: SimpleRespCallback
    ) {
        runAfterSecurityInit {
            userApi.resetPasswordByCode(username, password, code, callback)
        }
    }

    override fun changePassword(
        oldPassword: String,
        newPassword: String,
        callback: SimpleRespCallback
    ) {
        runAfterSecurityInit {
            userApi.changePassword(oldPassword, newPassword, callback)
        }
    }

    /**
     * devId names the device whose password-login authorization is checked for username.
     */
    override fun checkPwdLoginDevAuthStatus(username: String, devId: String, callback: SimpleRespCallback) {
        runAfterSecurityInit {
            userApi.checkPwdLoginDevAuthStatus(username, devId, callback)
        }
    }

    override fun authCurrentDevPwdLogin(authorize: Boolean, callback: RespDataCallback<PwdLoginAuthedDevInfo>) {
        runAfterSecurityInit {
            userApi.authCurrentDevPwdLogin(authorize, callback)
        }
    }

    /**
     * devName is nullable, while the other device fields are required strings.
     */
    override fun authPwdLoginDevice(
        devId: String,
        brand: String,
        model: String,
        devName: String?,
        authorize: Boolean,
        callback: RespDataCallback<PwdLoginAuthedDevInfo>
    ) {
        runAfterSecurityInit {
            userApi.authPwdLoginDevice(devId, brand, model, devName, authorize, callback)
        }
    }

    override fun getAuthedPwdLoginDev(callback: RespDataCallback<PwdLoginAuthedDevInfo>) {
        runAfterSecurityInit {
            userApi.getAuthedPwdLoginDev(callback)
        }
    }

    override fun deleteAuthedPwdLoginDev(id: Int, callback: SimpleRespCallback) {
        runAfterSecurityInit {
            userApi.deleteAuthedPwdLoginDev(id, callback)
        }
    }

    /**
     * Deferred; a null callback is allowed.
     */
    override fun deleteAccount(callback: SimpleRespCallback?) {
        runAfterSecurityInit {
            userApi.deleteAccount(callback)
        }
    }

    /**
     * Exchanges code through userApi and is deferred like the login calls.
     */
    override fun getWeiXinAccessToken(code: String, callback: RespDataCallback<WXAccessToken>) {
        runAfterSecurityInit {
            userApi.getWeiXinAccessToken(code, callback)
        }
    }

    override fun getTencentMapWebApiSecretKey(mapKey: String, callback: RespDataCallback<String>) {
        // Not deferred. The cast only widens the type argument to String?; generics are erased, so
        // the cast is not checked at run time.
        locationApi.getTencentMapWebApiSecretKey(mapKey, callback as RespDataCallback<String?>)
    }

    override fun getDouYinAccessToken(code: String, callback: RespDataCallback<DouYinAccessToken>) {
        runAfterSecurityInit {
            userApi.getDouYinAccessToken(code, callback)
        }
    }

    /**
     * The trailing comma in the parameter list has no effect. The call is deferred like the other
     * account updates.
     */
    override fun updateUserInfo(
        info: UserInfo,
        callback: RespDataCallback<UserInfo>,
    ) {
        runAfterSecurityInit {
            userApi.updateUserInfo(info, callback)
        }
    }

    /**
     * verifyCode may be null and is passed through as is.
     */
    override fun bindPhone(
        phone: String,
        verifyCode: String?,
        callback: SimpleRespCallback
    ) {
        runAfterSecurityInit {
            userApi.bindPhone(phone, verifyCode, callback)
        }
    }

    /**
     * retryCount, filtering and supportedAdRequestTypes are passed through unchanged. This class
     * does not retry anything itself.
     */
    override fun getAppInfo(
        retryCount: Int,
        filtering: List<String>,
        supportedAdRequestTypes: List<String>,
        callback: RespDataCallback<AppInfo>?
    ) {
        runAfterSecurityInit {
            userApi.getAppInfo(retryCount, filtering, supportedAdRequestTypes, callback)
        }
    }

    override fun queryClientRefundConfig(callback: RespDataCallback<RefundConfig>?) {
        runAfterSecurityInit {
            userApi.queryClientRefundConfig(callback)
        }
    }

    /**
     * Starts immediately, without the security wait.
     */
    override fun getAppGoodsList(callback: RespDataCallback<List<AppGoods>>) {
        userApi.getAppGoodsList(callback)
    }

    override fun getActualGoodsList(
        platform: Int,
        name: String,
        goods: Int,
        callback: RespDataCallback<List<ActualGoods>>
    ) {
        userApi.getActualGoodsList(platform, name, goods, callback)
    }

    /**
     * All eight flags and ids are passed to userApi in the same order. The request starts
     * immediately, without the security wait.
     */
    override fun placeOrder(
        platform: Int,
        goodsId: Int,
        experienceVip: Boolean,
        couponId: Int,
        chargeBySpot: Boolean,
        anonymous: Boolean,
        launchedByAdChannel: Boolean,
        ignoreDevVersion: Boolean,
        callback: RespDataCallback<PaymentData>,
    ) {
        userApi.placeOrder(
            platform,
            goodsId,
            experienceVip,
            couponId,
            chargeBySpot,
            anonymous,
            launchedByAdChannel,
            ignoreDevVersion,
            callback,
        )
    }

    /**
     * Passed straight to creditApi; no deferral.
     */
    override fun queryPersonalCredit(
        idCard: String,
        phone: String,
        name: String,
        callback: RespDataCallback<PersonalCreditCase>
    ) {
        return creditApi.queryPersonalCredit(idCard, phone, name, callback)
    }

    override fun getPersonalCreditAvailableTimes(callback: RespDataCallback<Long>) {
        creditApi.getPersonalCreditAvailableTimes(callback)
    }

    /**
     * Deferred. The html string is sent as given, with no parsing here.
     */
    override fun notifyMarketVersion(html: String, callback: SimpleRespCallback) {
        runAfterSecurityInit {
            userApi.notifyMarketVersion(html, callback)
        }
    }

    /**
     * Not deferred, unlike queryTriedTimes' callers that might pair with it; both go to userApi
     * immediately.
     */
    override fun increaseTriedTimes(product: Int, callback: SimpleRespCallback?) {
        userApi.increaseTriedTimes(product, callback)
    }

    /**
     * The only call-notification method that waits for the security processor. The connect-fail,
     * accept, refuse and end notifications below are sent immediately.
     */
    override fun notifyIfCanCall(
        channelId: String,
        targetUserId: String,
        canCall: Boolean,
        reason: String?,
        callback: SimpleRespCallback?
    ) {
        runAfterSecurityInit {
            callApi.notifyIfCanCall(channelId, targetUserId, canCall, reason, callback)
        }
    }

    override fun notifyCallConnectFail(targetUserId: String, channelId: String, callback: SimpleRespCallback?) {
        callApi.notifyCallConnectFail(targetUserId, channelId, callback)
    }

    override fun notifyAcceptAnswerCall(targetUserId: String, channelId: String, callback: SimpleRespCallback?) {
        callApi.notifyAcceptAnswerCall(targetUserId, channelId, callback)
    }

    override fun notifyRefuseAnswerCall(targetUserId: String, channelId: String, callback: SimpleRespCallback?) {
        callApi.notifyRefuseAnswerCall(targetUserId, channelId, callback)
    }

    /**
     * receiverType is passed through without checks.
     */
    override fun notifyCallEnd(targetUserId: String, channelId: String, receiverType: Int, callback: SimpleRespCallback?) {
        callApi.notifyCallEnd(targetUserId, channelId, receiverType, callback)
    }

    override fun queryCurrencyExchangeRates(callback: RespDataCallback<CurrencyExchangeRates>?) {
        userApi.queryCurrencyExchangeRates(callback)
    }

    /**
     * Location requests, replies and uploads go to locationApi without the security wait.
     */
    override fun requestLocateFriend(username: String, callback: SimpleRespCallback) {
        locationApi.requestLocateFriend(username, callback)
    }

    override fun replyLocationRequest(observerId: String, reply: Boolean, callback: SimpleRespCallback) {
        locationApi.replyLocationRequest(observerId, reply, callback)
    }

    override fun requestUploadLocation(targetId: String, callback: SimpleRespCallback?) {
        locationApi.requestUploadLocation(targetId, callback)
    }

    /**
     * The cast widens the callback to accept a nullable LatestLocation. Because generics are
     * erased, it has no run-time effect.
     */
    override fun getLatestLocation(userId: String, callback: RespDataCallback<LatestLocation>) {
        locationApi.getLatestLocation(userId, callback as RespDataCallback<LatestLocation?>)
    }

    /**
     * The same erased cast, applied to a nullable list type.
     */
    override fun getLocationAuthorizedList(callback: RespDataCallback<List<LocationAuthorized>>) {
        locationApi.getLocationAuthorizedList(callback as RespDataCallback<List<LocationAuthorized>?>)
    }

    /**
     * Notifications are paged by page and rows and handled by messageApi, not locationApi.
     */
    override fun queryUnreadNotifications(
        page: Int,
        rows: Int,
        callback: RespDataCallback<MyPage<MyNotification>>?,
    ) {
        messageApi.queryUnreadNotifications(page, rows, callback)
    }

    override fun uploadCurrentLocation(location: RealtimeLocation, callback: SimpleRespCallback?) {
        locationApi.uploadCurrentLocation(location, callback)
    }

    /**
     * The callback may be null. The cast only adjusts its declared type argument.
     */
    override fun requestFriendCurrentLocation(
        observedId: String,
        callback: RespDataCallback<LatestLocation>?
    ) {
        locationApi.requestFriendCurrentLocation(observedId, callback as RespDataCallback<LatestLocation?>?)
    }
    /**
     * The four vibrate calls go to vibrateApi immediately, without the security wait.
     */
    override fun notifyVibrateRunning(callback: SimpleRespCallback?) {
        vibrateApi.notifyVibrateRunning(callback)
    }

    override fun notifyVibrateStopped(callback: SimpleRespCallback?) {
        vibrateApi.notifyVibrateStopped(callback)
    }

    /**
     * type and duration are passed as given; their units and valid ranges are not checked here.
     */
    override fun startVibrate(type: Int, duration: Int, callback: SimpleRespCallback?) {
        vibrateApi.startVibrate(type, duration, callback)
    }

    override fun stopVibrate(callback: SimpleRespCallback?) {
        vibrateApi.stopVibrate(callback)
    }

    /**
     * toMutableList builds a new list, so changes the helper makes do not reach the caller's list.
     */
    override fun uploadLocationBatch(
        list: List<LocationPoint>,
        callback: SimpleRespCallback?,
    ) {
        locationApi.uploadLocationBatch(list.toMutableList(), callback)
    }

    /**
     * start, end, max and sampling go to locationApi unchanged. The callback is cast to the
     * helper's nullable MutableList type.
     */
    override fun getLocationPath(
        userId: String,
        start: Long,
        end: Long,
        max: Int,
        sampling: Int,
        callback: RespDataCallback<List<LocationPoint>>
    ) {
        locationApi.getLocationPath(userId, start, end, max, sampling, callback as RespDataCallback<MutableList<LocationPoint>?>)
    }

    /**
     * GeTui alias binding goes to messageApi. The argument order here is cid, then alias.
     */
    override fun setGeTuiPushAlias(cid: String, alias: String, callback: SimpleRespCallback?) {
        messageApi.setGeTuiPushAlias(cid, alias, callback)
    }

    /**
     * The argument order is reversed compared with setGeTuiPushAlias: alias first, and cid is
     * nullable.
     */
    override fun deleteGeTuiPushAlias(alias: String, cid: String?, callback: SimpleRespCallback?) {
        messageApi.deleteGeTuiPushAlias(alias, cid, callback)
    }

    override fun deleteGeTuiPushAliasByCid(
        cid: String,
        alias: String,
        callback: SimpleRespCallback?,
    ) {
        messageApi.deleteGeTuiPushAliasByCid(cid, alias, callback)
    }

    /**
     * ts may be null and is passed as given.
     */
    override fun deleteJPushAlias(alias: String, ts: String?, callback: SimpleRespCallback?) {
        messageApi.deleteJPushAlias(alias, ts, callback)
    }

    override fun getUnreadMessages(
        page: Int,
        rows: Int,
        callback: RespDataCallback<List<Msg>>
    ) {
        messageApi.getUnreadMessages(page, rows, callback)
    }

    /**
     * This list overload hands over the caller's list itself. markMessage2Read and
     * markNotificationAsRead pass a new mutable copy instead.
     */
    override fun markMessageRead(
        ids: List<Int>,
        callback: SimpleRespCallback?,
    ) {
        messageApi.markMessageRead(ids, callback)
    }

    /**
     * A new mutable copy of ids is passed.
     */
    override fun markNotificationAsRead(ids: List<Int>, callback: SimpleRespCallback?) {
        messageApi.markNotificationAsRead(ids.toMutableList(), callback)
    }

    override fun notifyLocationToHalf(location: RealtimeLocation, callback: SimpleRespCallback?) {
        locationApi.notifyLocationToHalf(location, callback)
    }

    /**
     * The second message list uses the Message2 type and its own messageApi method.
     */
    override fun getUnreadMessages2(
        page: Int,
        rows: Int,
        callback: RespDataCallback<List<Message2>>
    ) {
        messageApi.getUnreadMessages2(page, rows, callback)
    }

    override fun markMessage2Read(
        ids: List<Int>,
        callback: SimpleRespCallback?,
    ) {
        messageApi.markMessage2Read(ids.toMutableList(), callback)
    }

    /**
     * Single-id overload of markMessageRead.
     */
    override fun markMessageRead(id: Int, callback: SimpleRespCallback?) {
        messageApi.markMessageRead(id, callback)
    }

    /**
     * session identifies the credit query being completed; it goes to creditApi unchanged.
     */
    override fun completePersonalCreditQuery(session: String, callback: SimpleRespCallback?) {
        creditApi.completePersonalCreditQuery(session, callback)
    }

    override fun queryCompanyFullInfo(
        keyword: String,
        callback: RespDataCallback<CompanyFullInfo>
    ) {
        creditApi.queryCompanyFullInfo(keyword, callback)
    }

    /**
     * The call-contact list and its add and delete operations all wait for the security processor.
     */
    override fun getCallContactList(callback: RespDataCallback<List<Contact>>) {
        runAfterSecurityInit {
            callApi.getCallContactList(callback)
        }
    }

    override fun addCallContact(name: String, phone: String, callback: SimpleRespCallback) {
        runAfterSecurityInit {
            callApi.addCallContact(name, phone, callback)
        }
    }

    override fun deleteCallContact(id: Int, callback: SimpleRespCallback) {
        runAfterSecurityInit {
            callApi.deleteCallContact(id, callback)
        }
    }

    /**
     * Batch deletion receives the caller's list without copying.
     */
    override fun batchDeleteCallContact(ids: List<Int>, callback: SimpleRespCallback) {
        runAfterSecurityInit {
            callApi.batchDeleteCallContact(ids, callback)
        }
    }

    /**
     * Not deferred, unlike the contact operations above it.
     */
    override fun getCallRemainingDuration(callback: RespDataCallback<RemainingDuration>) {
        callApi.getCallRemainingDuration(callback)
    }

    override fun queryUserConsumables(
        goodsType: Int,
        callback: RespDataCallback<UserConsumables>
    ) {
        userApi.queryUserConsumables(goodsType, callback)
    }

    /**
     * userCfgId may be null. The numeric result arrives through a RespDataCallback<Int>.
     */
    override fun consumeUserConsumables(
        userCfgId: Int?,
        minutesPerTime: Int,
        nTimes: Int,
        callback: RespDataCallback<Int>
    ) {
        userApi.consumeUserConsumables(userCfgId, minutesPerTime, nTimes, callback)
    }

    /**
     * Starts immediately, although askIfCanCall below is deferred.
     */
    override fun dial(phone: String, dualCall: Boolean, channelId: String, callback: SimpleRespCallback) {
        callApi.dial(phone, dualCall, channelId, callback)
    }

    override fun askIfCanCall(channelId: String, phone: String, callback: SimpleRespCallback) {
        runAfterSecurityInit {
            callApi.askIfCanCall(channelId, phone, callback)
        }
    }

    /**
     * industry and serviceType are passed through as filters; the result comes back as a MyPage of
     * records.
     */
    override fun getCallRecords(
        industry: Int,
        serviceType: Int,
        callback: RespDataCallback<MyPage<CallRecord>>
    ) {
        runAfterSecurityInit {
            callApi.getCallRecords(industry, serviceType, callback)
        }
    }

    /**
     * type is forwarded as given; the call is not deferred.
     */
    override fun queryBaiduCloudAppInfo(type: String, callback: RespDataCallback<BaiduCloudApp>) {
        userApi.queryBaiduCloudAppInfo(type, callback)
    }

    /**
     * Deferred, like notifyMarketVersion and parseMarketVersion.
     */
    override fun getQueryVersionOnMarketParams(callback: RespDataCallback<QueryVersionOnMarketParams>) {
        runAfterSecurityInit {
            userApi.getQueryVersionOnMarketParams(callback)
        }
    }

    override fun queryRefundRequest(callback: RespDataCallback<List<RefundRequest>>) {
        userApi.queryRefundRequest(callback)
    }

    /**
     * Refund requests, cancellation and refunds go to userApi immediately.
     */
    override fun refundRequest(
        orderIdOrTradeNo: String,
        userPhone: String,
        reason: String,
        callback: RespDataCallback<RefundRequestResult>,
    ) {
        userApi.refundRequest(orderIdOrTradeNo, userPhone, reason, callback)
    }

    override fun cancelOrder(orderId: String, callback: SimpleRespCallback?) {
        userApi.cancelOrder(orderId, callback)
    }

    /**
     * minus is passed unchanged to userApi; its meaning is decided there.
     */
    override fun refund(orderIdOrTradeNo: String, minus: Float, callback: SimpleRespCallback) {
        userApi.refund(orderIdOrTradeNo, minus, callback)
    }

    override fun submitFeedback(feedback: Feedback, callback: SimpleRespCallback) {
        userApi.submitFeedback(feedback, callback)
    }

    /**
     * The cast lets coupleApi deliver a nullable Couple. It is erased and unchecked at run time.
     */
    override fun getCouple(callback: RespDataCallback<Couple>) {
        coupleApi.getCouple(callback as RespDataCallback<Couple?>)
    }

    /**
     * The only couple operation that waits for the security processor.
     */
    override fun bindCouple(username: String, callback: SimpleRespCallback) {
        runAfterSecurityInit {
            coupleApi.bindCouple(username, callback)
        }
    }

    override fun unbindCouple(id: Int, callback: SimpleRespCallback) {
        coupleApi.unbindCouple(id, callback)
    }

    override fun replyBindCoupleRequest(reqUserId: String, agree: Boolean, callback: SimpleRespCallback) {
        coupleApi.replyBindCoupleRequest(reqUserId, agree, callback)
    }

    override fun pokeCouple(callback: SimpleRespCallback) {
        coupleApi.pokeCouple(callback)
    }

    override fun getFriendList(callback: RespDataCallback<List<Friend>>) {
        coupleApi.getFriendList(callback)
    }

    override fun deleteFriend(id: Int, callback: SimpleRespCallback) {
        coupleApi.deleteFriend(id, callback)
    }

    /**
     * location may be null and ids may be empty; both are passed to coupleApi unchanged.
     */
    override fun seekHelp(ids: List<String>, location: LatestLocation?, callback: SimpleRespCallback?) {
        coupleApi.seekHelp(ids, location, callback)
    }

    /**
     * Deferred; a null callback is allowed.
     */
    override fun uploadIpGeo(ipGeoInfo: IpGeoInfo, callback: SimpleRespCallback?) {
        runAfterSecurityInit {
            userApi.uploadIpGeo(ipGeoInfo, callback)
        }
    }

    /**
     * Deferred; a null callback is allowed.
     */
    override fun getAppConfig(callback: RespDataCallback<AppConfig>?) {
        runAfterSecurityInit {
            userApi.getAppConfig(callback)
        }
    }

    override fun parseMarketVersion(html: String, callback: RespDataCallback<AppVersion>) {
        runAfterSecurityInit {
            userApi.parseMarketVersion(html, callback)
        }
    }

    /**
     * The update info is passed as given, after the security wait.
     */
    override fun notifyAppNerVersionDownload(info: UpdateInfo, callback: SimpleRespCallback?) {
        runAfterSecurityInit {
            userApi.notifyAppNerVersionDownload(info, callback)
        }
    }

    /**
     * All mock-map calls from here to the end go straight to mockApi, without the security wait.
     */
    override fun createMockMap(name: String, callback: RespDataCallback<MockMap>) {
        mockApi.createMockMap(name, callback)
    }

    override fun getMockMapList(callback: RespDataCallback<List<MockMap>>) {
        mockApi.getMockMapList(callback)
    }

    override fun addMockMarker(marker: MockMarker, callback: SimpleRespCallback) {
        mockApi.addMockMarker(marker, callback)
    }

    override fun updateMockMarker(marker: MockMarker, callback: SimpleRespCallback) {
        mockApi.updateMockMarker(marker, callback)
    }

    override fun createMockRoute(route: MockRoute, callback: SimpleRespCallback) {
        mockApi.createMockRoute(route, callback)
    }

    override fun updateMockRoute(route: MockRoute, callback: SimpleRespCallback) {
        mockApi.updateMockRoute(route, callback)
    }

    override fun deleteMockMap(mapId: Int, callback: SimpleRespCallback) {
        mockApi.deleteMockMap(mapId, callback)
    }

    override fun updateMockMap(mapId: Int, name: String, callback: SimpleRespCallback) {
        mockApi.updateMockMap(mapId, name, callback)
    }

    override fun addMockMapMember(mapId: Int, username: String, callback: SimpleRespCallback) {
        mockApi.addMockMapMember(mapId, username, callback)
    }

    override fun deleteMockMapMember(mapId: Int, userId: String, callback: SimpleRespCallback) {
        mockApi.deleteMockMapMember(mapId, userId, callback)
    }

    override fun addMockMapMemberRequest(mapId: Int, username: String, callback: SimpleRespCallback) {
        mockApi.addMockMapMemberRequest(mapId, username, callback)
    }

    /**
     * inviterId, agree and mapId are passed together, in this order.
     */
    override fun replyMockMapMemberRequest(
        inviterId: String,
        agree: Boolean,
        mapId: Int,
        callback: SimpleRespCallback,
    ) {
        mockApi.replyMockMapMemberRequest(inviterId, agree, mapId, callback)
    }

    /**
     * Fetches a single map by id through mockApi.
     */
    override fun getMockMap(mapId: Int, callback: RespDataCallback<MockMap>) {
        mockApi.getMockMap(mapId, callback)

    }

    override fun deleteMockRoute(routeId: Int, callback: SimpleRespCallback) {
        mockApi.deleteMockRoute(routeId, callback)
    }

    override fun createMockPolygon(polygon: MockPolygon, callback: SimpleRespCallback) {
        mockApi.createMockPolygon(polygon, callback)
    }

    override fun updateMockPolygon(polygon: MockPolygon, callback: SimpleRespCallback) {
        mockApi.updateMockPolygon(polygon, callback)
    }

    override fun deleteMockPolygon(polygonId: Int, callback: SimpleRespCallback) {
        mockApi.deleteMockPolygon(polygonId, callback)
    }

    override fun deleteMockMarker(markerId: Int, callback: SimpleRespCallback) {
        mockApi.deleteMockMarker(markerId, callback)
    }

    /**
     * The marker, member, route and polygon list calls each take only mapId and return a list
     * through the callback.
     */
    override fun getMockMarkerList(mapId: Int, callback: RespDataCallback<List<MockMarker>>) {
        mockApi.getMockMarkerList(mapId, callback)
    }

    override fun getMockMapMemberList(mapId: Int, callback: RespDataCallback<List<MockMapMember>>) {
        mockApi.getMockMapMemberList(mapId, callback)
    }

    override fun getMockRouteList(mapId: Int, callback: RespDataCallback<List<MockRoute>>) {
        mockApi.getMockRouteList(mapId, callback)
    }

    override fun getMockPolygonList(mapId: Int, callback: RespDataCallback<List<MockPolygon>>) {
        mockApi.getMockPolygonList(mapId, callback)
    }
}
