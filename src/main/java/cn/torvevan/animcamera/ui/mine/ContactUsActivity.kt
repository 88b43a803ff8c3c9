/*
 * Shows a contact screen whose back button closes the activity and whose email line is filled
 * once, at creation, from the app info.
 */
package cn.torvevan.animcamera.ui.mine

import android.os.Bundle
import android.view.View
import cn.torvevan.animcamera.databinding.ContactUsActivityBinding
import cn.melmemex.imgmatting.R
import galbedex.lib.ui.BaseSimpleBindingActivity
import galbedex.lib.utils.AppUtils

class ContactUsActivity : BaseSimpleBindingActivity<ContactUsActivityBinding>() {

    private fun onBackClick(@Suppress("UNUSED_PARAMETER") v: View) {
        finish()
    }

    override fun getLayoutId(): Int {
        return R.layout.contact_us_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.backImageView.setOnClickListener { this.onBackClick(it) }
        // If the app info or its contact is null, the text becomes null and the view shows
        // nothing.
        binding.emailTextView.text = AppUtils.getAppInfo()?.contact?.email
    }
}
