/*
 * Runs an in-app purchase: it loads goods into LiveData, places a server order for the chosen
 * goods, hands the returned payment body to the Alipay or WeChat SDK according to payMethod, and
 * then polls the server for the order status. Alipay runs on the thread pool and reports back
 * directly, while the WeChat result arrives as an EventBus WXPayResult, so onCreate must have
 * registered this instance first. pendingOrderId, pollCount and queryCount are shared by these
 * paths: placeOrder resets the counters, and terminal states clear the id. Both the success
 * outcome and the give-up outcome refresh user info before firing their event.
 */
package com.github.dormedor.pay

import android.app.Activity
import android.text.TextUtils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import cn.wandersnail.commons.util.ToastUtils
import cn.wandersnail.commons.util.Logger

import com.alipay.sdk.app.PayTask
import com.github.dormedor.entity.WXPayAppOrderResult
import com.github.dormedor.entity.WXPayResult
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import java.util.concurrent.Executors

import galbedex.lib.MKMP
import galbedex.lib.entity.AliPayResult
import galbedex.lib.entity.Event
import galbedex.lib.entity.Goods
import galbedex.lib.entity.OrderData
import galbedex.lib.net.callback.RespCallback
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.ui.BaseViewModel
import galbedex.lib.utils.AppUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Desc: 支付ViewModel
 */
class PayViewModel : BaseViewModel() {

    val goodsLoading = MutableLiveData<Boolean>()//商品列表加载状态
    val payLoading = MutableLiveData<Boolean>()//支付状态
    val queryLoading = MutableLiveData<Boolean>()//查询支付状态

    val goods = MutableLiveData<List<Goods>>()//商品列表

    val paySuccessEvent = MutableLiveData<Event<Unit>>()//支付成功事件
    val queryTimeoutEvent = MutableLiveData<Event<Unit>>()//查询支付超时事件

    /**
     * Holds the WeChat order while its result is awaited; the Alipay path passes its order id
     * directly and never sets this. Empty means nothing is pending, so onWXPayResult skips the
     * status query.
     */
    private var pendingOrderId: String = ""//当前订单id
    /**
     * Counts re-queries after an "unpaid" answer, capped at 10.
     */
    private var pollCount: Int = 0//轮询次数
    /**
     * Counts retries after failed, unknown or long-unpaid answers, capped at 3; only placeOrder
     * resets it.
     */
    private var queryCount: Int = 0//查询次数

    /**
     * Runs the blocking Alipay payV2 call and the 3-second polling sleeps off the caller's thread.
     */
    private val executor = Executors.newCachedThreadPool()

    /**
     * Fired instead of the success or timeout event when the user-info refresh fails.
     */
    val userInfoErrorEvent = MutableLiveData<Event<Unit>>()//查询用户信息异常

    /**
     * Starting with an empty list keeps placeOrder's goods.value!! from failing before loadGoods
     * has answered.
     */
    init {
        //初始化
        goods.value = emptyList()
    }

    /**
     * 拉取商品列表
     */
    fun loadGoods(type: Int? = null) {
        goodsLoading.value = true
        MKMP.instance.api().getGoodsList(object : RespDataCallback<List<Goods>> {
            override fun onResponse(success: Boolean, code: Int, msg: String, data: List<Goods>?) {
                goodsLoading.value = false
                // A null or empty response leaves goods at its previous value.
                if (!data.isNullOrEmpty()) {
                    if (type == null) {//未指定类型，默认选中第一个
                        // Only the first item is marked here; other items keep the checked value
                        // they arrived with.
                        data[0].checked = true
                        goods.value = data
                    } else {//筛选type
                        // For example, with server types [1, 2, 1] and type = 1, the first and
                        // third items are kept and the first is checked. If no item matches, an
                        // empty list is still published.
                        val list = arrayListOf<Goods>()
                        data.forEach {
                            if (it.type == type) {
                                list.add(it)
                            }
                        }
                        if (list.isNotEmpty()) {
                            list[0].checked = true
                        }
                        goods.value = list
                    }
                }
            }
        })
    }

    /**
     * 刷新用户信息，成功后执行回调
     */
    private fun checkUserInfo(onSuccess: Runnable) {
        // queryLoading is cleared here because the success branch of queryOrderStatus leaves it on
        // until this refresh finishes.
        MKMP.instance.api().getUserInfo(object : RespCallback {
            override fun onResponse(success: Boolean, code: Int, msg: String) {
                queryLoading.value = false
                if (success) {
                    onSuccess.run()
                } else {
                    userInfoErrorEvent.value = Event(Unit)
                }
            }
        })
    }

