/*
 * Runs the cashier flow: it loads goods and the usable payment methods, shows a method picker,
 * places an order on the server, launches Alipay, WeChat or an H5 page, then polls the order
 * status until it settles. Control passes from placeAppGoodsOrder or placeActualGoodsOrder to
 * placeOrder2, then dispatchPayment, then startAliPay, startWeChatPay or h5PayEvent, and ends in
 * queryOrderStatus2, which reaches fetchUserInfo on success. The WeChat result comes back through
 * EventBus into onWXPayResult, so onCreate must have registered the instance first. The steps
 * share the stored order parameters, the poll counters, orderId and paymentData, while LiveData
 * fields carry progress and one-shot events to the UI. Subclasses set the order flags through the
 * four abstract predicates.
 */
package com.github.dormedor.pay

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import cn.wandersnail.commons.util.Logger
import cn.wandersnail.commons.util.ToastUtils
import com.alipay.sdk.app.PayTask
import com.github.dormedor.DefaultWXEntryActivity
import com.github.dormedor.entity.WXPayAppOrderResult
import com.github.dormedor.entity.WXPayResult
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.util.concurrent.Executors
import galbedex.lib.MKMP
import galbedex.lib.entity.ActualGoods
import galbedex.lib.entity.AliPayResult
import galbedex.lib.entity.AppGoods
import galbedex.lib.entity.Event
import galbedex.lib.entity.PayMethodCtrl
import galbedex.lib.entity.PaymentData
import galbedex.lib.entity.UserInfo
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.ui.BaseViewModel
import galbedex.lib.utils.AppUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 收银台基础 ViewModel
 *
 * 负责：
 * - 下单发起
 * - 支付调起（支付宝、微信、H5）
 * - 支付结果处理
 * - 订单状态查询
 * - 支付取消处理
 */
abstract class AbstractPayViewModel : BaseViewModel() {

    // 商品列表
    val goodsList = MutableLiveData<List<AppGoods>>().apply { value = emptyList() }
    /**
     * True while loadGoods waits for the goods request; any response clears it, including an empty
     * one.
     */
    val goodsLoading = MutableLiveData<Boolean>()
    /**
     * Set true when a payment method is picked. It is set false on every failure path, when Alipay
     * returns, and when a WeChat result event arrives.
     */
    val payLoading = MutableLiveData<Boolean>()

    /**
     * True while queryOrderStatus2 is polling; fetchUserInfo and the terminal statuses clear it.
     */
    val orderProcessing = MutableLiveData<Boolean>()
    /**
     * Wrapped in Event so observers consume each success once; it is posted only after the user
     * info has been refreshed.
     */
    val paySuccessEvent = MutableLiveData<Event<Unit>>()
    /**
     * Fires when the user-info refresh fails, or when polling gives up after its retries.
     */
    val userInfoFailEvent = MutableLiveData<Event<Unit>>()

    // 订单相关
    var orderId = ""
        /**
         * Written only by startWeChatPay and cleared when polling ends or payment fails;
         * onWXPayResult needs it to know which order to query.
         */
        private set
    /**
     * Set by dispatchPayment once the server returns a usable order, and cleared when status
     * polling begins; cancelPendingOrder and fallbackToOtherPayment read its order id.
     */
    var paymentData: PaymentData? = null
    /**
     * The values -1, -1 and null mean no order parameters are stored; placeOrderAgain does nothing
     * unless all three are set.
     */
    private var goodsId = -1
    private var payMethodType = -1
    private var confirmRequired: Boolean? = null

    // 支付方式列表
    private val payMethods = ArrayList<PayMethodCtrl>()

    // 轮询查询
    private var queryCount = 0
    /**
     * queryCount bounds the normal unpaid/unknown polling and retryCount bounds the polls after
     * errors. Only placeOrder2 zeroes them, so they keep counting across the recursive calls of
     * queryOrderStatus2.
     */
    private var retryCount = 0
    /**
     * Runs the blocking Alipay call and the three-second sleeps between status polls off the main
     * thread.
     */
    private val executor = Executors.newCachedThreadPool()

    // H5 支付事件
    val h5PayEvent = MutableLiveData<Event<Unit>>()

