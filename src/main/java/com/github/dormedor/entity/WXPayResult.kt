/*
 * Carries an integer payment result code as one immutable value.
 */
package com.github.dormedor.entity

data class WXPayResult(val code: Int)