    /**
     * 发起支付
     */
    fun placeOrder(activity: Activity, goodsId: Int = -1) {
        //检查支付SDK是否存在
        var isNoAlipayLib = false
        // Class.forName only probes whether each SDK is on the classpath; the order is abandoned
        // only when both are missing.
        try {
            Class.forName("com.alipay.sdk.app.PayTask")
        } catch (e: Throwable) {
            isNoAlipayLib = true
            Logger.e("PayViewModel", "未依赖支付宝SDK")
        }
        var isNoWeChatLib = false
        try {
            Class.forName("com.tencent.mm.opensdk.openapi.WXAPIFactory")
        } catch (e: Throwable) {
            isNoWeChatLib = true
            Logger.e("PayViewModel", "未依赖微信SDK")
        }
        if (isNoAlipayLib && isNoWeChatLib) {
            ToastUtils.showShort("支付发起失败")
            return
        }
        //决定购买哪个
        var finalGoodsId = goodsId
        // -1 means "use the checked goods", so the first checked item supplies the id, and that
        // item's id must be non-null.
        if (finalGoodsId == -1) {
            for (item in goods.value!!) {
                if (item.checked) {
                    finalGoodsId = item.id!!
                    break
                }
            }
        }
        // The id is still -1 when no item is checked, for example when the list is empty.
        if (finalGoodsId == -1) {
            ToastUtils.showShort("支付发起失败")
            return
        }
        // Resetting the counters gives each new order the full polling budget.
        pollCount = 0
        queryCount = 0
        payLoading.value = true
        MKMP.instance.api().placeOrder(finalGoodsId, object : RespDataCallback<OrderData> {
            override fun onResponse(success: Boolean, code: Int, msg: String, data: OrderData?) {
                payLoading.value = false
                if (data == null) {
                    // Server messages containing this fragment are shown as they are; every other
                    // failure gets the generic toast.
                    if (msg.contains("操作太")) ToastUtils.showShort(msg) else ToastUtils.showShort("支付发起失败")
                } else {
                    routePayment(activity, data)
                }
            }
        })
    }

    /**
     * 支付路由分发
     */
    private fun routePayment(activity: Activity, data: OrderData) {
        // Both fields must be non-empty; the later !! uses in the payment methods rely on this
        // check.
        if (TextUtils.isEmpty(data.paymentBody) || TextUtils.isEmpty(data.orderId)) {
            ToastUtils.showShort("付款失败")
            payLoading.value = false
            return
        }
        // payMethod 0 selects Alipay and 1 selects WeChat; any other value is rejected.
        when (data.payMethod) {
            0 -> payWithAlipay(activity, data)
            1 -> payWithWeChat(activity, data)
            else -> {
                ToastUtils.showShort("付款失败")
                payLoading.value = false
            }
        }
    }

    /**
     * 支付宝支付处理
     */
    private fun payWithAlipay(activity: Activity, data: OrderData) {
        // payV2 blocks while the Alipay UI runs, which is why the loading flag is set with
        // postValue.
        executor.execute {
            val alipay = PayTask(activity)
            val aliPayResult = AliPayResult(alipay.payV2(data.paymentBody!!, true))
            payLoading.postValue(false)
            // Even a "9000" status is only provisional: the order is still confirmed through the
            // server query. Every other status cancels the order on the server.
            if (TextUtils.equals("9000", aliPayResult.resultStatus)) {
                queryOrderStatus(data.orderId!!)
            } else {
                MKMP.instance.api().cancelOrder(data.orderId!!)
                // Only "6001" produces the cancelled message; every other status shows the generic
                // failure, with the details going only to the log.
                val errorMsg = when (aliPayResult.resultStatus) {
                    "6001" -> {
                        Logger.e("PayViewModel", "订单支付失败，用户取消")
                        "付款已取消"
                    }
                    "6002" -> {
                        Logger.e("PayViewModel", "订单支付失败，网络错误")
                        "付款失败"
                    }
                    "5000" -> {
                        Logger.e("PayViewModel", "订单支付失败，重复请求")
                        "付款失败"
                    }
                    "4000" -> {
                        Logger.e("PayViewModel", "订单支付失败，" + aliPayResult.memo + "，" + aliPayResult.result)
                        "付款失败"
                    }
                    "其它" -> {
                        Logger.e("PayViewModel", "订单支付失败，其它支付错误")
                        "付款失败"
                    }
                    else -> {
                        Logger.e("PayViewModel", "订单支付失败，未知错误")
                        "付款失败"
                    }
                }
                ToastUtils.showShort(errorMsg)
            }
        }

    }

