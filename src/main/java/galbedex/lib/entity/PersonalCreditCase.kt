package galbedex.lib.entity

/**
 * 个人涉诉信息
 */
class PersonalCreditCase
