package galbedex.lib.entity

/**
 * 订单信息
 */
class OrderInfo {
    var id: String? = null

    /**
     * 外部交易号
     */
    var tradeNo: String? = null

    var goodsName: String? = null

    var amount: Float? = null

    /**
     * unpaid、success、closed、refund
     */
    var tradeStatus: String? = null

    var refundAmount: Float? = null

    var canRefundAmount: Float? = null

    var canRefundDirectly: Boolean? = null

    var canFullRefund: Boolean? = null

    var createTime: Long? = null

    var paymentTime: Long? = null
}
