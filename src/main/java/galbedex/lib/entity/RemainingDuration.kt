package galbedex.lib.entity

/**
 * 通话剩余时长
 */
class RemainingDuration
