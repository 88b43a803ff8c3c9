package galbedex.lib.entity

/**
 * 星座运势
 */
class Constellation
