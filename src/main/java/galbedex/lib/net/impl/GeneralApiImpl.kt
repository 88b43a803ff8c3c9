/*
 * Implements the general server API by turning each call into one request. A method gathers its
 * parameters from the caller's arguments and from device and environment state (AppUtils, the MKMP
 * singleton, android.os.Build), then posts them to a fixed server path through the base-class
 * helpers. The caller's callback is wrapped in typed callbacks that parse the response, so results
 * reach the caller only through those wrappers. Several methods keep the caller's callback in an
 * AtomicReference so it can be cleared once a result has been delivered. getAppInfo answers from
 * the cached appInfo first and then still asks the server.
 */
package galbedex.lib.net.impl

import android.os.Build

import cn.wandersnail.commons.util.Logger
import cn.wandersnail.commons.util.r_2

import java.util.Locale
import java.util.concurrent.atomic.AtomicReference

import galbedex.lib.MKMP
import galbedex.lib.entity.ActualGoods
import galbedex.lib.entity.AppConfig
import galbedex.lib.entity.AppGoods
import galbedex.lib.entity.AppInfo
import galbedex.lib.entity.AppVersion
import galbedex.lib.entity.BaiduCloudApp
import galbedex.lib.entity.CurrencyExchangeRates
import galbedex.lib.entity.DouYinAccessToken
import galbedex.lib.entity.DouYinLoginReq
import galbedex.lib.entity.Feedback
import galbedex.lib.entity.IpGeoInfo
import galbedex.lib.entity.LoginResp
import galbedex.lib.entity.OpenPlatformUserInfo
import galbedex.lib.entity.OrderInfo
import galbedex.lib.entity.PayMethodCtrl
import galbedex.lib.entity.PaymentData
import galbedex.lib.entity.PreLoginCheckResult
import galbedex.lib.entity.PublicUserInfo
import galbedex.lib.entity.PwdLoginAuthedDevInfo
import galbedex.lib.entity.QueryVersionOnMarketParams
import galbedex.lib.entity.RefundConfig
import galbedex.lib.entity.RefundRequest
import galbedex.lib.entity.RefundRequestResult
import galbedex.lib.entity.TencentLoginReq
import galbedex.lib.entity.UpdateInfo
import galbedex.lib.entity.UserConsumables
import galbedex.lib.entity.UserInfo
import galbedex.lib.entity.WXAccessToken
import galbedex.lib.impl.MKMPImpl
import galbedex.lib.net.GeneralApi
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.net.callback.ResultCallback
import galbedex.lib.net.callback.SimpleRespCallback
import galbedex.lib.utils.AppUtils

import okhttp3.ResponseBody

import org.nordaren.easyads.EasyAds

import org.greenrobot.eventbus.EventBus

import retrofit2.Response

import callback.JsonRespCallback

/**
 * Most methods post encrypted form data through postFormWithEncryptedData; logout, deleteAccount
 * and checkTokenExpires use the signed-params helpers with an empty map instead. Passing `this`
 * into the callback wrappers gives them access to the internal appInfo cache and the gson helper.
 */
