/*
 * Holds LiveData for one order, looked up by orderNo, and drives the refund flow for it. query()
 * must run first. It clears every field, fetches the order and fills in the ids, the formatted
 * amounts, the status text and the refund flags. submitRefund and submitRefundRequest then read
 * orderId, amount, maxAmount and canFullRefund from that state, and use !! on orderId and amount.
 * submitRefundRequest can update canFullRefund, and it reports through its callback whether the
 * order may be refunded directly, which submitRefund then carries out.
 */
package galbedex.lib.ui.order

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.MutableLiveData
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.roundToInt
import galbedex.lib.MKMP
import galbedex.lib.entity.OrderInfo
import galbedex.lib.entity.RefundConfig
import galbedex.lib.entity.RefundRequestResult
import galbedex.lib.entity.UserInfo
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.net.callback.SimpleRespCallback
import galbedex.lib.ui.BaseViewModel
import galbedex.lib.utils.AppUtils

class RefundViewModel : BaseViewModel() {
    val orderNo = MutableLiveData<String>()
    val orderId = MutableLiveData<String>()
    val debugMode = MutableLiveData(MKMP.getInstance().isDebugMode)
    val loading = MutableLiveData(false)
    val refunding = MutableLiveData(false)
    val refundEnabled = MutableLiveData(false)
    val refundSuccess = MutableLiveData(false)
    val requesting = MutableLiveData(false)
    val orderNotFound = MutableLiveData(false)
    val errorMessage = MutableLiveData("")
    val amount = MutableLiveData<String>()
    val status = MutableLiveData<String>()
    val createTime = MutableLiveData<String>()
    val paymentTime = MutableLiveData<String>()
    val tradeNo = MutableLiveData<String>()
    val goodsName = MutableLiveData<String>()
    val refundAmount = MutableLiveData<String>()
    /**
     * This is the cap from the server's canRefundAmount. When it is null, calculateRefundAmount
     * applies no cap.
     */
    private var maxAmount: Float? = null
    val canRefundAmount = MutableLiveData<String>()
    var canRefundDirectly = false
    /**
     * When true, submitRefund sends the whole order amount and skips both the commission and the
     * cap. Both query() and submitRefundRequest set it.
     */
    var canFullRefund = false

    fun query() {
        loading.value = true
        // Everything is reset before the request, so values from a previous order are never shown
        // while loading or after a failed lookup.
        orderId.value = null
        createTime.value = null
        tradeNo.value = null
        paymentTime.value = null
        goodsName.value = null
        amount.value = null
        maxAmount = null
        refundEnabled.value = false
        orderNotFound.value = false
        refundSuccess.value = false
        canRefundDirectly = false
        canFullRefund = false
        errorMessage.value = ""
        refundAmount.value = ""
        canRefundAmount.value = ""

        // orderNo must already be set, or the !! throws.
        MKMP.getInstance().api().queryOrderInfo(orderNo.value!!, object : RespDataCallback<OrderInfo> {
            override fun onResponse(success: Boolean, code: Int, msg: String, orderInfo: OrderInfo?) {
                loading.value = false
                // A successful response with no data means the order was not found. A failed
                // response shows its message instead.
                if (success && orderInfo != null) {
                    //查询到了订单
                    orderId.setValue(orderInfo.id)
                    tradeNo.setValue(orderInfo.tradeNo)
                    goodsName.setValue(orderInfo.goodsName)
                    canRefundDirectly = orderInfo.canRefundDirectly == true
                    canFullRefund = orderInfo.canFullRefund == true
                    // The "0.##" pattern drops trailing zeros, so 12.50 shows as "12.5" and 12.00
                    // as "12". A null amount becomes "0".
                    amount.value = if (orderInfo.amount == null) "0" else DecimalFormat("0.##").format(orderInfo.amount!!)

                    //状态
                    status.value = when (orderInfo.tradeStatus) {
                        "closed" -> "交易取消"
                        "unpaid" -> "未支付"
                        "success" -> {
                            // Refund is offered only for successful trades, and only when the app
                            // config has a refundConfig.
                            refundEnabled.value = AppUtils.getAppConfig()?.refundConfig != null
                            "交易成功"
                        }

                        "refund" -> {
                            refundSuccess.value = true
                            orderInfo.refundAmount?.let { refundAmount.value = DecimalFormat("0.##").format(it.toFloat()) }
                            "已退款"
                        }

                        else -> "未知"
                    }
                    // This also sets maxAmount, so calculateRefundAmount can cap the partial
                    // refund.
                    orderInfo.canRefundAmount?.let {
                        maxAmount = it.toFloat()
                        canRefundAmount.value = DecimalFormat("0.##").format(it.toFloat())
                    }
                    createTime.value = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(orderInfo.createTime)
                    paymentTime.value = if (orderInfo.paymentTime == null) "" else SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(
                        orderInfo.paymentTime!!
                    )
                } else {
                    if (success) {
                        orderNotFound.value = true
                    } else {
                        // The timeout check ignores case, and a matching message is replaced with
                        // a fixed "request timed out" text.
                        errorMessage.value = if (msg.contains("timeout", true)) "请求超时" else msg
                    }
                }
            }
        })
    }

