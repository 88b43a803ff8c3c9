package galbedex.lib.entity

class RefundRequestResult {
    /**
     * 是否可以直接退款
     */
    var canRefund: Boolean? = null

    var canFullRefund: Boolean? = null
}
