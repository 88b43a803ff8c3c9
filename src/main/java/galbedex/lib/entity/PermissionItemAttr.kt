package galbedex.lib.entity

/**
 * 权限列表项的颜色
 */
class PermissionItemAttr {
    var bgColor: Int = 0xFFFFFFFF.toInt()

    var arrowTintColor: Int? = null

    var dividerColor: Int = 0xFFEEEEEE.toInt()

    var nameColor: Int = 0xFF333333.toInt()

    var descriptionColor: Int = 0xFF999999.toInt()

    var stateColor: Int = 0xFF999999.toInt()
}
