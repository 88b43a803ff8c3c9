/*
 * Privacy settings screen that binds its view model to the layout, closes on the back icon, embeds
 * a permission fragment listing only the camera permission, and flips a personal-ads flag, saving
 * each new value.
 */
package cn.melmemex.imgmatting.ui.mine

import android.Manifest
import android.os.Bundle
import android.view.View

import cn.melmemex.imgmatting.MyApplication
import cn.melmemex.imgmatting.Resources
import cn.melmemex.imgmatting.databinding.PrivacySettingsActivityBinding

import galbedex.lib.entity.PermissionItem
import galbedex.lib.ui.BaseBindingActivity
import galbedex.lib.ui.permission.PermissionFragment

class PrivacySettingsActivity :
    BaseBindingActivity<PrivacySettingsViewModel, PrivacySettingsActivityBinding>() {

    override fun getLayoutId(): Int {
        return Resources.LayoutRes.privacy_settings_activity
    }

    override fun getViewModelClass(): Class<PrivacySettingsViewModel> {
        return PrivacySettingsViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
            // 设置关闭按钮点击监听器
            binding.ivBack.setOnClickListener { view: View? ->
                finish()
            }

            // replace removes whatever fragment already sits in the container, so running onCreate
            // again does not stack a second permission list.
            supportFragmentManager.beginTransaction().replace(
                Resources.IdRes.container,
                PermissionFragment().apply {
                    setData(
                        listOf(PermissionItem(Manifest.permission.CAMERA, "相机权限", "用于拍照"))
                    )
                },
            ).commit()

            // 设置个性化广告开关点击监听器
            binding.ivToggle.setOnClickListener { view: View? ->
                viewModel.personalAdsEnabledLiveData.setValue(!viewModel.personalAdsEnabledLiveData.value!!)
                // Stores the flipped value under "personal_ads_enabled". Both !! calls throw if
                // the LiveData has no value yet, so it must be set before the first tap.
                MyApplication.mmkv().encode("personal_ads_enabled", viewModel.personalAdsEnabledLiveData.value!!)
            }
    }
}
