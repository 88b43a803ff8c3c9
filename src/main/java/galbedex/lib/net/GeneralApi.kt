package galbedex.lib.net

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
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.net.callback.ResultCallback
import galbedex.lib.net.callback.SimpleRespCallback

/**
 * 通用接口：应用信息与配置、用户、登录、支付、退款等
 */
interface GeneralApi {
    fun logout(callback: SimpleRespCallback?)

    fun getAppConfig(callback: RespDataCallback<AppConfig>?)

    fun getDouYinAccessToken(code: String, callback: RespDataCallback<DouYinAccessToken>)

    fun getWeiXinAccessToken(code: String, callback: RespDataCallback<WXAccessToken>)

    fun randomPostponeVip(callback: RespDataCallback<Long>?)

    fun bindPhone(phone: String, password: String?, callback: SimpleRespCallback)

    fun getAuthedPwdLoginDev(callback: RespDataCallback<PwdLoginAuthedDevInfo>)

    fun deleteAuthedPwdLoginDev(id: Int, callback: SimpleRespCallback)

    fun checkPwdLoginDevAuthStatus(username: String, devId: String, callback: SimpleRespCallback)

    fun authPwdLoginDevice(devId: String, brand: String, model: String, manufacturer: String?, delOtherIfMaxLimit: Boolean, callback: RespDataCallback<PwdLoginAuthedDevInfo>)

    fun authCurrentDevPwdLogin(delOtherIfMaxLimit: Boolean, callback: RespDataCallback<PwdLoginAuthedDevInfo>)

    fun loginByPassword(username: String, password: String, callback: RespDataCallback<LoginResp>?)

    fun getActualGoodsList(id: Int, name: String, type: Int, callback: RespDataCallback<List<ActualGoods>>)

    fun getAppInfo(retryCount: Int, filtering: List<String>, supportedAdRequestTypes: List<String>, callback: RespDataCallback<AppInfo>?)

    fun queryClientRefundConfig(callback: RespDataCallback<RefundConfig>?)

    fun getPayMethodCtrl(callback: RespDataCallback<List<PayMethodCtrl>>)

    fun getQueryVersionOnMarketParams(callback: RespDataCallback<QueryVersionOnMarketParams>)

    fun notifyMarketVersion(html: String, callback: SimpleRespCallback)

    fun parseMarketVersion(html: String, callback: RespDataCallback<AppVersion>)

    fun checkTokenExpires(offlineOnly: Boolean, callback: ResultCallback?)

    fun placeOrder(payMethod: Int, goodsId: Int, actualGoods: Boolean, num: Int, supportH5: Boolean, forceH5: Boolean, useOriginPrice: Boolean, testOnly: Boolean, callback: RespDataCallback<PaymentData>)

    fun preLoginCheck(username: String, callback: RespDataCallback<PreLoginCheckResult>)

    fun queryRefundRequest(callback: RespDataCallback<List<RefundRequest>>)

    fun queryBaiduCloudAppInfo(type: String, callback: RespDataCallback<BaiduCloudApp>)

    fun refund(orderIdOrTradeNo: String, amount: Float, callback: SimpleRespCallback)

    fun refundRequest(orderIdOrTradeNo: String, userPhone: String, reason: String, callback: RespDataCallback<RefundRequestResult>)

    fun queryOrderInfo(orderIdOrTradeNo: String, callback: RespDataCallback<OrderInfo>)

    fun cancelOrder(orderId: String, callback: SimpleRespCallback?)

    fun getUserInfo(refreshCache: Boolean, callback: RespDataCallback<UserInfo>?)

    fun resetPasswordByCode(username: String, password: String, code: String, callback: SimpleRespCallback)

    fun loginByWeiXin(data: TencentLoginReq, callback: RespDataCallback<LoginResp>)

    fun loginByDouYin(data: DouYinLoginReq, callback: RespDataCallback<LoginResp>)

    fun loginByQQ(data: TencentLoginReq, callback: RespDataCallback<LoginResp>)

    fun isAuditorLoggedIn(): Boolean

    fun submitFeedback(feedback: Feedback, callback: SimpleRespCallback)

    fun notifyAuditorInfo(username: String, callback: SimpleRespCallback?)

    fun getAppGoodsList(callback: RespDataCallback<List<AppGoods>>)

    fun isUserExists(username: String, callback: SimpleRespCallback)

    fun updateUserInfo(info: UserInfo, callback: RespDataCallback<UserInfo>)

    fun notifyAppNerVersionDownload(info: UpdateInfo, callback: SimpleRespCallback?)

    fun queryTriedTimes(id: Int, callback: RespDataCallback<Int>)

    fun increaseTriedTimes(id: Int, callback: SimpleRespCallback?)

    fun queryUserConsumables(id: Int, callback: RespDataCallback<UserConsumables>)

    fun consumeUserConsumables(id: Int?, goodsId: Int, num: Int, callback: RespDataCallback<Int>)

    fun deleteAccount(callback: SimpleRespCallback?)

    fun setPassword(password: String, callback: SimpleRespCallback)

    fun changePassword(oldPassword: String, newPassword: String, callback: SimpleRespCallback)

    fun resetPassword(password: String, callback: SimpleRespCallback)

    fun loginByToken(callback: SimpleRespCallback)

    fun uploadIpGeo(ipGeoInfo: IpGeoInfo, callback: SimpleRespCallback?)

    fun getPublicUserInfo(username: String, callback: RespDataCallback<PublicUserInfo>)

    fun queryCurrencyExchangeRates(callback: RespDataCallback<CurrencyExchangeRates>?)

    fun queryOrderStatus(orderId: String, callback: RespDataCallback<String>)
}
