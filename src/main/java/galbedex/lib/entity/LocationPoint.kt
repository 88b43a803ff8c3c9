package galbedex.lib.entity

/**
 * 位置点
 */
class LocationPoint
