package galbedex.lib.entity

/**
 * 消息
 */
class Message2
