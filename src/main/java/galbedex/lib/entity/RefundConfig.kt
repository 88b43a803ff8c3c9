package galbedex.lib.entity

class RefundConfig {
    /**
     * 手续费百分比
     */
    var commissionPercent: Int? = null

    var ignoreAutoRefundConfigCheck: Boolean? = null

    var refundInstructions: String? = null
}
