/*
 * Sends HTTP requests to a base URL chosen from a test flag, a custom value or a stored default,
 * and manages a security kit (an id plus two encrypted keys) that must be loaded into
 * api.securityProcessor before signed or encrypted calls can succeed. initSecurityProcessor first
 * tries a kit cached in MMKV, then asks the server for a kit and retries on failure. Overloads
 * without a config parameter build a fresh one with getRequestConfig; the others use the caller's
 * config unchanged. The signed and encrypted variants first pass the header map and params through
 * the processor, then send them and route replies through PlainRespCallback or
 * DecryptingRespCallback.
 */
package galbedex.lib.net.impl

import android.content.Context
import android.util.Base64
import callback.ApiCallback
import callback.JsonRespCallback
import cn.wandersnail.commons.util.Logger
import cn.wandersnail.http.b_2
import cn.wandersnail.http.HttpEntry
import com.google.gson.Gson
import converter.GsonResponseConverter
import cn.wandersnail.http.callback.RequestCallback
import java.net.URLEncoder
import galbedex.lib.MKMP
import galbedex.lib.entity.DecodedSecurityKits
import galbedex.lib.entity.EncryptedDataResp
import galbedex.lib.entity.Resp
import galbedex.lib.entity.SecurityKitsResp
import galbedex.lib.net.BaseApi
import galbedex.lib.net.callback.SimpleRespCallback
import galbedex.lib.utils.AppUtils
import okhttp3.ResponseBody
import retrofit2.Converter

/**
 * Reads mmkv, gson, securityProcessor, testServerEnabled, customBaseUrl and callTimeoutValue from
 * the shared MkmpApiImpl, so changes to those fields show up on the next request.
 */
open class BaseApiImpl(internal val api: MkmpApiImpl) : BaseApi {

    companion object {
        private const val DEFAULT_BASE_URL = "https://app.pixeldance.top/lpcp"

        private const val TEST_BASE_URL = "https://app.pixeldance.top/lpcptest"

        /**
         * Runs once when the class is initialized, before any instance exists, so the external
         * functions below are linked before any method can call them.
         */
        init {
            System.loadLibrary("api-lib")
        }
    }

    /**
     * Only called from buildKits, which catches any exception it throws and turns it into a null
     * kit.
     */
    private external fun decryptPublicKey(kitsId: String, encryptedKey: ByteArray): ByteArray

    private external fun decryptSignKey(kitsId: String, encryptedKey: ByteArray): ByteArray

    external fun getAppAesIv(): String

    external fun getAppAesKey(): String

    external fun getDynamicSignKey(kitsId: String, authData: String, timestamp: Int): ByteArray

    /**
     * 初始化
     */
    external fun initialize(context: Context, data: String): Boolean

    /**
     * build类型 debug、release
     */
    private var buildType: String = ""

    /**
     * Starts empty, so the first resolveBaseUrl call always logs; after that, only a change of URL
     * is logged.
     */
    private var cachedBaseUrl: String = ""

    /**
     * Returns null if the id is blank or either key is missing or empty, or if native decryption
     * throws. Otherwise the kit holds both the encrypted and decrypted keys; expireTime is left
     * unset for the caller to fill in.
     */
    private fun buildKits(
        kitsId: String?, encryptedPublicKey: ByteArray?, encryptedSignKey: ByteArray?
    ): DecodedSecurityKits? {
        if (kitsId.isNullOrBlank() || encryptedPublicKey == null || encryptedPublicKey.isEmpty() || encryptedSignKey == null || encryptedSignKey.isEmpty()) {
            return null
        }
        return try {
            DecodedSecurityKits().apply {
                this.kitsId = kitsId
                this.encryptedPublicKey = encryptedPublicKey
                this.encryptedSignKey = encryptedSignKey
                decryptedPublicKey = decryptPublicKey(kitsId, encryptedPublicKey)
                decryptedSignKey = decryptSignKey(kitsId, encryptedSignKey)
            }
        } catch (e: Exception) {
            Logger.e("MKMP-API", "解密公钥或签名密钥异常：${e.message}")
            null
        }
    }

