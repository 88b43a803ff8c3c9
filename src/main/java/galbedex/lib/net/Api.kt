package galbedex.lib.net

import android.content.Context
import com.google.gson.Gson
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
import galbedex.lib.entity.TencentLoginReq
import galbedex.lib.entity.UpdateInfo
import galbedex.lib.entity.UserConsumables
import galbedex.lib.entity.UserInfo
import galbedex.lib.entity.WXAccessToken
import galbedex.lib.iter.InitCallback
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.net.callback.ResultCallback
import galbedex.lib.net.callback.SimpleRespCallback

/**
 * 平台的全部接口
 */
interface Api : BaseApi {
    fun initialize(context: Context, key: String, callback: InitCallback?)

    fun setBaseUrl(url: String)

    fun setTestServer(testServer: Boolean)

    fun setCallTimeout(callTimeout: Int)

    fun gson(): Gson

    fun loginByPassword(username: String, password: String, callback: RespDataCallback<LoginResp>?)

    fun isAuditorLoggedIn(): Boolean

    fun queryTriedTimes(product: Int, callback: RespDataCallback<Int>)

    fun queryOrderInfo(orderIdOrTradeNo: String, callback: RespDataCallback<OrderInfo>)

    fun queryOrderStatus(orderId: String, callback: RespDataCallback<String>)

    fun notifyAuditorInfo(username: String, callback: SimpleRespCallback?)

    fun randomPostponeVip(callback: RespDataCallback<Long>?)

    fun preLoginCheck(username: String, callback: RespDataCallback<PreLoginCheckResult>)

    fun checkTokenExpires(installUuid: Boolean, callback: ResultCallback?)

    fun isUserExists(username: String, callback: SimpleRespCallback)

    fun getPublicUserInfo(username: String, callback: RespDataCallback<PublicUserInfo>)

    fun loginByQQ(data: TencentLoginReq, callback: RespDataCallback<LoginResp>)

    fun loginByWeiXin(data: TencentLoginReq, callback: RespDataCallback<LoginResp>)

    fun loginByToken(callback: SimpleRespCallback)

    fun loginByDouYin(data: DouYinLoginReq, callback: RespDataCallback<LoginResp>)

    fun logout(callback: SimpleRespCallback? = null)

    fun getUserInfo(refresh: Boolean, callback: RespDataCallback<UserInfo>?)

    fun resetPassword(password: String, callback: SimpleRespCallback)

    fun setPassword(password: String, callback: SimpleRespCallback)

    fun getPayMethodCtrl(callback: RespDataCallback<List<PayMethodCtrl>>)

    fun resetPasswordByCode(username: String, password: String, code: String, callback: SimpleRespCallback)

    fun changePassword(oldPassword: String, newPassword: String, callback: SimpleRespCallback)

    fun checkPwdLoginDevAuthStatus(username: String, devId: String, callback: SimpleRespCallback)

    fun authCurrentDevPwdLogin(authorize: Boolean, callback: RespDataCallback<PwdLoginAuthedDevInfo>)

    fun authPwdLoginDevice(devId: String, brand: String, model: String, devName: String?, authorize: Boolean, callback: RespDataCallback<PwdLoginAuthedDevInfo>)

    fun getAuthedPwdLoginDev(callback: RespDataCallback<PwdLoginAuthedDevInfo>)

    fun deleteAuthedPwdLoginDev(id: Int, callback: SimpleRespCallback)

    fun deleteAccount(callback: SimpleRespCallback?)

    fun getWeiXinAccessToken(code: String, callback: RespDataCallback<WXAccessToken>)

    fun getTencentMapWebApiSecretKey(mapKey: String, callback: RespDataCallback<String>)

    fun getDouYinAccessToken(code: String, callback: RespDataCallback<DouYinAccessToken>)

    fun updateUserInfo(info: UserInfo, callback: RespDataCallback<UserInfo>)

    fun bindPhone(phone: String, verifyCode: String?, callback: SimpleRespCallback)

    fun getAppInfo(retryCount: Int, filtering: List<String>, supportedAdRequestTypes: List<String>, callback: RespDataCallback<AppInfo>?)

    fun queryClientRefundConfig(callback: RespDataCallback<RefundConfig>?)

    fun getAppGoodsList(callback: RespDataCallback<List<AppGoods>>)

    fun getActualGoodsList(platform: Int, name: String, goods: Int, callback: RespDataCallback<List<ActualGoods>>)