    /**
     * 是否允许分期
     */
    abstract fun isInstallmentAllowed(): Boolean

    /**
     * 是否使用优惠券
     */
    abstract fun isCouponAllowed(): Boolean

    /**
     * 是否使用原价
     */
    abstract fun isOriginPriceShown(): Boolean

    /**
     * 是否自动续费
     */
    abstract fun isAutoRenewal(): Boolean

    override fun onCreate(owner: LifecycleOwner) {
        // The guard keeps EventBus from throwing on a second register if onCreate runs again for
        // the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // The method list is fetched once per onCreate. placeOrder2 shows whatever payMethods
        // holds at that moment, so the list can be empty if the dialog opens before this response
        // arrives.
        MKMP.getInstance().api().getPayMethodCtrl(object : RespDataCallback<List<PayMethodCtrl>> {
            override fun onResponse(success: Boolean, code: Int, msg: String, data: List<PayMethodCtrl>?) {
                payMethods.clear()
                val app = MKMP.getInstance().context()
                // WeChat counts as available only if the app build supports it and the WeChat app
                // is installed.
                val isWxInstalled = AppUtils.supportWxPay() && AppUtils.isWXInstalled(app)
                val supportAlipay = AppUtils.supportAlipay()
                // Example without server config and with both methods available: the list becomes
                // Alipay marked RECOMMEND, then WeChat marked NORMAL. With only Alipay it is a
                // single NORMAL entry, and with neither it stays empty.
                if (data.isNullOrEmpty()) {
                    // 没有服务器支付配置，使用默认值
                    if (supportAlipay) {
                        val ctrl = PayMethodCtrl()
                        ctrl.setPayMethod(0)
                        ctrl.setDisplayType(if (isWxInstalled) "RECOMMEND" else "NORMAL")
                        payMethods.add(ctrl)
                    }
                    if (isWxInstalled) {
                        val ctrl = PayMethodCtrl()
                        ctrl.setPayMethod(1)
                        ctrl.setDisplayType("NORMAL")
                        payMethods.add(ctrl)
                    }
                } else {
                    // 服务器端有配置支付方式，只保留本机支持的
                    data.forEach { item ->
                        when (item.getPayMethod()) {
                            // Server entries are dropped if their method is anything other than 0
                            // (Alipay) or 1 (WeChat), or if this device cannot use them.
                            0 -> if (AppUtils.supportAlipay()) payMethods.add(item)
                            1 -> if (isWxInstalled) payMethods.add(item)
                        }
                    }
                }

                // In debug mode a non-empty list from getDebugPayMethods replaces the computed one
                // entirely; null or empty keeps the computed list.
                if (MKMP.getInstance().isDebugMode) {
                    val tempList = getDebugPayMethods() ?: mutableListOf()
                    if (tempList.isNotEmpty()) {
                        payMethods.clear()
                        payMethods.addAll(tempList)
                    }
                }
            }
        })
    }

    /**
     * 获取调试支付方式（给子类重写）
     */
    open fun getDebugPayMethods(): List<PayMethodCtrl>? = null

    override fun onDestroy(owner: LifecycleOwner) {
        // Pairs with the register in onCreate so this instance stops receiving WXPayResult events.
        EventBus.getDefault().unregister(this)
    }

    /**
     * 加载商品列表
     */
    fun loadGoods(type: Int? = null) {
        goodsLoading.value = true
        MKMP.getInstance().api().getAppGoodsList(object : RespDataCallback<List<AppGoods>> {
            override fun onResponse(success: Boolean, code: Int, msg: String, data: List<AppGoods>?) {
                goodsLoading.value = false
                // A null or empty response leaves goodsList unchanged, so the earlier goods stay
                // visible.
                if (!data.isNullOrEmpty()) {
                    // One item is preselected: the first with the recommend flag, else the first
                    // item. With a type given, the list is filtered first; if no goods match, an
                    // empty list is published with nothing checked.
                    if (type == null) {
                        val checkedTemp = data.find { it.getRecommend() }
                        if (null != checkedTemp) {
                            checkedTemp.setChecked(true)
                        } else {
                            data[0].setChecked(true)
                        }
                        goodsList.value = data
                    } else {
                        val tempList = data.filter { it.getType() == type }.toMutableList()
                        val checkedTemp = tempList.find { it.getRecommend() }
                        if (null != checkedTemp) {
                            checkedTemp.setChecked(true)
                        } else if (tempList.isNotEmpty()) {
                            tempList[0].setChecked(true)
                        }
                        goodsList.value = tempList
                    }
                }
            }
        })
    }

