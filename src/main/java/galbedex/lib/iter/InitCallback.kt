package galbedex.lib.iter

import galbedex.lib.entity.InitResult

/**
 * 初始化结果回调
 */
fun interface InitCallback {
    fun onInitComplete(result: InitResult)
}