    /**
     * 微信支付处理
     */
    private fun payWithWeChat(activity: Activity, data: OrderData) {
        //未声明微信支付回调Activity时直接抛出异常
        Class.forName(activity.packageName + ".wxapi.WXPayEntryActivity")
        // The id is stored before the request so that onWXPayResult can query or cancel this order
        // when the EventBus result arrives.
        pendingOrderId = data.orderId!!
        try {
            // The payment body is a JSON document, decoded with the Gson instance from MKMP into
            // the fields that PayReq needs.
            val payData = MKMP.instance.api().gson().fromJson(data.paymentBody!!, WXPayAppOrderResult::class.java)
            saveWxAppId(payData.appId)
            val wxApi = WXAPIFactory.createWXAPI(activity, payData.appId)
            val req = PayReq()
            req.appId = payData.appId
            req.partnerId = payData.partnerId
            req.prepayId = payData.prepayId
            req.packageValue = payData.packageValue
            req.nonceStr = payData.nonceStr
            req.timeStamp = payData.timeStamp
            req.sign = payData.sign
            // When sendReq returns false, the request was not dispatched, so the order is
            // cancelled and the pending state is cleared.
            if (wxApi.sendReq(req)) Logger.d("PayViewModel", "微信支付调起成功。原始数据：" + data.paymentBody) else {
                MKMP.instance.api().cancelOrder(pendingOrderId)
                pendingOrderId = ""
                payLoading.value = false
                ToastUtils.showShort("付款失败")
                Logger.e("PayViewModel", "微信支付调起失败，原始数据：" + data.paymentBody + "，反序列化后：" + MKMP.instance.api().gson().toJson(payData))
            }
        } catch (e: Exception) {
            // A parse error or SDK failure gets the same cleanup as a failed dispatch.
            MKMP.instance.api().cancelOrder(pendingOrderId)
            pendingOrderId = ""
            payLoading.value = false
            Logger.e("PayViewModel", "微信支付数据解析异常：" + e.message + "，原始数据：" + data.paymentBody)
            ToastUtils.showShort("付款失败")
        }
    }

    /**
     * Requires a stored app config (!!), and writes only when the app id differs, so repeated
     * payments with the same app id cause no save.
     */
    private fun saveWxAppId(appid: String) {
        //缓存微信AppId
        val appConfig = AppUtils.getAppConfig()!!
        if (appConfig.wxAppId != appid) {
            appConfig.wxAppId = appid
            AppUtils.saveAppConfig(appConfig)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        // EventBus rejects a second registration of the same subscriber, so the check keeps
        // repeated onCreate calls safe.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        EventBus.getDefault().unregister(this)
    }

    /**
     * 微信回调处理
     */
    @Subscribe
    fun onWXPayResult(result: WXPayResult) {
        // Code -2 cancels the order on the server without a query. Any other code, including
        // errors, defers to the server's order status as long as an order is pending.
        payLoading.value = false
        if (result.code == -2) {
            //用户取消
            MKMP.instance.api().cancelOrder(pendingOrderId)
            ToastUtils.showShort("付款已取消")
        } else {
            //订单状态查询
            if (pendingOrderId.isNotEmpty()) queryOrderStatus(pendingOrderId)
        }
    }

    /**
     * 查询订单状态
     */
    private fun queryOrderStatus(orderId: String) {
        // postValue is used because this method is re-entered from executor threads during
        // polling.
        queryLoading.postValue(true)
        MKMP.instance.api().queryOrderStatus(orderId, object : RespDataCallback<String> {
            override fun onResponse(success: Boolean, code: Int, msg: String, data: String?) {
                if (success) {
                    when {
                        // On success, queryLoading is cleared by checkUserInfo, and
                        // paySuccessEvent fires only if that refresh succeeds.
                        TextUtils.equals("success", data) -> {
                            //支付成功
                            pendingOrderId = ""
                            checkUserInfo {
                                paySuccessEvent.value = Event(Unit)
                            }
                        }
                        TextUtils.equals("closed", data) -> {
                            //超时未支付
                            pendingOrderId = ""
                            queryLoading.value = false
                            ToastUtils.showShort("支付超时")
                        }
                        TextUtils.equals("refund", data) -> {
                            //已退款
                            pendingOrderId = ""
                            queryLoading.value = false
                            ToastUtils.showShort("付款已取消")
                        }
                        // The pollCount < 10 check (each attempt 3 s apart, about 30 s in total)
                        // is read before the increment. After 10 unpaid answers, further unpaid
                        // answers draw on the scheduleOrderQuery budget.
                        TextUtils.equals("unpaid", data) -> {
                            //未支付
                            if (pollCount < 10) {
                                executor.execute {
                                    Thread.sleep(3000)
                                    pollCount++
                                    queryOrderStatus(orderId)
                                }
                            } else {
                                //轮询超过10次
                                scheduleOrderQuery(orderId)
                            }
                        }
                        else -> {
                            // An unrecognised status is retried in the same way as a failed
                            // request.
                            scheduleOrderQuery(orderId)
                        }
                    }
                } else {
                    scheduleOrderQuery(orderId)
                }
            }
        })
    }

    /**
     * 重试订单查询，次数达上限后结束查询
     */
    private fun scheduleOrderQuery(orderId: String) {
        // The worst case is 1 initial query, 10 unpaid polls and 3 retries, 14 queries in total,
        // before the fourth call here stops.
        if (queryCount < 3) {
            executor.execute {
                Thread.sleep(3000)
                queryCount++
                queryOrderStatus(orderId)
            }
        } else {
            // Giving up does not cancel the order; user info is refreshed before queryTimeoutEvent
            // fires.
            pendingOrderId = ""
            queryLoading.value = false
            Logger.e("PayViewModel", "支付结果查询次数已达上限")
            checkUserInfo {
                queryTimeoutEvent.value = Event(Unit)
            }
        }
    }

}
