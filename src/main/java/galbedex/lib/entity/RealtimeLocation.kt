package galbedex.lib.entity

/**
 * 实时位置
 */
class RealtimeLocation
