package galbedex.lib.entity

/**
 * 企业全量信息
 */
class CompanyFullInfo
