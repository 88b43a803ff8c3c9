/*
 * Runs the home screen, where three buttons start the cartoon, matting and camera flows. When the
 * view is created, it authorizes both image handlers and then loads any models already on disk, on
 * the application executor. The cartoon and matting buttons each check storage permission first.
 * If the handler's models are missing, the user is asked to download them, with progress shown in
 * the loading dialog; otherwise the media picker opens. The picked item goes to AnimActivity or
 * CropActivity as "image_path". The camera button needs camera and storage permission before it
 * starts CameraActivity.
 */
package cn.torvevan.animcamera.ui.home

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View

import cn.torvevan.animcamera.MyApplication
import cn.torvevan.animcamera.databinding.HomeFragmentBinding
import cn.torvevan.animcamera.utils.Navigator
import cn.torvevan.animcamera.utils.PictureEngine
import cn.torvevan.animcamera.ui.AnimActivity
import cn.torvevan.animcamera.ui.CameraActivity
import cn.torvevan.animcamera.ui.dialog.AlertDialogBuilder
import cn.torvevan.animcamera.ui.dialog.LoadingDialog
import cn.torvevan.animcamera.ui.crop.CropActivity
import cn.melmemex.imgmatting.R

import com.luck.picture.lib.a0
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.i0.m
import com.brivania.cartoonportrait.handler.AbstractImageHandler
import com.brivania.cartoonportrait.handler.ImageHandler
import com.brivania.cartoonportrait.handler.MattingImageHandler

import commons.core.android.helper.PermissionHelper
import commons.core.android.util.FileSizeUtils
import commons.core.android.util.ToastUtils

import galbedex.lib.ui.BaseBindingFragment

class HomeFragment : BaseBindingFragment<HomeViewModel, HomeFragmentBinding>() {

    /**
     * Assigned in onViewCreated before any click listener is registered, so no permission check
     * can reach it uninitialized.
     */
    private lateinit var permissionRequester: PermissionHelper

    /**
     * Lazy because requireContext only works once the fragment is attached; the first access
     * happens in onViewCreated.
     */
    private val mattingImageHandler: MattingImageHandler by lazy { MattingImageHandler.getInstance(requireContext()) }

    private val cartoonHandler: ImageHandler by lazy { ImageHandler.getInstance(requireContext()) }

    /**
     * One dialog shared by both download flows; it is created on the first download.
     */
    private val loadDialog: LoadingDialog by lazy { LoadingDialog(requireActivity()) }

    /**
     * The caller's callback receives only the first selected item, through MediaSelectCallback;
     * cancelling or an empty selection never invokes it.
     */
    private fun openMediaPicker(callback: (LocalMedia) -> Unit) {
        a0.b(this)
                .k(com.luck.picture.lib.config.b.A())
                .v1(com.luck.picture.lib.style.b.b())
                .b1(1)
                .G(PictureEngine.getInstance())
                .C(MediaSelectCallback { media ->
                    callback(media)
                })
    }

    override fun getLayoutId(): Int {
        return R.layout.home_fragment
    }

    override fun getViewModelClass(): Class<HomeViewModel> {
        return HomeViewModel::class.java
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Exposes the view model to data binding in the layout.
        binding.viewModel = viewModel
        permissionRequester = PermissionHelper(requireActivity())
        // Both handlers are authorized here, ahead of any model load or download in this fragment.
        mattingImageHandler.authorize(requireContext(), "YOUR_APP_KEY")
        cartoonHandler.authorize(requireContext(), "YOUR_APP_KEY")
        binding.cartoon.setOnClickListener(this::onCartoonClick)
        binding.jianbei.setOnClickListener(this::onMattingClick)
        binding.camera.setOnClickListener(this::onCameraClick)
        // The context is captured on the main thread so the background task never calls
        // requireContext, which throws once the fragment is detached.
        val context = requireContext()
        // Loads only the models that are already downloaded, off the main thread; missing ones are
        // loaded after a click-triggered download succeeds.
        MyApplication.instance.executor.execute {
            if (mattingImageHandler.isRequiredModelsDownloaded) {
                mattingImageHandler.loadModels(context)
            }
            if (cartoonHandler.isRequiredModelsDownloaded) {
                cartoonHandler.loadModels(context)
            }
        }
    }

    /**
     * When permission is missing, it shows a dialog whose confirm button requests both
     * permissions, yet it still returns false, so the click is dropped and the user must tap again
     * after granting.
     */
    private fun checkCameraAndStoragePermissions(): Boolean {
        val permissions = mutableListOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val granted = permissionRequester.hasPermissions(permissions)
        if (!granted) {
            AlertDialogBuilder(requireActivity())
                    .setMessage("APP需要相机和存储权限用于拍照及相片存储")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("去授权", { requestCameraAndStorage(permissions, it) })
                    .setCancelable(false)
                    .show()
        }
        return granted
    }

    private fun requestCameraAndStorage(permissions: List<String>, dialog: View) {
        // The grant result is not observed here; the next click re-checks it.
        permissionRequester.requestPermissions(permissions)
    }