    /**
     * Called on every request, so switching test mode or the custom URL takes effect on the next
     * call. The test flag wins over everything; an empty customBaseUrl falls back to
     * defaultBaseUrl, which uses the stored value or the built-in constant.
     */
    private fun resolveBaseUrl(): String {
        val baseUrl = if (api.testServerEnabled) {
            TEST_BASE_URL
        } else {
            api.customBaseUrl.ifEmpty {
                defaultBaseUrl()
            }
        }
        if (baseUrl != cachedBaseUrl) {
            Logger.d("MKMP-API", "baseUrl = $baseUrl")
            cachedBaseUrl = baseUrl
        }
        return baseUrl
    }

    /**
     * Reads the four keys written by saveKits. The stored kit is discarded when any part is
     * missing or when the current epoch millis are past expireTime, so an expired kit is never
     * decrypted.
     */
    private fun loadSavedKits(): DecodedSecurityKits? {
        val kitsId = api.mmkv.decodeString("apiSecurityKits:kitsId")
        val expireTime = api.mmkv.decodeLong("apiSecurityKits:expireTime")
        val encryptedPublicKey = api.mmkv.decodeBytes("apiSecurityKits:encryptedPublicKey")
        val encryptedSignKey = api.mmkv.decodeBytes("apiSecurityKits:encryptedSignKey")
        if (kitsId.isNullOrBlank() ||
            encryptedPublicKey == null || encryptedPublicKey.isEmpty() ||
            encryptedSignKey == null || encryptedSignKey.isEmpty() ||
            System.currentTimeMillis() > expireTime
        ) {
            return null
        }
        // buildKits does not set an expiry, so the stored one is copied back onto the kit.
        val kits = buildKits(kitsId, encryptedPublicKey, encryptedSignKey) ?: return null
        kits.expireTime = expireTime
        return kits
    }

    /**
     * Passes this instance along with the caller's callback and error text, and parses the body as
     * EncryptedDataResp.
     */
    private fun <T> encryptedDataCallback(
        errMsg: String,
        callback: JsonRespCallback<T>?,
    ): ApiCallback<EncryptedDataResp> {
        return DecryptingRespCallback(callback, this, errMsg, EncryptedDataResp::class.java)
    }

    private fun plainCallback(
        errMsg: String,
        callback: SimpleRespCallback?,
    ): ApiCallback<Resp> {
        return PlainRespCallback(callback, errMsg, Resp::class.java)
    }

    /**
     * Each field is written only when non-null, so a null field leaves the earlier stored value in
     * place. Expiry is stored as a Long to match the decodeLong read in loadSavedKits.
     */
    private fun saveKits(kits: DecodedSecurityKits) {
        kits.kitsId?.let { api.mmkv.encode("apiSecurityKits:kitsId", it) }
        kits.expireTime?.let { api.mmkv.encode("apiSecurityKits:expireTime", it.toLong()) }
        kits.encryptedPublicKey?.let { api.mmkv.encode("apiSecurityKits:encryptedPublicKey", it) }
        kits.encryptedSignKey?.let { api.mmkv.encode("apiSecurityKits:encryptedSignKey", it) }
    }

    /**
     * Uses the caller's config as given; no default headers are added unless the caller built it
     * with getRequestConfig.
     */
    override fun <T> delete(
        path: String, config: b_2, converter: Converter<ResponseBody, T>, callback: RequestCallback<T>
    ) {
        HttpEntry.a()
            .g(config)
            .l(resolveBaseUrl() + path)
            .h(converter)
            .a(callback)
    }

    override fun <T> deleteForm(
        path: String,
        params: Map<String, Any>,
        config: b_2,
        converter: Converter<ResponseBody, T>,
        callback: RequestCallback<T>
    ) {
        HttpEntry.a().j(params)
            .g(config)
            .l(resolveBaseUrl() + path)
            .h(converter)
            .a(callback)
    }

    override fun <T> deleteJsonBody(
        path: String, body: String, config: b_2, converter: Converter<ResponseBody, T>, callback: RequestCallback<T>
    ) {
        HttpEntry.a().g(config)
            .l(resolveBaseUrl() + path)
            .h(converter)
            .i(body)
            .a(callback)
    }

