package galbedex.lib.entity

/**
 * 接口响应的基础数据：code为200时成功
 */
open class Resp {
    var code: Int = 0

    var msg: String = ""

    val isSuccessful: Boolean
        get() = code == 200

    /**
     * token已过期
     */
    fun isTokenExpired(): Boolean = code == 419

    /**
     * token无效（未登录、已退出或不存在）
     */
    fun isTokenInvalid(): Boolean = code == 401
}
