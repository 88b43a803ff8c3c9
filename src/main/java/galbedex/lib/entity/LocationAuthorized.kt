package galbedex.lib.entity

/**
 * 位置授权
 */
class LocationAuthorized
