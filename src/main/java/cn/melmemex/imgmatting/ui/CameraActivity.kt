/*
 * Takes a photo with the system camera into a new MediaStore image entry, then offers cropping or
 * animation for it. onCreate creates the entry's Uri, or reuses the one saved by
 * onSaveInstanceState, and starts the capture. onActivityResult shows the photo and reveals the
 * two action texts, or deletes the entry and closes when the capture is not OK. Both action
 * handlers pass the same imageUri on under image_uri.
 */
package cn.melmemex.imgmatting.ui

import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View

import cn.melmemex.imgmatting.R
import cn.melmemex.imgmatting.databinding.CameraActivityBinding
import cn.melmemex.imgmatting.ui.crop.CropActivity
import cn.melmemex.imgmatting.util.ActivityNavigator
import cn.melmemex.imgmatting.util.ImageMediaHelper
import cn.wandersnail.commons.util.ToastUtils

import com.bumptech.glide.Glide
import com.brivania.cartoonportrait.handler.ImageHandler
import com.brivania.cartoonportrait.handler.MattingImageHandler

import galbedex.lib.ui.BaseSimpleBindingActivity
import galbedex.lib.utils.AppUtils

/**
 * 相机界面。调用系统相机拍照后，将照片显示出来，可进入裁切或动画界面
 */
class CameraActivity : BaseSimpleBindingActivity<CameraActivityBinding>() {
    private var imageUri: Uri? = null

    /**
     * Both handlers come from getInstance on first access, which happens in onCreate when
     * loadModels is called.
     */
    private val mattingHandler by lazy{createMattingHandler()}

    private val imageHandler: ImageHandler by lazy{createImageHandler()}

    private fun createImageHandler(): ImageHandler {
        return ImageHandler.getInstance()
    }

    /**
     * Inserts an empty image row so the camera has a target. The display name is the current time
     * in milliseconds, and from API 29 the file goes under Pictures/<app name>. The call returns
     * null if the insert fails, and onCreate treats that as a camera failure.
     */
    private fun createImageUri(): Uri? {
        val contentValues = ContentValues()
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, System.currentTimeMillis().toString())
        if (Build.VERSION.SDK_INT >= 29) {
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + AppUtils.appName)
        }
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/JPEG")
        return contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
    }

    private fun createMattingHandler(): MattingImageHandler {
        return MattingImageHandler.getInstance()
    }

    private fun onCancelClicked(view: View) {
        finish()
    }

    /**
     * These handlers are reachable only after the photo is shown, because both texts stay hidden
     * until then, so imageUri is the photo's entry.
     */
    private fun openAnimActivity(view: View) {
        val intent = Intent(this, AnimActivity::class.java)
        intent.putExtra("image_uri", imageUri)
        ActivityNavigator.startActivity(this, intent)
    }

    private fun onCropClicked(view: View) {
        ImageMediaHelper.showAgreementDialog(this) {
            startCrop()
        }
    }

    /**
     * 触发裁切操作
     */
    private fun startCrop() {
        val intent = Intent(this, CropActivity::class.java)
        intent.putExtra("image_uri", imageUri)
        ActivityNavigator.startActivity(this, intent)
    }

    override fun getLayoutId(): Int = R.layout.camera_activity

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            Glide.with(this).load(imageUri).into(binding.image)
            binding.mattingText.visibility = View.VISIBLE
            binding.generateAnimText.visibility = View.VISIBLE
        } else {
            // A cancelled or failed capture would leave the inserted entry empty, so it is deleted
            // before the activity closes.
            imageUri?.let { contentResolver.delete(it, null, null) }
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.backButton.setOnClickListener { onCancelClicked(it) }
        // 创建好Uri，然后调用系统相机拍照，将照片保存到Uri指定的文件中
        val restoredUri: Uri? = savedInstanceState?.getParcelable(KEY_IMAGE_URI)
        // Creating a new Uri here after recreation would lose track of the entry the camera is
        // writing to.
        imageUri = restoredUri ?: createImageUri()
        if (restoredUri != null) {
            // 界面重建时沿用原来的Uri：相机还开着就等拍照结果，照片已拍好就重新显示
            if (savedInstanceState?.getBoolean(KEY_IMAGE_SHOWN) == true) {
                Glide.with(this).load(imageUri).into(binding.image)
                binding.mattingText.visibility = View.VISIBLE
                binding.generateAnimText.visibility = View.VISIBLE
            }
        } else if (imageUri != null) {
            try {
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                    putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
                    // The flags grant the camera app access to imageUri so it can write the photo
                    // there.
                    addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                startActivityForResult(intent, REQUEST_CODE_CAMERA)
            } catch (e: Exception) {
                ToastUtils.showShort("打开相机失败")
                finish()
            }
        } else {
            ToastUtils.showShort("打开相机失败")
            finish()
        }
        // 加载模型
        mattingHandler.loadModels(this)
        imageHandler.loadModels(this)
        binding.generateAnimText.setOnClickListener(::openAnimActivity)
        binding.mattingText.setOnClickListener(::onCropClicked)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        imageUri?.let { outState.putParcelable(KEY_IMAGE_URI, it) }
        // The mattingText visibility records whether the photo is shown, because both texts become
        // visible only together with the image. onCreate reads it back to show the photo again.
        outState.putBoolean(KEY_IMAGE_SHOWN, binding.mattingText.visibility == View.VISIBLE)
    }

    companion object {
        private const val REQUEST_CODE_CAMERA = 100
        private const val KEY_IMAGE_URI = "image_uri"
        private const val KEY_IMAGE_SHOWN = "image_shown"
    }
}
