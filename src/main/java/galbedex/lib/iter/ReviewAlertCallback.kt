package galbedex.lib.iter

/**
 * 评价提醒弹窗的选择
 */
interface ReviewAlertCallback {
    /**
     * 去开通会员
     */
    fun goPay()

    /**
     * 看广告
     */
    fun watchAd()
}
