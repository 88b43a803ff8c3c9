package galbedex.lib.entity

/**
 * 通话记录
 */
class CallRecord