    fun placeOrder(platform: Int, goodsId: Int, experienceVip: Boolean, couponId: Int, chargeBySpot: Boolean, anonymous: Boolean, launchedByAdChannel: Boolean, ignoreDevVersion: Boolean, callback: RespDataCallback<PaymentData>)

    fun queryPersonalCredit(idCard: String, phone: String, name: String, callback: RespDataCallback<PersonalCreditCase>)

    fun getPersonalCreditAvailableTimes(callback: RespDataCallback<Long>)

    fun notifyMarketVersion(html: String, callback: SimpleRespCallback)

    fun increaseTriedTimes(product: Int, callback: SimpleRespCallback?)

    fun notifyIfCanCall(channelId: String, targetUserId: String, canCall: Boolean, reason: String?, callback: SimpleRespCallback?)

    fun notifyCallConnectFail(targetUserId: String, channelId: String, callback: SimpleRespCallback?)

    fun notifyAcceptAnswerCall(targetUserId: String, channelId: String, callback: SimpleRespCallback?)

    fun notifyRefuseAnswerCall(targetUserId: String, channelId: String, callback: SimpleRespCallback?)

    fun notifyCallEnd(targetUserId: String, channelId: String, receiverType: Int, callback: SimpleRespCallback?)

    fun queryCurrencyExchangeRates(callback: RespDataCallback<CurrencyExchangeRates>?)

    fun requestLocateFriend(username: String, callback: SimpleRespCallback)

    fun replyLocationRequest(observerId: String, reply: Boolean, callback: SimpleRespCallback)

    fun requestUploadLocation(targetId: String, callback: SimpleRespCallback?)

    fun getLatestLocation(userId: String, callback: RespDataCallback<LatestLocation>)

    fun getLocationAuthorizedList(callback: RespDataCallback<List<LocationAuthorized>>)

    fun queryUnreadNotifications(page: Int, rows: Int, callback: RespDataCallback<MyPage<MyNotification>>?)

    fun uploadCurrentLocation(location: RealtimeLocation, callback: SimpleRespCallback?)

    fun requestFriendCurrentLocation(observedId: String, callback: RespDataCallback<LatestLocation>?)

    fun notifyVibrateRunning(callback: SimpleRespCallback?)

    fun notifyVibrateStopped(callback: SimpleRespCallback?)

    fun startVibrate(type: Int, duration: Int, callback: SimpleRespCallback?)

    fun stopVibrate(callback: SimpleRespCallback?)

    fun uploadLocationBatch(list: List<LocationPoint>, callback: SimpleRespCallback?)

    fun getLocationPath(userId: String, start: Long, end: Long, max: Int, sampling: Int, callback: RespDataCallback<List<LocationPoint>>)

    fun setGeTuiPushAlias(cid: String, alias: String, callback: SimpleRespCallback?)

    fun deleteGeTuiPushAlias(alias: String, cid: String?, callback: SimpleRespCallback?)

    fun deleteGeTuiPushAliasByCid(cid: String, alias: String, callback: SimpleRespCallback?)

    fun deleteJPushAlias(alias: String, ts: String?, callback: SimpleRespCallback?)

    fun getUnreadMessages(page: Int, rows: Int, callback: RespDataCallback<List<Msg>>)

    fun markMessageRead(ids: List<Int>, callback: SimpleRespCallback?)

    fun markNotificationAsRead(ids: List<Int>, callback: SimpleRespCallback?)

    fun notifyLocationToHalf(location: RealtimeLocation, callback: SimpleRespCallback?)

    fun getUnreadMessages2(page: Int, rows: Int, callback: RespDataCallback<List<Message2>>)

    fun markMessage2Read(ids: List<Int>, callback: SimpleRespCallback?)

    fun markMessageRead(id: Int, callback: SimpleRespCallback?)

    fun completePersonalCreditQuery(session: String, callback: SimpleRespCallback?)

    fun queryCompanyFullInfo(keyword: String, callback: RespDataCallback<CompanyFullInfo>)

    fun getCallContactList(callback: RespDataCallback<List<Contact>>)

    fun addCallContact(name: String, phone: String, callback: SimpleRespCallback)

    fun deleteCallContact(id: Int, callback: SimpleRespCallback)

    fun batchDeleteCallContact(ids: List<Int>, callback: SimpleRespCallback)

