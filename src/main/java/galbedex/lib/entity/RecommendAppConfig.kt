package galbedex.lib.entity

/**
 * 推荐应用的配置
 */
class RecommendAppConfig