    /**
     * A missing or blank stored value gives the built-in default constant.
     */
    fun defaultBaseUrl(): String {
        val baseUrl = api.mmkv.decodeString("default_api_base_url") ?: ""
        return baseUrl.ifBlank { DEFAULT_BASE_URL }
    }

    /**
     * 获取签名密钥等，初始化安全套件处理器
     * @param attempt 当前重试次数
     * @param callback 初始化结果回调
     */
    fun initSecurityProcessor(attempt: Int, callback: (Boolean) -> Unit) {
        // Null when nothing is cached or the cached kit has expired.
        val savedKits = loadSavedKits()
        val kitsId = savedKits
            ?.takeIf { it.decryptedPublicKey != null && it.decryptedSignKey != null }
            ?.let { kits ->
                Logger.d("MKMP-API", "使用本地安全套件初始化加解密处理器")
                // If the cached kit fails to initialize the processor, kitsId becomes null and the
                // request below goes out without a kitsId param.
                if (api.securityProcessor.init(kits.kitsId!!, kits.decryptedPublicKey!!, kits.decryptedSignKey!!)) {
                    kits.kitsId
                } else {
                    null
                }
            }

        // The kitsId param is present only when the cached kit initialized successfully, which is
        // the case where an empty reply is handled below as an unchanged kit.
        val params = HashMap<String, Any>()
        if (kitsId != null) {
            params["kitsId"] = kitsId
        }
        val config = getRequestConfig()
        // Unlike the other signing calls in this class, this one passes a third argument of false.
        api.securityProcessor.signRequest(config.c, params, false)
        get(
            "/api/app/getapipubkey",
            params,
            config,
            GsonResponseConverter(SecurityKitsResp::class.java),
            object : ApiCallback<SecurityKitsResp>(SecurityKitsResp::class.java) {
                /**
                 * 请求成功回调
                 *
                 * @param resp [SecurityKitsResp]
                 */
                override fun onSuccess(resp: SecurityKitsResp) {
                    if (resp.isSuccessful) {
                        if (resp.data != null) {
                            // Any null field in the reply throws through the !! operators; the
                            // failure is logged and the processor keeps whatever state it already
                            // had.
                            runCatching {
                                val encryptedPublicKey = Base64.decode(resp.data!!.encryptedPublicKey!!, Base64.NO_WRAP)
                                val encryptedSignKey = Base64.decode(resp.data!!.encryptedSignKey!!, Base64.NO_WRAP)
                                val kits = buildKits(resp.data!!.kitsId!!, encryptedPublicKey, encryptedSignKey)
                                if (kits != null) {
                                    kits.expireTime = resp.data!!.expireTime!!
                                    Logger.d("MKMP-API", "获取到新的接口安全套件，使用新的套件再次初始化加解密处理器")
                                    // The new kit is saved only if the processor accepts it, so a
                                    // kit that fails to initialize is never cached.
                                    if (api.securityProcessor.init(
                                            kits.kitsId!!,
                                            kits.decryptedPublicKey!!,
                                            kits.decryptedSignKey!!
                                        )
                                    ) {
                                        saveKits(kits)
                                    }
                                }
                            }.onFailure {
                                Logger.e("MKMP-API", "解密公钥或签名密钥异常：${it.message}")
                            }
                        } else {
                            // 套件没有变更时会返回无数据，使用旧的套件初始化加解密处理器
                            Logger.d("MKMP-API", "接口安全套件未发生变化")
                        }
                    } else {
                        Logger.e("MKMP-API", "获取接口安全套件失败：${resp.msg}")
                    }

                    // Every branch above ends here: a newly accepted kit, an unchanged cached kit,
                    // or a failure all come down to whether the processor is now initialized.
                    if (api.securityProcessor.isInitialized()) {
                        callback(true)
                    } else {
                        // Starting from attempt 0, the attempts run 0, 1, 2 and 3, so at most four
                        // requests are made before callback(false); attempt 3 gives up without
                        // another request.
                        if (attempt < 3) {
                            Logger.d("MKMP-API", "初始化接口安全套件失败，尝试重新初始化，重试次数累计：$attempt")
                            initSecurityProcessor(attempt + 1, callback)
                        } else {
                            callback(false)
                            Logger.e("MKMP-API", "初始化接口安全套件失败")
                        }
                    }
                }

                /**
                 * 请求失败回调
                 *
                 * @param t [Throwable]
                 */
                override fun onError(t: Throwable) {
                    // Network errors follow the same retry rule as a reply that leaves the
                    // processor uninitialized.
                    if (attempt < 3) {
                        Logger.d("MKMP-API", "初始化接口安全套件失败：${t.message}。尝试重新初始化，重试次数累计：$attempt")
                        initSecurityProcessor(attempt + 1, callback)
                    } else {
                        callback(false)
                        Logger.e("MKMP-API", "获取接口安全套件失败：${t.message}")
                    }
                }
            }
        )
    }