    /**
     * 下单（第一步：用户选择支付方式）
     */
    private fun placeOrder2(goodsId: Int, payMethodType: Int, confirmRequired: Boolean, activity: Activity) {
        // Stores the parameters so placeOrderAgain can repeat this order, and restarts the poll
        // counters for the new order.
        this.goodsId = goodsId
        this.payMethodType = payMethodType
        this.confirmRequired = confirmRequired
        queryCount = 0
        retryCount = 0

        // Both method branches share this callback. Null data means no order was created; the
        // server message is shown only when it contains the text checked below, otherwise a
        // generic failure toast appears.
        val callback = object : RespDataCallback<PaymentData> {
            override fun onResponse(success: Boolean, code: Int, msg: String, data: PaymentData?) {
                if (data != null) {
                    Logger.d("AbstractPayViewModel", "下单响应数据：${MKMP.getInstance().api().gson().toJson(data)}")
                    dispatchPayment(activity, data)
                } else {
                    if (msg.contains("操作太")) {
                        payLoading.value = false
                        resetPayState()
                        ToastUtils.showShort(msg)
                    } else {
                        payLoading.value = false
                        resetPayState()
                        ToastUtils.showShort("支付发起失败")
                    }
                }
            }
        }

        // The counter lives in the companion object, so it counts attempts across all instances
        // for the life of the process. On the third call (count 3 > 2) and every later one,
        // methods shown as IMPLICIT_TRIGGER switch to IN_MORE, and the change stays in payMethods.
        ++KEY_PAY_ATTEMPT
        if (KEY_PAY_ATTEMPT > 2) {
            payMethods.forEach {
                if (it.getDisplayType() == "IMPLICIT_TRIGGER") {
                    it.setDisplayType("IN_MORE")
                }
            }
        }

        // The order request is sent only after the user picks a method in this dialog, and
        // payLoading goes true at that pick.
        val dialog = PayMethodDialog(activity, payMethods)
        dialog.listener = object : PayMethodDialog.OnPayMethodSelectedListener {
            override fun onPayMethodSelected(payMethod: Int) {
                payLoading.value = true
                when (payMethod) {
                    0 -> {
                        MKMP.getInstance().api().placeOrder(
                            payMethod,
                            goodsId,
                            confirmRequired,
                            payMethodType,
                            isInstallmentAllowed(),
                            isAutoRenewal(),
                            isOriginPriceShown(),
                            isCouponAllowed(),
                            callback
                        )
                    }
                    1 -> {
                        // WeChat installation is checked again at pick time, because payMethods
                        // was built earlier in onCreate.
                        if (AppUtils.isWXInstalled(activity)) {
                            MKMP.getInstance().api().placeOrder(
                                payMethod,
                                goodsId,
                                confirmRequired,
                                payMethodType,
                                isInstallmentAllowed(),
                                isAutoRenewal(),
                                isOriginPriceShown(),
                                isCouponAllowed(),
                                callback
                            )
                        } else {
                            payLoading.value = false
                            ToastUtils.showShort("支付发起失败，手机未安装微信")
                        }
                    }
                    else -> {
                        payLoading.value = false
                        ToastUtils.showShort("不支持此支付方式")
                    }
                }
            }
        }
        dialog.show()
    }

    /**
     * 查询退款配置
     */
    private fun queryRefundConfig(function: () -> Unit) {
        // Sends the refund config request and hands the function to RefundConfigCallback.
        MKMP.getInstance().api().queryClientRefundConfig(RefundConfigCallback(function))
    }