    fun getCallRemainingDuration(callback: RespDataCallback<RemainingDuration>)

    fun queryUserConsumables(goodsType: Int, callback: RespDataCallback<UserConsumables>)

    fun consumeUserConsumables(userCfgId: Int?, minutesPerTime: Int, nTimes: Int, callback: RespDataCallback<Int>)

    fun dial(phone: String, dualCall: Boolean, channelId: String, callback: SimpleRespCallback)

    fun askIfCanCall(channelId: String, phone: String, callback: SimpleRespCallback)

    fun getCallRecords(industry: Int, serviceType: Int, callback: RespDataCallback<MyPage<CallRecord>>)

    fun queryBaiduCloudAppInfo(type: String, callback: RespDataCallback<BaiduCloudApp>)

    fun getQueryVersionOnMarketParams(callback: RespDataCallback<QueryVersionOnMarketParams>)

    fun queryRefundRequest(callback: RespDataCallback<List<RefundRequest>>)

    fun refundRequest(orderIdOrTradeNo: String, userPhone: String, reason: String, callback: RespDataCallback<RefundRequestResult>)

    fun cancelOrder(orderId: String, callback: SimpleRespCallback? = null)

    fun refund(orderIdOrTradeNo: String, minus: Float, callback: SimpleRespCallback)

    fun submitFeedback(feedback: Feedback, callback: SimpleRespCallback)

    fun getCouple(callback: RespDataCallback<Couple>)

    fun bindCouple(username: String, callback: SimpleRespCallback)

    fun unbindCouple(id: Int, callback: SimpleRespCallback)

    fun replyBindCoupleRequest(reqUserId: String, agree: Boolean, callback: SimpleRespCallback)

    fun pokeCouple(callback: SimpleRespCallback)

    fun getFriendList(callback: RespDataCallback<List<Friend>>)

    fun deleteFriend(id: Int, callback: SimpleRespCallback)

    fun seekHelp(ids: List<String>, location: LatestLocation?, callback: SimpleRespCallback?)

    fun uploadIpGeo(ipGeoInfo: IpGeoInfo, callback: SimpleRespCallback?)

    fun getAppConfig(callback: RespDataCallback<AppConfig>?)

    fun parseMarketVersion(html: String, callback: RespDataCallback<AppVersion>)

    fun notifyAppNerVersionDownload(info: UpdateInfo, callback: SimpleRespCallback?)

    fun createMockMap(name: String, callback: RespDataCallback<MockMap>)

    fun getMockMapList(callback: RespDataCallback<List<MockMap>>)

    fun addMockMarker(marker: MockMarker, callback: SimpleRespCallback)

    fun updateMockMarker(marker: MockMarker, callback: SimpleRespCallback)

    fun createMockRoute(route: MockRoute, callback: SimpleRespCallback)

    fun updateMockRoute(route: MockRoute, callback: SimpleRespCallback)

    fun deleteMockMap(mapId: Int, callback: SimpleRespCallback)

    fun updateMockMap(mapId: Int, name: String, callback: SimpleRespCallback)

    fun addMockMapMember(mapId: Int, username: String, callback: SimpleRespCallback)

    fun deleteMockMapMember(mapId: Int, userId: String, callback: SimpleRespCallback)

    fun addMockMapMemberRequest(mapId: Int, username: String, callback: SimpleRespCallback)

    fun replyMockMapMemberRequest(inviterId: String, agree: Boolean, mapId: Int, callback: SimpleRespCallback)

    fun getMockMap(mapId: Int, callback: RespDataCallback<MockMap>)

    fun deleteMockRoute(routeId: Int, callback: SimpleRespCallback)

    fun createMockPolygon(polygon: MockPolygon, callback: SimpleRespCallback)

    fun updateMockPolygon(polygon: MockPolygon, callback: SimpleRespCallback)

    fun deleteMockPolygon(polygonId: Int, callback: SimpleRespCallback)

    fun deleteMockMarker(markerId: Int, callback: SimpleRespCallback)

    fun getMockMarkerList(mapId: Int, callback: RespDataCallback<List<MockMarker>>)

    fun getMockMapMemberList(mapId: Int, callback: RespDataCallback<List<MockMapMember>>)

    fun getMockRouteList(mapId: Int, callback: RespDataCallback<List<MockRoute>>)

    fun getMockPolygonList(mapId: Int, callback: RespDataCallback<List<MockPolygon>>)
}
