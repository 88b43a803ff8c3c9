package galbedex.lib.entity

/**
 * 平台页面的主题
 */
class Theme