    /**
     * A new default config is built for each call.
     */
    override fun <T> get(path: String, converter: Converter<ResponseBody, T>, callback: RequestCallback<T>) {
        val config = getRequestConfig()
        HttpEntry.g().f(config).h(resolveBaseUrl() + path).g(converter).a(callback)
    }

    /**
     * 获取默认的请求配置
     * @return 请求配置
     */
    override fun getRequestConfig(): b_2 {
        // Computed once from MKMP's debug mode; the blank check works because the field starts as
        // an empty string.
        if (buildType.isBlank()) {
            buildType = if (MKMP.getInstance().isDebugMode()) {
                "debug"
            } else {
                "release"
            }
        }
        // A new config and header map are made on every call, so signing or encryption that works
        // on config.c for one request never touches another.
        val config = b_2()
        config.g = true
        config.b = api.callTimeoutValue

        val headers = HashMap<String, String>()
        headers["SSpl-AppId"] = AppUtils.packageName
        // URL-encoded as UTF-8 so that a non-ASCII app name can be carried in a header value.
        headers["SSpl-AppName"] = URLEncoder.encode(AppUtils.appName.toString(), "utf-8")
        headers["SSpl-VersionCode"] = AppUtils.versionCode.toString()
        headers["SSpl-VersionName"] = AppUtils.versionName
        headers["SSpl-Channel"] = AppUtils.channelCode
        headers["SSpl-BuildType"] = buildType
        val token = AppUtils.token
        // The token header is left out entirely when the token is null or blank.
        if (!token.isNullOrBlank()) {
            headers["SSpl-Token"] = token
        }
        config.c = headers
        return config
    }

    /**
     * encryptRequest receives the header map and the data and returns the params to send. If it
     * throws, the caller's respDataCallback gets a failure with code -1 and errMsg, and no request
     * is made.
     */
    override fun <T> getWithEncryptedData(path: String, data: Any?, errMsg: String, callback: JsonRespCallback<T>?) {
        val config = getRequestConfig()
        val params: Map<String, Any> = try {
            api.securityProcessor.encryptRequest(config.c, data)
        } catch (e: Exception) {
            Logger.e("MKMP-API", "$errMsg，请求加密失败：${e.message}")
            callback?.respDataCallback?.onResponse(false, -1, errMsg, null)
            return
        }
        get(
            path,
            params,
            config,
            GsonResponseConverter(EncryptedDataResp::class.java),
            encryptedDataCallback(errMsg, callback),
        )
    }

    /**
     * Signing must happen before get, because get sends the same params map and config that
     * signRequest was given.
     */
    override fun getWithSignedParams(
        path: String, params: MutableMap<String, Any>, errMsg: String, callback: SimpleRespCallback?
    ) {
        val config = getRequestConfig()
        api.securityProcessor.signRequest(config.c, params)
        get(
            path, params, config, GsonResponseConverter(Resp::class.java), plainCallback(errMsg, callback)
        )
    }

    fun gson(): Gson {
        return api.gson
    }