    /**
     * 检查支付宝SDK是否缺失，仅记录日志，不阻止下单
     */
    private fun isAlipaySdkMissing(): Boolean {
        try {
            Class.forName("com.alipay.sdk.app.PayTask")
        } catch (e: Throwable) {
            Logger.e("AbstractPayViewModel", "未依赖支付宝SDK")
        }
        return false
    }

    /**
     * 使用上次的下单参数重新下单
     */
    fun placeOrderAgain(activity: Activity) {
        // Does nothing unless a previous placeOrder2 stored all three values and resetPayState has
        // not run since; every failure path runs it.
        val goodsId = this.goodsId
        if (goodsId != -1) {
            val payMethodType = this.payMethodType
            if (payMethodType != -1) {
                val confirmRequired = this.confirmRequired
                if (confirmRequired != null) {
                    placeOrder2(goodsId, payMethodType, confirmRequired == true, activity)
                }
            }
        }
    }

    /**
     * 选择并下单实际商品
     * @param activity 当前页面
     * @param goods 商品数据
     */
    fun placeActualGoodsOrder(activity: Activity, goods: ActualGoods, payMethodType: Int = 1) {
        if (isAlipaySdkMissing()) {
            ToastUtils.showShort("支付发起失败")
            return
        }

        // When the app config asks for confirmation, placeOrder2 waits until the user confirms a
        // dialog showing the name and either the original or the current price, as
        // isOriginPriceShown decides. Otherwise the order starts at once. Actual goods always pass
        // confirmRequired true.
        val config = AppUtils.getAppConfig()
        if (config != null && config.getShowOrderConfirm() == true) {
            val price = if (isOriginPriceShown()) goods.getOriginPrice() else goods.getNowPrice()
            val goodsName = goods.getName() ?: "未命名"
            val dialog = OrderConfirmDialog(activity, goodsName, price)
            dialog.setConfirmListener {
                // getId() must be non-null here, or this throws.
                placeOrder2(goods.getId()!!, payMethodType, true, activity)
            }
            dialog.show()
        } else {
            placeOrder2(goods.getId()!!, payMethodType, true, activity)
        }
    }

    /**
     * 选择并下单应用商品
     * @param activity 当前页面
     * @param goodsId 商品ID，-1 表示使用当前选中的
     */
    fun placeAppGoodsOrder(activity: Activity, goodsId: Int = -1, payMethodType: Int = 1) {
        if (isAlipaySdkMissing()) {
            ToastUtils.showShort("支付发起失败")
            return
        }

        var id = goodsId
        var ag: AppGoods? = null
        // With -1 the checked entry of goodsList is used. An explicit id must also be present in
        // goodsList, because its name and price are needed for the confirmation dialog.
        if (goodsId == -1) {
            val mayBeGoods = goodsList.value!!.find { it.getChecked() }
            if (null != mayBeGoods) {
                id = mayBeGoods.getId()!!
                ag = mayBeGoods
            }
        } else {
            ag = goodsList.value?.find { it.getId() == goodsId }
        }

        // Example: goodsId -1 with no checked item leaves id at -1, and a given id missing from
        // the list leaves ag null. Both end with the failure toast and no order.
        if (id == -1 || ag == null) {
            ToastUtils.showShort("支付发起失败")
            return
        }

        val config = AppUtils.getAppConfig()
        if (config != null && config.getShowOrderConfirm() == true) {
            val price = if (isOriginPriceShown()) ag.getOriginPrice() else ag.getNowPrice()
            val goodsName = ag.getName() ?: "未命名"
            val dialog = OrderConfirmDialog(activity, goodsName, price)
            val finalId = id
            dialog.setConfirmListener {
                placeOrder2(finalId, payMethodType, false, activity)
            }
            dialog.show()
        } else {
            // App goods pass confirmRequired false, unlike placeActualGoodsOrder.
            placeOrder2(id, payMethodType, false, activity)
        }
    }

    /**
     * 清理支付状态
     */
    fun resetPayState() {
        // Restores the sentinels that make placeOrderAgain a no-op.
        goodsId = -1
        payMethodType = -1
        confirmRequired = null
    }

