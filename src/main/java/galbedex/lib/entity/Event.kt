package galbedex.lib.entity

/**
 * 只处理一次的LiveData事件
 */
open class Event<out T>(private val content: T) {
    var hasBeenHandled = false
        private set

    /**
     * 未处理时返回内容并标记为已处理，已处理时返回null
     */
    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }
}