    /**
     * Takes the commission off the order amount, rounds to cents, then caps the result at
     * maxAmount. With an amount of 33.33 and a commission of 3, that is 33.33 × 0.97 = 32.3301,
     * which times 100 rounds to 3233, giving 32.33. If maxAmount is 30, the result becomes 30. A
     * missing config means a commission of 0.
     */
    fun calculateRefundAmount(): Float {
        var amt = amount.value!!.toFloat()
        amt = (amt * (1f - (AppUtils.getAppConfig()?.refundConfig?.commissionPercent ?: 0) * 0.01f) * 100).roundToInt() / 100f
        maxAmount?.let {
            if (it <= amt) {
                amt = it
            }
        }
        return amt
    }

    /**
     * 提交直接退款，[callback]中参数success是退款是否成功，参数msg是退款失败时的错误提示信息
     */
    fun submitRefund(callback: (success: Boolean, msg: String) -> Unit) {
        // refunding stays true until the whole chain of follow-up calls has finished, or until the
        // refund fails.
        refunding.value = true
        //全额退款还是部分退款
        val refundAmt = if (canFullRefund) amount.value!!.toFloat() else calculateRefundAmount()
        MKMP.getInstance().api().refund(orderId.value!!, refundAmt, object : SimpleRespCallback {
            override fun onResponse(success: Boolean, code: Int, msg: String) {
                if (success) {
                    //刷新用户信息
                    MKMP.getInstance().api().queryClientRefundConfig(object : RespDataCallback<RefundConfig> {
                        override fun onResponse(success: Boolean, code: Int, msg: String, refundConfig: RefundConfig?) {
                            MKMP.getInstance().api().getUserInfo(true, object : RespDataCallback<UserInfo> {
                                override fun onResponse(success: Boolean, code: Int, msg: String, userInfo: UserInfo?) {
                                    refunding.value = false
                                    refundEnabled.value = false
                                    status.value = "已退款"
                                    refundSuccess.value = true
                                    refundAmount.value = DecimalFormat("0.##").format(refundAmt)
                                    callback(true, msg)
                                }
                            })
                        }
                    })
                } else {
                    refunding.value = false
                    callback(false, if (msg.contains("timeout", true)) "请求超时" else msg)
                }
            }
        })
    }

    /**
     * 提交退款申请
     */
    fun submitRefundRequest(activity: Activity, userPhone: String, reason: String, callback: (success: Boolean, msg: String) -> Unit) {
        // requesting is cleared on every response, whether it succeeded or failed.
        requesting.value = true
        MKMP.getInstance().api().refundRequest(orderId.value!!, userPhone, reason, object : RespDataCallback<RefundRequestResult> {
            override fun onResponse(success: Boolean, code: Int, msg: String, result: RefundRequestResult?) {
                requesting.value = false
                // A null result is treated as failure, even when success is true, and the server's
                // message is passed on.
                if (result == null) {
                    callback(false, msg)
                } else {
                    // Stored here so that a later submitRefund picks full or partial refund from
                    // this result.
                    canFullRefund = result.canFullRefund == true
                    // A callback of true with an empty message means a direct refund is now
                    // allowed. When review is still pending, the callback is not called at all,
                    // and the dialog below is shown instead.
                    if (result.canRefund == true) {
                        //可以直接退款
                        callback(true, "")
                    } else {
                        // The dialog says the request is under review. Once it is approved, the
                        // user must apply again to confirm the refund. "View progress" opens
                        // MyRefundRequestActivity, and the dialog cannot be cancelled.
                        AlertDialog.Builder(activity)
                            .setMessage(
                                "退款申请已提交，我们将在1~2个工作日完成审核，请耐心等待。\n" +
                                        "您可在“我的退款申请”中查看处理进度和审核结果。" +
                                        "如您的退款申请通过审核，并不会直接退款，需要您再次确认退款，您只需要再次申请退款，即可完成确认，款项通常在确认后几分钟内退回。"
                            )
                            .setPositiveButton("查看进度") { _, _ ->
                                activity.startActivity(Intent(activity, MyRefundRequestActivity::class.java))
                            }
                            .setNegativeButton("知道了", null)
                            .setCancelable(false)
                            .show()
                    }
                }
            }
        })
    }
}