    /**
     * 取消待支付订单
     */
    private fun cancelPendingOrder() {
        // Asks the server to cancel the order and drops its id from the paying-order cache; does
        // nothing when no order id is known.
        val pd = paymentData
        val orderId = pd?.getOrderId() ?: ""
        if (orderId.isNotBlank()) {
            MKMP.getInstance().api().cancelOrder(orderId)
            MKMP.getInstance().getOrderCache().deletePayingOrderId(orderId)
        }
    }

    /**
     * 调起支付
     */
    private fun dispatchPayment(activity: Activity, data: PaymentData) {
        // Both the payment body and the order id are required. The id is cached as paying before
        // the payment app starts, so it can be removed later on cancel, on failure or on a final
        // status.
        val orderId = data.getOrderId()
        val paymentBody = data.getPaymentBody()
        if (paymentBody.isNullOrEmpty() || orderId.isNullOrEmpty()) {
            ToastUtils.showShort("支付发起失败")
            payLoading.value = false
            resetPayState()
            return
        } else {
            MKMP.getInstance().getOrderCache().cachePayingOrderId(orderId)
        }
        // Kept for fallbackToOtherPayment and cancelPendingOrder until queryOrderStatus2 clears
        // it.
        this.paymentData = data

        val method = data.getPayMethod()
        // Method 0 goes to Alipay. Method 1 goes to WeChat, or to the H5 event when getH5Pay is
        // true and a wap URL and order id exist. Anything else falls back.
        when (method) {
            0 -> {
                startAliPay(activity, data)
            }
            1 -> {
                val h5Pay = data.getH5Pay()
                if (true == h5Pay) {
                    //判断data是不是为需要内嵌h5，不是直接兜底
                    val wapUrl = data.getWapUrl()
                    val orderId = data.getOrderId()
                    if (wapUrl.isNullOrBlank() || orderId.isNullOrBlank()) {
                        fallbackToOtherPayment()
                    } else {
                        // Only signals the UI through h5PayEvent; no order query starts here.
                        h5PayEvent.value = Event(Unit)
                    }
                } else {
                    startWeChatPay(activity, data)
                }
            }
            else -> {
                fallbackToOtherPayment()
            }
        }
    }

    /**
     * 兜底其余支付方式
     */
    fun fallbackToOtherPayment() {
        // Unlike onPayFailed, this does not cancel the server order; it only drops the local
        // paying-order cache entry.
        payLoading.value = false
        resetPayState()
        ToastUtils.showShort("支付发起失败，请选择其他支付方式")
        
        // 清理支付订单缓存
        paymentData?.getOrderId()?.let {
            MKMP.getInstance().getOrderCache().deletePayingOrderId(it)
        }
    }

    /**
     * 拉支付宝支付
     */
    private fun startAliPay(activity: Activity, data: PaymentData) {
        // payV2 blocks until the Alipay UI returns, so it runs on the executor and posts LiveData
        // values instead of setting them.
        executor.execute {
            val alipay = PayTask(activity)
            val payResult = alipay.payV2(data.getPaymentBody()!!, true)
            val result = AliPayResult(payResult)

            payLoading.postValue(false)
            // Only result status "9000" leads to a status query. Every other status cancels the
            // order and maps to a toast: "6001" shows the cancel message and the rest show a
            // generic failure.
            if ("9000" == result.getResultStatus()) {
                // 支付成功，查询订单状态
                queryOrderStatus2(data.getOrderId()!!)
                return@execute
            } else {
                cancelPendingOrder()
                resetPayState()
            }

            val errMsg: String
            when (result.getResultStatus()) {
                "其它" -> {
                    Logger.e("AbstractPayViewModel", "订单支付失败，其它支付错误")
                    errMsg = "付款失败"
                }
                "4000" -> {
                    Logger.e("AbstractPayViewModel", "订单支付失败，${result.getMemo()}，${result.getResult()}")
                    errMsg = "付款失败"
                }
                "5000" -> {
                    Logger.e("AbstractPayViewModel", "订单支付失败，重复请求")
                    errMsg = "付款失败"
                }
                "6001" -> {
                    Logger.e("AbstractPayViewModel", "订单支付失败，用户取消")
                    errMsg = "付款已取消"
                }
                "6002" -> {
                    Logger.e("AbstractPayViewModel", "订单支付失败，网络错误")
                    errMsg = "付款失败"
                }
                else -> {
                    Logger.e("AbstractPayViewModel", "订单支付失败，未知错误")
                    errMsg = "付款失败"
                }
            }
            ToastUtils.showShort(errMsg)
        }
    }

