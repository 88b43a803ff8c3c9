/*
 * Clickable span that opens WebViewActivity with the title 用户协议 and the URL from
 * AppUtils.getAgreementUrl().
 */
package com.github.dormedor.pay

import android.app.Activity
import android.content.Intent
import android.view.View
import galbedex.lib.ui.WebViewActivity
import galbedex.lib.utils.AppUtils
import spans.NoUnderlineClickableSpan

class UserAgreementSpan(private val activity: Activity) : NoUnderlineClickableSpan() {
    override fun onClick(widget: View) {
        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtra("title_text", "用户协议")
        intent.putExtra("url", AppUtils.getAgreementUrl())
        activity.startActivity(intent)
    }
}
