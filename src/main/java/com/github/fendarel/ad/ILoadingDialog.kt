/*
 * Loading indicator passed to reward video ads, which dismiss it on failure or timeout.
 */
package com.github.fendarel.ad

interface ILoadingDialog {
    fun show()

    fun dismiss()
}