    /**
     * 拉微信支付
     */
    private fun startWeChatPay(activity: Activity, data: PaymentData) {
        // Saved so onWXPayResult can query this order when WeChat reports back through EventBus.
        orderId = data.getOrderId()!!
        try {
            // The payment body is parsed as WeChat order JSON. A parse error, a null value hit by
            // !!, or a missing app config in saveWxAppId all land in the outer catch, which calls
            // onPayFailed.
            val weChatApp = MKMP.getInstance().api().gson().fromJson(data.getPaymentBody()!!, WXPayAppOrderResult::class.java)
            val appId = weChatApp.getAppId()
            saveWxAppId(appId)

            val wxApi = WXAPIFactory.createWXAPI(activity, weChatApp.getAppId())
            val req = PayReq()
            req.appId = weChatApp.getAppId()
            req.partnerId = weChatApp.getPartnerId()
            req.prepayId = weChatApp.getPrepayId()
            req.packageValue = weChatApp.getPackageValue()
            req.nonceStr = weChatApp.getNonceStr()
            req.timeStamp = weChatApp.getTimeStamp()
            req.sign = weChatApp.getSign()

            //检测用户有没有接入微信支付回调
            try {
                // If the host app has no <package>.wxapi.WXPayEntryActivity, the request names
                // DefaultWXEntryActivity as the callback class so the result can still be
                // delivered.
                Class.forName(activity.packageName + ".wxapi.WXPayEntryActivity")
            } catch (e: Throwable) {
                val className = DefaultWXEntryActivity::class.java.name
                Logger.e("PayViewModel", "未配置${activity.packageName}.wxapi.WXPayEntryActivity，使用$className")
                req.options = PayReq.Options().also {
                    it.callbackFlags = 0
                    it.callbackClassName = className
                }
            }

            // A false return means the request was not handed to WeChat, so the order is cancelled
            // like any other failure.
            if (wxApi.sendReq(req)) {
                Logger.d("AbstractPayViewModel", "微信支付调起成功。原始数据：${data.getPaymentBody()}")
            } else {
                onPayFailed()
                Logger.e("AbstractPayViewModel", "微信支付调起失败，原始数据：${data.getPaymentBody()}，反序列化后：${MKMP.getInstance().api().gson().toJson(weChatApp)}")
            }
        } catch (e: Exception) {
            onPayFailed()
            Logger.e("AbstractPayViewModel", "微信支付数据解析异常：${e.message}，原始数据：${data.getPaymentBody()}")
        }
    }

    /**
     * 支付失败回调
     */
    fun onPayFailed() {
        // Cancels the server order and its cache entry, clears orderId and the stored parameters,
        // and ends the loading state.
        cancelPendingOrder()
        payLoading.value = false
        orderId = ""
        resetPayState()
        ToastUtils.showShort("付款失败")
    }

