package galbedex.lib.entity

/**
 * 已授权密码登录的设备
 */
class PwdLoginAuthedDevInfo
