package galbedex.lib.entity

/**
 * 退款申请
 */
class RefundRequest {
    var time: Long? = null

    /**
     * 0：处理中，1：已驳回，2：已退款，3：已完结，4：已超时，5：同意退款
     */
    var status: Int? = null
}