class GeneralApiImpl(
    api: MkmpApiImpl
) : BaseApiImpl(api), GeneralApi {
    /**
     * Cached result of the full app info request; getAppInfo reads it and answers from it before
     * sending a new request, while nothing in this class assigns it.
     */
    internal var appInfo: AppInfo? = null

    /**
     * 将授权等登录数据转成登录请求参数
     */
    private fun OpenPlatformUserInfo.toLoginParams(): Map<String, Any?> {
        // Gson writes the receiver to JSON and reads it back as a mutable HashMap, so every
        // serialized field of the login request becomes a form parameter before the extra keys
        // below are added.
        val params = gson().fromJson<HashMap<String, Any?>>(
            gson().toJson(this),
            HashMapTypeToken().type
        )
        // 获取最佳实时地址
        getBestAddress()?.let {
            // The address is only added when getBestAddress finds a non-blank value, so the server
            // never receives an empty address from this path.
            params["address"] = it
        }
        // 当前通过API请求的设备外网ip(ipv4)
        if (!AppUtils.currentIp.isNullOrBlank()) {
            params["ipv4ByClient"] = AppUtils.currentIp!!
        }
        MKMP.getInstance().let {
            if (!it.getClientId().isNullOrBlank()) {
                // This login path sends the client id under the key appClientId, while
                // buildCommonParams and loginByPassword use clientId for the same value.
                params["appClientId"] = it.getClientId()!!
            }
            // hasSimCard may return null, in which case the hasSim key is left out instead of
            // being sent as null.
            it.hasSimCard()?.let { b -> params["hasSim"] = b }
        }
        // isCharge and channel are always set last, so they override any fields with the same
        // names that came from the serialized request object.
        params["isCharge"] = AppUtils.isCharge
        params["channel"] = AppUtils.channel
        return params
    }

    /**
     * 包装登录回调
     */
    private fun wrapLoginCallback(callback: RespDataCallback<LoginResp>): RespDataCallback<LoginResp> {
        // Every third-party login (WeChat, Douyin, QQ) passes its callback through
        // PlatformLoginCallback, which also receives this instance.
        return PlatformLoginCallback(callback, this)
    }

    /**
     * 构建通用登录和配置请求参数
     */
    private fun buildCommonParams(): HashMap<String, Any?> {
        // Builds the shared parameter set used by getAppConfig and preLoginCheck; each call reads
        // the current AppUtils and MKMP state, so values are fresh per request.
        val params = HashMap<String, Any?>()
        params["channel"] = AppUtils.channel
        var address = AppUtils.currentAddress
        if (address.isNullOrBlank()) {
            // The elvis chain skips only nulls, unlike getBestAddress: a blank but non-null geo
            // city is sent as it is, and an empty string is sent only when both fallbacks are
            // null. isExactAddress is true only when the live address itself is non-blank.
            address = AppUtils.currentGeoCity ?: AppUtils.currentIpCity ?: ""
            params["isExactAddress"] = false
        } else {
            params["isExactAddress"] = true
        }
        // The address key is always present here, possibly as an empty string, so the server can
        // rely on it together with isExactAddress.
        params["address"] = address
        // 当前外网ip（ipv4）的所在城市/地区的地址信息
        if (!AppUtils.currentIpCity.isNullOrBlank()) {
            params["geoIp"] = AppUtils.currentIpCity!!
        }
        // 当前通过API请求的设备外网ip(ipv4)
        if (!AppUtils.currentIp.isNullOrBlank()) {
            params["ipv4ByClient"] = AppUtils.currentIp!!
        }
        val impl = MKMP.getInstance()
        val clientId = impl.getClientId()
        if (!clientId.isNullOrBlank()) {
            params["clientId"] = clientId
        }
        // hasSim is omitted when hasSimCard returns null.
        impl.hasSimCard()?.let { b -> params["hasSim"] = b }
        // 构建版本号
        params["buildVersion"] = AppUtils.buildVersion
        params["isWifiConnected"] = r_2.j(impl.context())
        params["firstRunTimestamp"] = impl.appFirstRunTimestamp()
        // The supported pay methods are only known to the MKMPImpl implementation; with any other
        // MKMP implementation the key is simply not sent.
        if (impl is MKMPImpl) {
            params["supportPayMethods"] = impl.getPayMethods()
        }
        return params
    }

    /**
     * 获取最佳的地址<br>
     * 优先顺序：当前地址>定位城市>当前ip所在城市>null
     */
    private fun getBestAddress(): String? {
        // 当前实时地址
        var address: String? = AppUtils.currentAddress
        // Each fallback is taken when the previous value is null or blank. For example, a live
        // address of "" and a geo city of null with an IP city of "Shenzhen" yields "Shenzhen"; if
        // all three are blank the result is null and callers omit the address.
        if (address.isNullOrBlank()) {
            address = AppUtils.currentGeoCity
            if (address.isNullOrBlank()) {
                // 当前外网ip（ipv4）的所在城市/地区的地址信息
                address = AppUtils.currentIpCity
                if (address.isNullOrBlank()) {
                    // A blank IP city is turned into null so that callers using ?.let skip the
                    // parameter entirely.
                    address = null
                }
            }
        }
        return address
    }

    override fun logout(callback: SimpleRespCallback?) {
        // The logout request carries no parameters of its own; only the signing done by
        // postFormWithSignedParams is applied, and the result goes through ClearLoginDataCallback
        // wrapping the caller's callback.
        postFormWithSignedParams(
            "/api/user/logout",
            HashMap(),
            "退出登录失败",
            ClearLoginDataCallback(callback)
        )
    }

    override fun getAppConfig(callback: RespDataCallback<AppConfig>?) {
        val c = AppConfigSaveCallback(this, callback)
        val params = buildCommonParams()
        val impl = MKMP.getInstance()
        // In debug mode every request parameter, including address and IP values, is logged one
        // line per key before the request is sent.
        if (impl.isDebugMode) {
            Logger.i("MKMP-API", "↓↓↓↓↓↓ 请求APP配置参数 ↓↓↓↓↓↓")
            params.entries.forEach {
                Logger.i("MKMP-API", "key: ${it.key}, value: ${it.value}")
            }
            Logger.i("MKMP-API", "↑↑↑↑↑↑ 请求APP配置参数 ↑↑↑↑↑↑")
        }
        // The response passes through AppConfigCallback, which parses it and hands it to
        // AppConfigSaveCallback, which in turn holds the caller's callback.
        postFormWithEncryptedData(
            "/api/app/config",
            params,
            "APP配置获取失败",
            AppConfigCallback(c, this)
        )
    }

    override fun getDouYinAccessToken(
        code: String,
        callback: RespDataCallback<DouYinAccessToken>,
    ) {
        // The Douyin authorization code is sent as a bare value, whereas the WeChat variant below
        // wraps it in a map under the key code.
        postFormWithEncryptedData(
            "/api/user/douyin/accesstoken",
            code,
            "抖音AccessToken获取失败",
            DouYinAccessTokenCallback(callback, this)
        )
    }

    override fun getWeiXinAccessToken(
        code: String,
        callback: RespDataCallback<WXAccessToken>,
    ) {
        postFormWithEncryptedData(
            "/api/user/weixin/accesstoken",
            mapOf("code" to code),
            "微信AccessToken获取失败",
            WXAccessTokenCallback(callback, this)
        )
    }

    override fun randomPostponeVip(callback: RespDataCallback<Long>?) {
        // A null payload is passed because the server only needs the session to identify the user.
        postFormWithEncryptedData(
            "/api/user/random/postpone/vip",
            null,
            "随机延期VIP失败",
            LongRespCallback(callback)
        )
    }

    override fun bindPhone(phone: String, password: String?, callback: SimpleRespCallback) {
        // Holds the caller's callback so that the failure branch can deliver once and then clear
        // it; the success branch hands the same reference on to AuditorNotifyCallback.
        val pending = AtomicReference<SimpleRespCallback?>(callback)
        val params = HashMap<String, Any?>()
        params["username"] = phone
        // 绑定手机号时允许同步设置密码(如果有设置就加上devId等信息)
        if (!password.isNullOrBlank()) {
            params["password"] = password
            // 设置了密码时附带当前设备信息
            MKMP.getInstance().getClientId().let {
                if (!it.isNullOrBlank()) {
                    params["devId"] = it
                    params["brand"] = Build.BRAND
                    params["model"] = Build.MODEL
                    params["manufacturer"] = Build.MANUFACTURER
                }
            }
        }
        postFormWithEncryptedData(
            "/api/user/bind/phone",
            params,
            "绑定失败",
            object : SimpleRespCallback {
                override fun onResponse(success: Boolean, code: Int, msg: String) {
                    if (success) {
                        // After a successful bind, the user info is reloaded with refreshCache =
                        // true, and the caller's result is delivered from that second request
                        // through AuditorNotifyCallback, not from the bind response itself.
                        getUserInfo(true, AuditorNotifyCallback(pending, this@GeneralApiImpl))
                    } else {
                        // On failure the caller gets the bind error directly, and the reference is
                        // cleared so later calls through pending deliver nothing.
                        pending.get()?.onResponse(false, code, msg)
                        pending.set(null)
                    }
                }

                override fun onOriginResponse(response: Response<ResponseBody>) {
                    // The raw HTTP response is forwarded straight to the caller's callback,
                    // bypassing the pending reference, so it is delivered even after pending has
                    // been cleared.
                    callback.onOriginResponse(response)
                }
            }
        )
    }

    override fun getAuthedPwdLoginDev(callback: RespDataCallback<PwdLoginAuthedDevInfo>) {
        postFormWithEncryptedData(
            "/api/user/pwdlogin/getautheddev",
            null,
            "已授权密码登录设备列表获取失败",
            PwdLoginDevInfoCallback2(callback, this)
        )
    }

    override fun deleteAuthedPwdLoginDev(id: Int, callback: SimpleRespCallback) {
        // The device record id is sent as a bare value instead of inside a map.
        postFormWithEncryptedData(
            "/api/user/pwdlogin/delautheddev",
            id,
            "删除授权的密码登录设备失败",
            callback
        )
    }

    override fun checkPwdLoginDevAuthStatus(
        username: String,
        devId: String,
        callback: SimpleRespCallback,
    ) {
        val params = HashMap<String, Any?>()
        params["username"] = username
        params["devId"] = devId
        postFormWithEncryptedData(
            "/api/user/pwdlogin/authdev/status",
            params,
            "密码登录设备授权状态获取失败",
            callback
        )
    }

    override fun authPwdLoginDevice(
        devId: String,
        brand: String,
        model: String,
        manufacturer: String?,
        delOtherIfMaxLimit: Boolean,
        callback: RespDataCallback<PwdLoginAuthedDevInfo>,
    ) {
        val params = HashMap<String, Any?>()
        // delOtherIfMaxLimit is forwarded to the server for the case where the number of
        // authorized devices has reached its limit.
        params["delOtherIfMaxLimit"] = delOtherIfMaxLimit
        params["devId"] = devId
        params["brand"] = brand
        params["model"] = model
        // manufacturer is optional; a null value leaves the key out.
        manufacturer?.let {
            params["manufacturer"] = it
        }
        postFormWithEncryptedData(
            "/api/user/pwdlogin/authdev",
            params,
            "密码登录设备授权失败",
            PwdLoginDevInfoCallback(callback, this)
        )
    }

    override fun authCurrentDevPwdLogin(
        delOtherIfMaxLimit: Boolean,
        callback: RespDataCallback<PwdLoginAuthedDevInfo>,
    ) {
        // Authorizes the current device by reusing authPwdLoginDevice with the client id as the
        // device id and the Build fields as brand, model and manufacturer.
        MKMP.getInstance().getClientId().let {
            if (!it.isNullOrBlank()) {
                authPwdLoginDevice(
                    it,
                    Build.BRAND,
                    Build.MODEL,
                    Build.MANUFACTURER,
                    delOtherIfMaxLimit,
                    callback
                )
            } else {
                // Without a client id no request is made; the callback fails at once with code -1
                // and null data.
                callback.onResponse(false, -1, "devId获取失败", null)
            }
        }
    }

    override fun loginByPassword(
        username: String,
        password: String,
        callback: RespDataCallback<LoginResp>?,
    ) {
        // The AtomicReference and the plain callback are both passed to PwdLoginCallback, so it
        // can clear the shared reference while still having the original callback.
        val cb = AtomicReference<RespDataCallback<LoginResp>?>(callback)
        val params = HashMap<String, Any?>()
        params["username"] = username
        params["isCharge"] = AppUtils.isCharge
        params["password"] = password
        // 获取最佳实时地址
        getBestAddress()?.let {
            params["address"] = it
        }
        // 获取真实的IP所在城市/地区等地址信息
        if (!AppUtils.currentIpCity.isNullOrBlank()) {
            params["geoIp"] = AppUtils.currentIpCity!!
        }
        // 当前通过API请求的设备外网ip(ipv4)
        if (!AppUtils.currentIp.isNullOrBlank()) {
            params["ipv4ByClient"] = AppUtils.currentIp!!
        }
        MKMP.getInstance().let {
            val id = it.getClientId()
            if (!id.isNullOrBlank()) {
                // The same client id is sent twice, as clientId and as devId, so the server can
                // match the login against its list of authorized password-login devices.
                params["clientId"] = id
                params["devId"] = id
            }
            it.hasSimCard()?.let { b -> params["hasSim"] = b }
            params["appBuildVersion"] = AppUtils.buildVersion
            params["firstRunTimestamp"] = it.appFirstRunTimestamp()
        }
        params["manufacturer"] = Build.MANUFACTURER
        params["brand"] = Build.BRAND
        params["model"] = Build.MODEL

        // LoginRespCallback2 parses the login response and passes it to PwdLoginCallback, which
        // also receives the username.
        val c = PwdLoginCallback(this, username, cb, callback)
        postFormWithEncryptedData(
            "/api/user/pwdloginbyauthed",
            params,
            "登录失败",
            LoginRespCallback2(c, this)
        )
    }

    override fun getActualGoodsList(
        id: Int,
        name: String,
        type: Int,
        callback: RespDataCallback<List<ActualGoods>>,
    ) {
        val params = HashMap<String, Any?>()
        params["name"] = name // 名称或关键词搜索商品
        params["type"] = type // 限制要取的商品类型
        params["id"] = id // 限制要取的商品id
        postFormWithEncryptedData(
            "/api/goods/list",
            params,
            "商品信息获取失败",
            ActualGoodsListCallback(callback, this)
        )
    }

    override fun getAppInfo(
        retryCount: Int,
        filtering: List<String>,
        supportedAdRequestTypes: List<String>,
        callback: RespDataCallback<AppInfo>?,
    ) {
        // The callback is kept in an AtomicReference so that the cached answer and the network
        // answer cannot both reach it.
        val cb = AtomicReference<RespDataCallback<AppInfo>?>(callback)
        Logger.d("MKMP-API", "开始获取应用全量信息")
        // 有缓存就先回调缓存
        if (appInfo != null) {
            Logger.d(
                "MKMP-API",
                "返回缓存的应用全量信息 = " + gson().toJson(appInfo)
            )
            EventBus.getDefault().post("galbedex.lib.ACTION_ON_APP_INFO_UPDATED")
            cb.get()?.onResponse(true, 200, "成功", appInfo)
            // Clearing the reference after the cached answer means the refresh request below still
            // updates state through the callback chain, but cb.get() no longer returns the
            // caller's callback.
            cb.set(null)
        }
        // The start time, a shared flag and the original arguments go to AppInfoRetryCallback,
        // which receives retryCount, filtering and supportedAdRequestTypes so it can issue the
        // same request again.
        val startTime = System.currentTimeMillis()
        val params = HashMap<String, Any?>()
        params["channel"] = AppUtils.channel
        params["buildVersion"] = AppUtils.buildVersion
        params["adSdkName"] = EasyAds.sdkName
        params["supportedAdRequestTypes"] = supportedAdRequestTypes
        // An empty filtering list leaves the key out instead of sending an empty list.
        if (filtering.isNotEmpty()) {
            params["filtering"] = filtering
        }
        params["manufacturer"] = Build.MANUFACTURER
        params["brand"] = Build.BRAND
        params["model"] = Build.MODEL

        // Created as false and shared with AppInfoRetryCallback.
        val flagRef = AtomicReference<Boolean?>(false)
        postFormWithEncryptedData(
            "/api/app/fullinfo",
            params,
            "应用全量信息获取失败",
            AppInfoCallback(
                AppInfoRetryCallback(
                    startTime,
                    flagRef,
                    this,
                    cb,
                    retryCount,
                    filtering,
                    supportedAdRequestTypes
                ), this
            )
        )
    }

    override fun queryClientRefundConfig(callback: RespDataCallback<RefundConfig>?) {
        val params = HashMap<String, Any?>()
        // Only the channel is sent; the response is parsed by RefundConfigCallback and passed on
        // through RefundConfigSaveCallback to the caller.
        params["channel"] = AppUtils.channel
        postFormWithEncryptedData(
            "/api/app/refundconfig",
            params,
            "退款配置查询失败",
            RefundConfigCallback(RefundConfigSaveCallback(callback), this)
        )
    }

    override fun getPayMethodCtrl(callback: RespDataCallback<List<PayMethodCtrl>>) {
        postFormWithEncryptedData(
            "/api/pay/paymethodctrls",
            null,
            "支付控制获取失败",
            PayMethodCtrlListCallback(callback, this)
        )
    }

    override fun getQueryVersionOnMarketParams(callback: RespDataCallback<QueryVersionOnMarketParams>) {
        val params = HashMap<String, Any?>()
        params["channel"] = AppUtils.channel
        postFormWithEncryptedData(
            "/api/app/queryveronmarketparams",
            params,
            "获取查询应用市场上应用版本所需的参数信息失败",
            QueryVersionParamsCallback(callback, this)
        )
    }

    override fun notifyMarketVersion(html: String, callback: SimpleRespCallback) {
        val params = HashMap<String, Any?>()
        // The page HTML from the app market is sent as-is in the form body together with the
        // channel, and the server does the parsing.
        params["html"] = html
        params["channel"] = AppUtils.channel
        postFormWithEncryptedData(
            "/api/app/notify/veronmarket",
            params,
            "上报在应用市场上的版本信息失败",
            callback
        )
    }

    override fun parseMarketVersion(html: String, callback: RespDataCallback<AppVersion>) {
        val params = HashMap<String, Any?>()
        params["html"] = html
        params["channel"] = AppUtils.channel
        postFormWithEncryptedData(
            "/api/app/parse/veronmarket",
            params,
            "解析在应用市场上的版本信息失败",
            AppVersionCallback(callback, this)
        )
    }

    override fun checkTokenExpires(offlineOnly: Boolean, callback: ResultCallback?) {
        // This is the only GET request here; offlineOnly is passed to ForcedOfflineCallback along
        // with the caller's callback.
        getWithSignedParams(
            "/api/user/check/token/valid",
            HashMap(),
            "token有效性查询失败",
            ForcedOfflineCallback(offlineOnly, callback)
        )
    }

    override fun placeOrder(
        payMethod: Int,
        goodsId: Int,
        actualGoods: Boolean,
        num: Int,
        supportH5: Boolean,
        forceH5: Boolean,
        useOriginPrice: Boolean,
        testOnly: Boolean,
        callback: RespDataCallback<PaymentData>,
    ) {
        val params = HashMap<String, Any?>()
        params["goodsId"] = goodsId
        // The actualGoods flag is a Boolean but is sent under the key actualGoodsId.
        params["actualGoodsId"] = actualGoods
        params["num"] = num
        params["supportH5"] = supportH5
        params["forceH5"] = forceH5
        params["testOnly"] = testOnly
        params["useOriginPrice"] = useOriginPrice
        // 传设备外网IP所在城市和渠道
        params["channel"] = AppUtils.channel
        if (!AppUtils.currentIpCity.isNullOrBlank()) {
            params["geoIp"] = AppUtils.currentIpCity!!
        }
        // 当前通过API请求的设备外网ip(ipv4)
        if (!AppUtils.currentIp.isNullOrBlank()) {
            params["ipv4ByClient"] = AppUtils.currentIp!!
        }
        MKMP.getInstance().let {
            val id = it.getClientId()
            if (!id.isNullOrBlank()) {
                params["clientId"] = id
            }
            // 构建版本号
            params["buildVersion"] = AppUtils.buildVersion
            if (it is MKMPImpl) {
                // 支持的支付方式
                params["supportPayMethods"] = it.getPayMethods()
            }
        }
        // The pay method is part of the path, not a parameter, so payMethod 3 posts to
        // /api/pay/placeorder/3.
        postFormWithEncryptedData(
            "/api/pay/placeorder/" + payMethod,
            params,
            "下单失败",
            PaymentDataCallback(callback, this)
        )
    }

    override fun preLoginCheck(
        username: String,
        callback: RespDataCallback<PreLoginCheckResult>,
    ) {
        // Pre-login checking reuses the common parameter set (address, IP, client id, build and
        // network info) and adds only the username.
        val params = buildCommonParams()
        params["username"] = username
        postFormWithEncryptedData(
            "/api/user/login/precheck",
            params,
            "登录前状态查询失败",
            PreLoginCheckResultCallback(callback, this)
        )
    }

    override fun queryRefundRequest(callback: RespDataCallback<List<RefundRequest>>) {
        postFormWithEncryptedData(
            "/api/refund/req/list",
            null,
            "退款申请列表获取失败",
            RefundRequestListCallback(callback, this)
        )
    }

    override fun queryBaiduCloudAppInfo(type: String, callback: RespDataCallback<BaiduCloudApp>) {
        postFormWithEncryptedData(
            "/api/baidu/cloud/app",
            type,
            "获取百度智能云应用失败",
            BaiduCloudAppCallback(callback, this)
        )
    }

    override fun refund(orderIdOrTradeNo: String, amount: Float, callback: SimpleRespCallback) {
        val params = HashMap<String, Any?>()
        params["oidtno"] = orderIdOrTradeNo //订单id或者外部交易号
        // 按照英语的格式返回，可以避免因为当前地域而出现小数点位置不对的问题
        // 可以尝试："zh-CN"、"ar-SA"、"fa-AF"
        val f = String.format(Locale.ENGLISH, "%.2f", amount)
        // The amount is sent as a two-decimal string, not as a Float, so the server receives
        // exactly the rounded text.
        params["amount"] = f
        postFormWithEncryptedData(
            "/api/pay/refund",
            params,
            "退款失败",
            callback
        )
    }

    override fun refundRequest(
        orderIdOrTradeNo: String, userPhone: String,
        reason: String,
        callback: RespDataCallback<RefundRequestResult>,
    ) {
        val params = HashMap<String, Any?>()
        params["oidtno"] = orderIdOrTradeNo // 订单id或客户端购买订单号
        params["reason"] = reason
        params["userPhone"] = userPhone
        postFormWithEncryptedData(
            "/api/refund/req/reqrefund",
            params,
            "退款申请失败",
            RefundRequestResultCallback(callback, this)
        )
    }

    override fun queryOrderInfo(
        orderIdOrTradeNo: String,
        callback: RespDataCallback<OrderInfo>,
    ) {
        // The order id or trade number is sent as a bare value; the response is parsed by
        // OrderInfoCallback.
        postFormWithEncryptedData(
            "/api/pay/order/info",
            orderIdOrTradeNo,
            "订单信息查询失败",
            OrderInfoCallback(callback, this)
        )
    }

    override fun cancelOrder(orderId: String, callback: SimpleRespCallback?) {
        postFormWithEncryptedData(
            "/api/order/cancel",
            orderId,
            "取消订单失败",
            callback
        )
    }

    override fun getUserInfo(refreshCache: Boolean, callback: RespDataCallback<UserInfo>?) {
        // The parsed user info passes through UserInfoLoadCallback, then UserInfoSaveCallback, and
        // only then reaches the caller's callback, which may be null.
        val c = UserInfoSaveCallback(callback)
        postFormWithEncryptedData(
            "/api/user/info",
            mapOf("refreshCache" to refreshCache),
            "用户信息查询失败",
            UserInfoLoadCallback(c, this)
        )
    }

    override fun resetPasswordByCode(
        username: String,
        password: String,
        code: String,
        callback: SimpleRespCallback,
    ) {
        val params = HashMap<String, Any?>()
        params["username"] = username
        params["code"] = code
        params["password"] = password
        // 密码找回来源
        params["channel"] = AppUtils.channel
        postFormWithEncryptedData(
            "/api/user/reset/pwd/code",
            params,
            "密码重置失败",
            callback
        )
    }

    override fun loginByWeiXin(data: TencentLoginReq, callback: RespDataCallback<LoginResp>) {
        // The WeChat request object is flattened into form parameters and enriched with address,
        // IP, client id, SIM, charge and channel values.
        val params = data.toLoginParams()
        val cb = wrapLoginCallback(callback)
        postFormWithEncryptedData(
            "/api/user/login/weixin",
            params,
            "登录失败",
            object : JsonRespCallback<LoginResp>(cb) {
                // JsonRespCallback hands the response JSON to this method, and the LoginResp built
                // by Gson goes to the wrapped PlatformLoginCallback.
                override fun parseJson(json: String): LoginResp {
                    return gson().fromJson(json, LoginResp::class.java)
                }
            }
        )
    }

    override fun loginByDouYin(
        data: DouYinLoginReq,
        callback: RespDataCallback<LoginResp>,
    ) {
        val params = data.toLoginParams()
        val cb = wrapLoginCallback(callback)
        postFormWithEncryptedData(
            "/api/user/login/douyin",
            params,
            "登录失败",
            object : JsonRespCallback<LoginResp>(cb) {
                override fun parseJson(json: String): LoginResp {
                    return gson().fromJson(json, LoginResp::class.java)
                }
            }
        )
    }

    override fun loginByQQ(data: TencentLoginReq, callback: RespDataCallback<LoginResp>) {
        // QQ login reuses the TencentLoginReq type and the same parameter building as WeChat
        // login; only the server path differs.
        val params = data.toLoginParams()
        val cb = wrapLoginCallback(callback)
        postFormWithEncryptedData(
            "/api/user/login/qq",
            params,
            "登录失败",
            object : JsonRespCallback<LoginResp>(cb) {
                override fun parseJson(json: String): LoginResp {
                    return gson().fromJson(json, LoginResp::class.java)
                }
            }
        )
    }

    override fun isAuditorLoggedIn(): Boolean {
        // Reads a locally stored MMKV flag and makes no network request; MMKV's decodeBool returns
        // false when the key has never been written.
        return MKMP.getInstance().getMMKV().decodeBool("isAuditorMobileDev")
    }

    override fun submitFeedback(feedback: Feedback, callback: SimpleRespCallback) {
        // The channel is written into the caller's Feedback object itself before it is sent, so
        // the caller sees the changed field afterwards.
        feedback.channel = AppUtils.channel
        postFormWithEncryptedData(
            "/api/feedback/add",
            feedback,
            "反馈失败",
            callback
        )
    }

    override fun notifyAuditorInfo(username: String, callback: SimpleRespCallback?) {
        // Unlike getBestAddress, the live address is never used here and only nulls are skipped,
        // so a blank geo city is sent as it is; an empty string is sent when both cities are null.
        var address: String? = AppUtils.currentGeoCity
        if (address == null) {
            address = AppUtils.currentIpCity
            if (address == null) {
                address = ""
            }
        }
        postFormWithEncryptedData(
            "/api/user/notify/auditor/info",
            mapOf(
                "username" to username,
                "geoAddress" to address
            ),
            "上报审核用户信息失败",
            callback
        )
    }

    override fun getAppGoodsList(callback: RespDataCallback<List<AppGoods>>) {
        postFormWithEncryptedData(
            "/api/goods/app/list",
            null,
            "商品获取失败",
            AppGoodsListCallback(callback, this)
        )
    }

    override fun isUserExists(username: String, callback: SimpleRespCallback) {
        postFormWithEncryptedData(
            "/api/user/exists",
            mapOf("username" to username),
            "用户是否存在查询失败",
            callback
        )
    }

    override fun updateUserInfo(info: UserInfo, callback: RespDataCallback<UserInfo>) {
        // The update response is parsed by UserInfoLoadAltCallback and passed to
        // UserInfoUpdateCallback, which also receives this instance.
        val cb = UserInfoUpdateCallback(this, callback)
        postFormWithEncryptedData(
            "/api/user/update/info",
            info,
            "用户信息更新失败",
            UserInfoLoadAltCallback(cb, this)
        )
    }

    override fun notifyAppNerVersionDownload(info: UpdateInfo, callback: SimpleRespCallback?) {
        postFormWithEncryptedData(
            "/api/app/newversion/downloaded/notify",
            info,
            "通知下载新版本安装包失败",
            callback
        )
    }

    override fun queryTriedTimes(id: Int, callback: RespDataCallback<Int>) {
        // The trial item id is sent as a bare value and the count comes back through
        // IntegerRespCallback2 as an Int.
        postFormWithEncryptedData(
            "/api/trial/times/count",
            id,
            "查询可试用次数失败",
            IntegerRespCallback2(callback)
        )
    }

    override fun increaseTriedTimes(id: Int, callback: SimpleRespCallback?) {
        postFormWithEncryptedData(
            "/api/trial/times/increase",
            id,
            "消耗可试用次数失败",
            callback
        )
    }

    override fun queryUserConsumables(id: Int, callback: RespDataCallback<UserConsumables>) {
        postFormWithEncryptedData(
            "/api/userconsumables/query",
            id,
            "查询用户消耗商品失败",
            UserConsumablesCallback(callback, this)
        )
    }

    override fun consumeUserConsumables(
        id: Int?,
        goodsId: Int,
        num: Int,
        callback: RespDataCallback<Int>,
    ) {
        val params = HashMap<String, Any?>()
        params["goodsId"] = goodsId
        params["num"] = num
        // A null id leaves the key out, so the server is only given the goods id and quantity to
        // pick which record to consume.
        if (id != null) {
            params["id"] = id
        }
        postFormWithEncryptedData(
            "/api/userconsumables/consume",
            params,
            "核销用户消耗商品失败",
            IntegerRespCallback(callback)
        )
    }

    override fun deleteAccount(callback: SimpleRespCallback?) {
        // Like logout, this sends no parameters beyond signing; the result goes through
        // ClearLoginDataOnErrorCallback wrapping the caller's callback.
        postFormWithSignedParams(
            "/api/user/delete",
            HashMap(),
            "注销账号失败",
            ClearLoginDataOnErrorCallback(callback)
        )
    }

    override fun setPassword(password: String, callback: SimpleRespCallback) {
        // The new password is sent as a bare value, and PasswordSetCallback wraps the caller's
        // callback.
        postFormWithEncryptedData(
            "/api/user/set/pwd",
            password,
            "密码设置失败",
            PasswordSetCallback(callback)
        )
    }

    override fun changePassword(oldPassword: String, newPassword: String, callback: SimpleRespCallback) {
        val map = HashMap<String, Any?>()
        map["oldPassword"] = oldPassword
        map["newPassword"] = newPassword
        postFormWithEncryptedData(
            "/api/user/reset/pwd",
            map,
            "密码修改失败",
            callback
        )
    }

    override fun resetPassword(password: String, callback: SimpleRespCallback) {
        // Resets the password without the old one, and the new password is again sent as a bare
        // value.
        postFormWithEncryptedData(
            "/api/user/reset/pwd/wioutold",
            password,
            "密码重置失败",
            callback
        )
    }

    override fun loginByToken(callback: SimpleRespCallback) {
        // The callback is held in an AtomicReference and also passed directly to
        // LoginRespCallback, so that callback can clear the shared reference while keeping the
        // original.
        val cb = AtomicReference<SimpleRespCallback?>(callback)
        val params = HashMap<String, Any?>()
        params["channel"] = AppUtils.channel
        // 获取最佳实时地址
        getBestAddress()?.let {
            params["address"] = it
        }
        // 当前通过API请求的设备外网ip(ipv4)
        if (!AppUtils.currentIp.isNullOrBlank()) {
            params["ipv4ByClient"] = AppUtils.currentIp!!
        }
        // LoginRespGsonCallback parses the token-login response and passes it on to
        // LoginRespCallback.
        val c = LoginRespCallback(this, cb, callback)
        postFormWithEncryptedData(
            "/api/user/login/token",
            params,
            "token登录失败",
            LoginRespGsonCallback(c, this)
        )
    }

    override fun uploadIpGeo(ipGeoInfo: IpGeoInfo, callback: SimpleRespCallback?) {
        postFormWithEncryptedData(
            "/api/ipgeo/upload",
            ipGeoInfo,
            "上报IP位置信息失败",
            callback
        )
    }

    override fun getPublicUserInfo(username: String, callback: RespDataCallback<PublicUserInfo>) {
        // The username is sent as a bare value and the result is parsed by PublicUserInfoCallback.
        postFormWithEncryptedData(
            "/api/user/publicinfo",
            username,
            "获取用户公开信息失败",
            PublicUserInfoCallback(callback, this)
        )
    }

    override fun queryCurrencyExchangeRates(callback: RespDataCallback<CurrencyExchangeRates>?) {
        postFormWithEncryptedData(
            "/api/curex/rate/all",
            null,
            "查询货币汇率失败",
            CurrencyExchangeRatesCallback(callback, this)
        )
    }

    override fun queryOrderStatus(orderId: String, callback: RespDataCallback<String>) {
        // The order id is sent as a bare value, and the status comes back as a plain String
        // through StringRespCallback.
        postFormWithEncryptedData(
            "/api/pay/order/status",
            orderId,
            "订单状态查询失败",
            StringRespCallback(callback)
        )
    }
}
