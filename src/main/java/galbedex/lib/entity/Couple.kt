package galbedex.lib.entity

/**
 * 情侣
 */
class Couple
