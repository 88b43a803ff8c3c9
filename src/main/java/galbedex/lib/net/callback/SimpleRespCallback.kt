package galbedex.lib.net.callback

/**
 * 无数据的接口回调：即[RespCallback]
 */
typealias SimpleRespCallback = RespCallback
