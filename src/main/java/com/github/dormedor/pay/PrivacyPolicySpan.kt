/*
 * Clickable span that opens WebViewActivity with the title 隐私政策 and the URL from
 * AppUtils.getPolicyUrl().
 */
package com.github.dormedor.pay

import android.app.Activity
import android.content.Intent
import android.view.View
import galbedex.lib.ui.WebViewActivity
import galbedex.lib.utils.AppUtils
import spans.NoUnderlineClickableSpan

class PrivacyPolicySpan(private val activity: Activity) : NoUnderlineClickableSpan() {
    override fun onClick(widget: View) {
        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtra("title_text", "隐私政策")
        intent.putExtra("url", AppUtils.getPolicyUrl())
        activity.startActivity(intent)
    }
}
