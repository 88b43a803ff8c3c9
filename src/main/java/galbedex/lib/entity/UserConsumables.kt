package galbedex.lib.entity

/**
 * 用户的消耗类商品
 */
class UserConsumables
