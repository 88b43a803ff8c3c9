package galbedex.lib.entity

/**
 * 权限列表项
 *
 * @param name 权限，如Manifest.permission.CAMERA
 * @param title 显示的名称
 * @param description 用途说明
 */
class PermissionItem(val name: String, val title: String, val description: String)
