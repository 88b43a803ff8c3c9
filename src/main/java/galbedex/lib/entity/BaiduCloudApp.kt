package galbedex.lib.entity

/**
 * 百度智能云应用
 */
class BaiduCloudApp
