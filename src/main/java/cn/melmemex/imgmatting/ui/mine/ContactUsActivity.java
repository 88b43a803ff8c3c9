/*
 * Shows the customer service email on a screen whose back button closes it. The email comes from
 * the app info in AppUtils and is read once in onCreate, so changes made while the screen is open
 * are not shown.
 */
package cn.melmemex.imgmatting.ui.mine;

import android.os.Bundle;
import android.view.View;

import cn.melmemex.imgmatting.R;
import cn.melmemex.imgmatting.databinding.ContactUsActivityBinding;

import androidx.annotation.Nullable;

import galbedex.lib.entity.AppInfo;
import galbedex.lib.entity.CustomerServiceContact;
import galbedex.lib.ui.BaseSimpleBindingActivity;
import galbedex.lib.utils.AppUtils;

public final class ContactUsActivity extends BaseSimpleBindingActivity<ContactUsActivityBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.contact_us_activity;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.backButton.setOnClickListener(view -> onBackClick(this, view));

        // 从 AppInfo 获取客服邮箱
        String emailValue = null;
        // The app info and its contact may each be null; in either case emailValue stays null and
        // the text view is given null, so no email is shown.
        AppInfo appInfo = AppUtils.INSTANCE.getAppInfo();
        if (appInfo != null) {
            CustomerServiceContact contact = appInfo.getContact();
            if (contact != null) {
                emailValue = contact.getEmail();
            }
        }
        binding.emailText.setText(emailValue);
    }

    /**
     * Static helper called by the back button lambda; it only finishes this activity.
     */
    private static final void onBackClick(ContactUsActivity contactUsActivity, View view) {
        contactUsActivity.finish();
    }
}
