package galbedex.lib.entity

/**
 * 好友
 */
class Friend
