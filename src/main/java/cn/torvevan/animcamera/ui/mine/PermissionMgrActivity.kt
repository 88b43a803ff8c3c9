/*
 * Shows a permission management screen by placing a PermissionFragment with three permission
 * entries in the container, and its back button closes the activity.
 */
package cn.torvevan.animcamera.ui.mine

import android.Manifest
import android.os.Bundle
import android.view.View
import cn.torvevan.animcamera.databinding.PermissionMgrActivityBinding
import cn.melmemex.imgmatting.R
import galbedex.lib.entity.PermissionItem
import galbedex.lib.ui.BaseSimpleBindingActivity
import galbedex.lib.ui.permission.PermissionFragment

class PermissionMgrActivity : BaseSimpleBindingActivity<PermissionMgrActivityBinding>() {

    private fun onBackClick(@Suppress("UNUSED_PARAMETER") v: View) {
        finish()
    }

    override fun getLayoutId(): Int {
        return R.layout.permission_mgr_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.backView.setOnClickListener { this.onBackClick(it) }
        // Using replace rather than add keeps a single fragment in the container even when
        // onCreate runs again after the activity is recreated.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container,
                PermissionFragment().apply {
                    // setData is called before commit, so the list is set before the fragment is
                    // attached. Each item pairs a manifest permission with a display name and a
                    // text stating its purpose.
                    setData(
                        listOf(
                            PermissionItem(Manifest.permission.READ_PHONE_STATE, "手机信息", "获取设备识别码，用于用户统计"),
                            PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, "存储权限", "用于数据、照片的存储"),
                            PermissionItem(Manifest.permission.CAMERA, "相机权限", "用于拍照"),
                        )
                    )
                }
            )
            .commit()
    }
}
