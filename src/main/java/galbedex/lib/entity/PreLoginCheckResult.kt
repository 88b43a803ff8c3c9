package galbedex.lib.entity

/**
 * 登录前状态检查结果
 */
class PreLoginCheckResult