    /**
     * Takes effect on the next request, because resolveBaseUrl reads this key through
     * defaultBaseUrl each time.
     */
    fun setDefaultBaseUrl(baseUrl: String) {
        api.mmkv.encode("default_api_base_url", baseUrl)
    }

    override fun <T> post(
        path: String, config: b_2, converter: Converter<ResponseBody, T>, callback: RequestCallback<T>
    ) {
        HttpEntry.j()
            .g(config)
            .l(resolveBaseUrl() + path)
            .h(converter)
            .a(callback)
    }

    override fun <T> postForm(
        path: String,
        params: Map<String, Any>,
        config: b_2,
        converter: Converter<ResponseBody, T>,
        callback: RequestCallback<T>
    ) {
        HttpEntry.j().j(params)
            .g(config)
            .l(resolveBaseUrl() + path)
            .h(converter)
            .a(callback)
    }

    /**
     * Same flow as getWithEncryptedData, but the encrypted params are sent through postForm
     * instead of a query string.
     */
    override fun <T> postFormWithEncryptedData(
        path: String, data: Any?, errorHint: String, callback: JsonRespCallback<T>?
    ) {
        val config = getRequestConfig()
        val params: Map<String, Any> = try {
            api.securityProcessor.encryptRequest(config.c, data)
        } catch (e: Exception) {
            Logger.e("MKMP-API", "$errorHint，请求加密失败：${e.message}")
            callback?.respDataCallback?.onResponse(false, -1, errorHint, null)
            return
        }
        postForm(
            path,
            params,
            config,
            GsonResponseConverter(EncryptedDataResp::class.java),
            encryptedDataCallback(errorHint, callback),
        )
    }

    /**
     * The params are signed with the request's header map before postForm sends both.
     */
    override fun postFormWithSignedParams(
        path: String, params: MutableMap<String, Any>, errorHint: String, callback: SimpleRespCallback?
    ) {
        val config = getRequestConfig()
        api.securityProcessor.signRequest(config.c, params)
        postForm(
            path, params, config, GsonResponseConverter(Resp::class.java), plainCallback(errorHint, callback)
        )
    }

    override fun <T> postJsonBody(
        path: String, body: String, config: b_2, converter: Converter<ResponseBody, T>, callback: RequestCallback<T>
    ) {
        HttpEntry.j().g(config)
            .l(resolveBaseUrl() + path)
            .h(converter)
            .i(body)
            .a(callback)
    }

    /**
     * Values are URL-encoded and keys are not. For example, a = 1 and b = "x y" gives
     * "?a=1&b=x+y", and an empty map gives just "?". Pair order follows the map's iteration order.
     */
    override fun toGetParams(params: Map<String, Any>): String {
        val stringBuilder = StringBuilder("?")
        for ((key, value) in params) {
            if (stringBuilder.toString() != "?") {
                stringBuilder.append("&")
            }
            stringBuilder.append(key + "=" + URLEncoder.encode(value.toString(), "UTF-8"))
        }
        return stringBuilder.toString()
    }

    /**
     * Like the delete overload that takes a config, but builds the default config with
     * getRequestConfig first.
     */
    override fun <T> delete(path: String, converter: Converter<ResponseBody, T>, callback: RequestCallback<T>) {
        val config = getRequestConfig()
        HttpEntry.a()
            .g(config)
            .l(resolveBaseUrl() + path)
            .h(converter)
            .a(callback)
    }

    /**
     * Same as the config-taking post, with getRequestConfig supplying the headers and timeout.
     */
    override fun <T> post(path: String, converter: Converter<ResponseBody, T>, callback: RequestCallback<T>) {
        val config = getRequestConfig()
        HttpEntry.j()
            .g(config)
            .l(resolveBaseUrl() + path)
            .h(converter)
            .a(callback)
    }

    /**
     * Default-config version of deleteForm; params are handed to the builder as given rather than
     * encoded here.
     */
    override fun <T> deleteForm(
        path: String, params: Map<String, Any>, converter: Converter<ResponseBody, T>, callback: RequestCallback<T>
    ) {
        val config = getRequestConfig()
        HttpEntry.a().j(params)
            .g(config)
            .l(resolveBaseUrl() + path)
            .h(converter)
            .a(callback)
    }

