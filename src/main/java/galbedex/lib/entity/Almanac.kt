package galbedex.lib.entity

/**
 * 黄历
 */
class Almanac