    /**
     * 查询订单状态（第二步：支付回调后查询订单状态）
     */
    fun queryOrderStatus2(orderNo: String) {
        // After this is cleared, a later fallback or cancel no longer sees this order.
        paymentData = null
        orderProcessing.let {
            // Uses postValue because this method also runs on executor threads during polling; the
            // check skips re-posting on every poll.
            if (it.value != true) {
                it.postValue(true)
            }
        }
        MKMP.getInstance().api().queryOrderStatus(orderNo, object : RespDataCallback<String> {
            override fun onResponse(success: Boolean, code: Int, msg: String, status: String?) {
                // The statuses success, closed, refund and not_exist end polling, while unpaid and
                // unknown keep it going. Other statuses and failed requests take the capped retry
                // path.
                if (success) {
                    when (status) {
                        "success" -> {
                            orderId = ""
                            fetchUserInfo(action = {
                                // 支付成功
                                paySuccessEvent.value = Event(Unit)
                                Logger.d("AbstractPayViewModel", "支付成功。用户信息：${if (null == it) "{}" else MKMP.getInstance().api().gson().toJson(it)}")
                            })
                        }
                        "closed" -> {
                            orderId = ""
                            orderProcessing.let {
                                it.value = false
                                ToastUtils.showShort("支付超时")
                            }
                        }
                        "refund", "not_exist" -> {
                            orderId = ""
                            orderProcessing.let {
                                it.value = false
                                ToastUtils.showShort("付款已取消")
                            }
                        }
                        "unpaid", "unknown" -> {
                            // Example trace: each unpaid reply while queryCount is below ten
                            // sleeps three seconds and asks again, giving up to ten extra queries.
                            // After that, each unpaid reply goes through queryOrderWithRetry,
                            // which adds at most three more before giving up, about 39 seconds of
                            // waiting in all.
                            if (queryCount < 10) {
                                executor.execute {
                                    Thread.sleep(3000)
                                    queryCount++
                                    queryOrderStatus2(orderNo)
                                }
                            } else {
                                queryOrderWithRetry(orderNo)
                            }
                        }
                        else -> {
                            queryOrderWithRetry(orderNo)
                        }
                    }
                    // The paying-order cache entry is deleted only for a successful response with
                    // a final status; unpaid and unknown keep it.
                    status?.let {
                        if ("unpaid" != status && "unknown" != status) {
                            MKMP.getInstance().getOrderCache().deletePayingOrderId(orderNo)
                        }
                    }
                } else {
                    queryOrderWithRetry(orderNo)
                }
            }
        })
    }

    /**
     * 延时重新查询订单状态，达到次数上限后刷新用户信息
     */
    private fun queryOrderWithRetry(orderNo: String) {
        // Error retries and post-polling retries share retryCount, so three of either kind exhaust
        // it.
        if (retryCount < 3) {
            executor.execute {
                Thread.sleep(3000)
                retryCount++
                queryOrderStatus2(orderNo)
            }
        } else {
            // After the last retry, polling stops and the user info is refreshed.
            // userInfoFailEvent then fires either from fetchUserInfo on failure or through this
            // action on success.
            orderId = ""
            orderProcessing.let {
                it.value = false
                Logger.e("AbstractPayViewModel", "支付结果查询次数已达上限")
            }
            
            fetchUserInfo(action = {
                userInfoFailEvent.value = Event(Unit)
            })
        }
    }

    /**
     * 获取用户信息
     */
    private fun fetchUserInfo(action: (UserInfo?) -> Unit) {
        // Loading ends on any response. On success the action is passed on through
        // queryRefundConfig; on failure userInfoFailEvent fires and the action is not run.
        MKMP.getInstance().api().getUserInfo(true, object : RespDataCallback<UserInfo> {
            override fun onResponse(success: Boolean, code: Int, msg: String, data: UserInfo?) {
                orderProcessing.let {
                    it.value = false
                    if (success) {
                        // 查询退款配置
                        queryRefundConfig(function = {
                            action.invoke(data)
                        })
                    } else {
                        userInfoFailEvent.value = Event(Unit)
                    }
                }
            }
        })
    }

    /**
     * 保存微信appId
     */
    private fun saveWxAppId(appId: String) {
        // Throws if no app config is saved, and the caller's try block turns that into
        // onPayFailed. The config is rewritten only when the id differs.
        val config = AppUtils.getAppConfig()!!
        if (config.getWxAppId() != appId) {
            config.setWxAppId(appId)
            AppUtils.saveAppConfig(config)
        }
    }

    /**
     * 微信支付结果回调
     */
    @Subscribe
    fun onWXPayResult(result: WXPayResult) {
        // Code -2 cancels the pending order. Any other code, success or error, is settled by the
        // server status query for the stored orderId.
        payLoading.value = false
        if (result.code == -2) {
            cancelPendingOrder()
            ToastUtils.showShort("付款已取消")
            return
        }

        if (orderId.isNotBlank()) {
            queryOrderStatus2(orderId)
        }
    }

    companion object {
        /**
         * Process-wide count of placeOrder2 calls; this class only ever increments it.
         */
        private var KEY_PAY_ATTEMPT: Int = 0
    }
}