    /**
     * Same pattern as checkCameraAndStoragePermissions, limited to storage; a false return aborts
     * the calling click.
     */
    private fun checkStoragePermission(): Boolean {
        val permissions = mutableListOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (!permissionRequester.hasPermissions(permissions)) {
            AlertDialogBuilder(requireActivity())
                    .setMessage("APP需要存储权限用于读取相片及保存生成的图片")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("去授权", { requestStoragePermission(permissions, it) })
                    .setCancelable(false)
                    .show()
            return false
        }
        return true
    }

    private fun requestStoragePermission(permissions: List<String>, dialog: View) {
        permissionRequester.requestPermissions(permissions)
    }

    /**
     * The download result is handled in onComplete: the dialog closes, models are loaded before
     * onDownloaded runs on success, and a failure only shows a toast.
     */
    private fun downloadCartoonModels(onDownloaded: () -> Unit) {
        loadDialog.show()
        cartoonHandler.downloadRequiredModels(object : AbstractImageHandler.DownloadListener {
            override fun onProgress(progress: Int) {
                // For example, a progress of 42 shows "下载进度...42%".
                loadDialog.setMessage("下载进度...${progress}%")
            }

            override fun onComplete(success: Boolean) {
                loadDialog.dismiss()
                if (success) {
                    cartoonHandler.loadModels(requireContext())
                    onDownloaded()
                } else {
                    ToastUtils.showToast("下载失败")
                }
            }
        })
    }

    private fun onCartoonClick(v: View) {
        // Order matters: permission first, then models, then the picker.
        if (checkStoragePermission().not()) return
        if (!cartoonHandler.isRequiredModelsDownloaded) {
            AlertDialogBuilder(requireActivity())
                    .setMessage("需要下载必要文件，大小：${FileSizeUtils.formatSize(cartoonHandler.requiredModelsFileSize)}")
                    .setPositiveButton("下载", this::onCartoonDownloadConfirm)
                    .setNegativeButton("取消", null)
                    .setCancelable(false)
                    .show()
            return
        }
        // The picked item's w() value is passed as the "image_path" extra.
        openMediaPicker {
            Navigator.startActivity(requireContext(), Intent(requireContext(), AnimActivity::class.java).apply {
                putExtra("image_path", it.w())
            })
        }
    }

    private fun onCartoonDownloadConfirm(v: View) {
        // After a successful download it goes straight to the picker; on failure nothing opens.
        downloadCartoonModels { openMediaPicker {
            Navigator.startActivity(requireContext(), Intent(requireContext(), AnimActivity::class.java).apply {
                putExtra("image_path", it.w())
            })
        } }
    }

    private fun downloadMattingModels(onDownloaded: () -> Unit) {
        loadDialog.show()
        // Mirrors downloadCartoonModels for the matting handler.
        mattingImageHandler.downloadRequiredModels(object : AbstractImageHandler.DownloadListener {
            override fun onProgress(progress: Int) {
                loadDialog.setMessage("下载进度...${progress}%")
            }

            override fun onComplete(success: Boolean) {
                loadDialog.dismiss()
                if (success) {
                    mattingImageHandler.loadModels(requireContext())
                    onDownloaded()
                } else {
                    ToastUtils.showToast("下载失败")
                }
            }
        })
    }

    /**
     * Same steps as onCartoonClick, but it leads to CropActivity.
     */
    private fun onMattingClick(v: View) {
        if (checkStoragePermission().not()) return
        if (!mattingImageHandler.isRequiredModelsDownloaded) {
            AlertDialogBuilder(requireActivity())
                    .setMessage("需要下载必要文件，大小：${FileSizeUtils.formatSize(mattingImageHandler.requiredModelsFileSize)}")
                    .setPositiveButton("下载", this::onMattingDownloadConfirm)
                    .setNegativeButton("取消", null)
                    .setCancelable(false)
                    .show()
            return
        }
        openMediaPicker {
            Navigator.startActivity(requireContext(), Intent(requireContext(), CropActivity::class.java).apply {
                putExtra("image_path", it.w())
            })
        }
    }

    private fun onMattingDownloadConfirm(v: View) {
        // Continues to the picker and CropActivity only after the download succeeds.
        downloadMattingModels { openMediaPicker {
            Navigator.startActivity(requireContext(), Intent(requireContext(), CropActivity::class.java).apply {
                putExtra("image_path", it.w())
            })
        } }
    }

    private fun onCameraClick(v: View) {
        // Needs camera and storage permission; no model or picker step is involved.
        if (checkCameraAndStoragePermissions().not()) return
        Navigator.startActivity(
                requireContext(),
                CameraActivity::class.java
        )
    }

    // Hands the first picked item to the callback; an empty result is ignored
    class MediaSelectCallback(private val callback: (LocalMedia) -> Unit): m<LocalMedia> {
        /**
         * Only result[0] is used; further items are ignored.
         */
        override fun a(result: MutableList<LocalMedia>) {
            if (result.isNotEmpty()) {
                callback(result[0])
            }
        }

        /**
         * Cancelling the picker leaves the home screen unchanged.
         */
        override fun onCancel() {
        }
    }
}
