package galbedex.lib.entity

/**
 * 用户公开信息
 */
class PublicUserInfo
