package com.github.fendarel.ad

/**
 * Something chosen by weight (ad accounts, platform providers).
 */
interface IWeight {
    fun weightValue(): Int
}