    /**
     * Default-config version of deleteJsonBody; the body string is sent as given, with no signing
     * or encryption.
     */
    override fun <T> deleteJsonBody(
        path: String, body: String, converter: Converter<ResponseBody, T>, callback: RequestCallback<T>
    ) {
        val config = getRequestConfig()
        HttpEntry.a().g(config)
            .l(resolveBaseUrl() + path)
            .h(converter)
            .i(body)
            .a(callback)
    }

    /**
     * Appends no query string, so any params must already be part of path.
     */
    override fun <T> get(
        path: String, config: b_2, converter: Converter<ResponseBody, T>, callback: RequestCallback<T>
    ) {
        HttpEntry.g().f(config).h(resolveBaseUrl() + path).g(converter).a(callback)
    }

    /**
     * Default-config version of postForm; the encrypted and signed variants call the overload that
     * takes a config instead.
     */
    override fun <T> postForm(
        path: String, params: Map<String, Any>, converter: Converter<ResponseBody, T>, callback: RequestCallback<T>
    ) {
        val config = getRequestConfig()
        HttpEntry.j().j(params)
            .g(config)
            .l(resolveBaseUrl() + path)
            .h(converter)
            .a(callback)
    }

    /**
     * Default-config version of postJsonBody; the body string is not checked or changed.
     */
    override fun <T> postJsonBody(
        path: String, body: String, converter: Converter<ResponseBody, T>, callback: RequestCallback<T>
    ) {
        val config = getRequestConfig()
        HttpEntry.j().g(config)
            .l(resolveBaseUrl() + path)
            .h(converter)
            .i(body)
            .a(callback)
    }

    /**
     * Unlike the JsonRespCallback overload, the reply is parsed as a plain Resp and handled by
     * PlainRespCallback. An encryption failure is reported straight to onResponse with code -1.
     */
    override fun getWithEncryptedData(path: String, data: Any?, errMsg: String, callback: SimpleRespCallback?) {
        val config = getRequestConfig()
        val params: Map<String, Any> = try {
            api.securityProcessor.encryptRequest(config.c, data)
        } catch (e: Exception) {
            Logger.e("MKMP-API", "$errMsg，请求加密失败")
            callback?.onResponse(false, -1, errMsg)
            return
        }
        get(
            path, params, config, GsonResponseConverter(Resp::class.java), plainCallback(errMsg, callback)
        )
    }

    /**
     * Plain-reply version of postFormWithEncryptedData; an encryption failure reaches onResponse
     * with code -1 and errorHint, and nothing is sent.
     */
    override fun postFormWithEncryptedData(
        path: String, data: Any?, errorHint: String, callback: SimpleRespCallback?
    ) {
        val config = getRequestConfig()
        val params: Map<String, Any> = try {
            api.securityProcessor.encryptRequest(config.c, data)
        } catch (e: Exception) {
            Logger.e("MKMP-API", "$errorHint，请求加密失败")
            callback?.onResponse(false, -1, errorHint)
            return
        }
        postForm(
            path, params, config, GsonResponseConverter(Resp::class.java), plainCallback(errorHint, callback)
        )
    }

    /**
     * The query string from toGetParams is appended to the base URL and path, so an empty map
     * leaves a trailing "?".
     */
    override fun <T> get(
        path: String,
        params: Map<String, Any>,
        config: b_2,
        converter: Converter<ResponseBody, T>,
        callback: RequestCallback<T>
    ) {
        HttpEntry.g().f(config)
            .h(resolveBaseUrl() + path + toGetParams(params))
            .g(converter)
            .a(callback)
    }

    /**
     * Same as the overload above, but builds its own default config, so the signed and encrypted
     * helpers do not use it.
     */
    override fun <T> get(
        path: String, params: Map<String, Any>, converter: Converter<ResponseBody, T>, callback: RequestCallback<T>
    ) {
        val config = getRequestConfig()
        HttpEntry.g().f(config)
            .h(resolveBaseUrl() + path + toGetParams(params))
            .g(converter)
            .a(callback)
    }
}
