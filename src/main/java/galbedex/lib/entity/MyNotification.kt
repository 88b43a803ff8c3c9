package galbedex.lib.entity

/**
 * 通知
 */
class MyNotification {
    var id: Int? = null

    var title: String? = null

    var content: String? = null

    /**
     * JSON：detailUrl、detailBtnText、openDetailUrlOutside
     */
    var extras: String? = null
}
