package galbedex.lib.entity

/**
 * 定位选项
 */
class LocationOption
