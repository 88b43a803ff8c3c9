/*
 * Launches the system camera to capture a photo into a subfolder named after the app under the
 * public Pictures directory, then shows the photo and offers two actions that pass its path to
 * AnimActivity or CropActivity. onCreate chooses where the camera writes: a MediaStore entry on
 * Android Q and later, or a file URI before that. onActivityResult either shows the captured file
 * or deletes the pending MediaStore entry and closes. Each action first checks that its handler's
 * models are downloaded and otherwise offers a download, after which the models are loaded and
 * navigation follows. imageFile, outputUri and whether the buttons are visible survive recreation
 * through saved instance state.
 */
package cn.torvevan.animcamera.ui

import android.content.ContentValues
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View

import lib.common.app.util.FileUtils
import lib.common.app.util.ToastUtils

import cn.torvevan.animcamera.databinding.CameraActivityBinding
import cn.torvevan.animcamera.helper.Navigator
import cn.torvevan.animcamera.ui.crop.CropActivity
import cn.torvevan.animcamera.ui.dialog.AlertDialogBuilder
import cn.torvevan.animcamera.ui.dialog.LoadingDialog

import com.bumptech.glide.Glide
import com.brivania.cartoonportrait.handler.AbstractImageHandler
import com.brivania.cartoonportrait.handler.ImageHandler
import com.brivania.cartoonportrait.handler.MattingImageHandler

import java.io.File

import galbedex.lib.ui.BaseSimpleBindingActivity
import galbedex.lib.utils.AppUtils

import cn.melmemex.imgmatting.R

class CameraActivity : BaseSimpleBindingActivity<CameraActivityBinding>() {
    /**
     * Handler behind the crop action, created on first use. Its models are loaded in onCreate when
     * they are already downloaded.
     */
    private val mattingImageHandler: MattingImageHandler by lazy { MattingImageHandler.getInstance(this) }
    private val cartoonHandler: ImageHandler by lazy { ImageHandler.getInstance(this) }
    private val loadDialog by lazy { LoadingDialog(this) }

    /**
     * Path the camera is expected to write to. It is set by createFileUri or createMediaStoreUri
     * or restored from saved state, and it is read by both actions and by onActivityResult. The
     * action buttons are made visible only in branches where it is non-null.
     */
    private var imageFile: File? = null
    /**
     * Target handed to the camera app: a MediaStore content URI on Q and later, or a FileUtils URI
     * before that. It is saved so that a cancelled capture after recreation can still delete the
     * MediaStore row.
     */
    private var outputUri: Uri? = null

    override fun getLayoutId(): Int = R.layout.camera_activity

    /**
     * If the cartoon models are missing, shows a non-cancelable dialog with their formatted size
     * whose positive button starts the download. Otherwise it opens AnimActivity with the photo
     * path straight away.
     */
    private fun onAnimClick(view: View) {
        if (!cartoonHandler.isRequiredModelsDownloaded) {
            AlertDialogBuilder(this).apply {
                setMessage("需要下载必要文件，大小：" + FileUtils.formatFileSize(cartoonHandler.requiredModelsFileSize))
                setPositiveButton("下载") { onAnimDownloadClick(it) }
                setNegativeButton("取消", null)
                setCancelable(false)
            }.show()
        } else {
            Navigator.startActivity(this,
                Intent(this, AnimActivity::class.java).apply {
                    putExtra("image_path", imageFile!!.absolutePath)
                })
        }
    }

    /**
     * Runs once the user accepts the download, and navigates only from the success branch of
     * ensureCartoonModels.
     */
    private fun onAnimDownloadClick(view: View) {
        ensureCartoonModels {
            Navigator.startActivity(this,
                Intent(this, AnimActivity::class.java).apply {
                    putExtra("image_path", imageFile!!.absolutePath)
                })
        }
    }

    /**
     * Same flow as onAnimClick, using the matting handler and CropActivity.
     */
    private fun onCropClick(view: View) {
        if (!mattingImageHandler.isRequiredModelsDownloaded) {
            AlertDialogBuilder(this).apply {
                setMessage("需要下载必要文件，大小：" + FileUtils.formatFileSize(mattingImageHandler.requiredModelsFileSize))
                setPositiveButton("下载") { onCropDownloadClick(it) }
                setNegativeButton("取消", null)
                setCancelable(false)
            }.show()
        } else {
            Navigator.startActivity(this,
                Intent(this, CropActivity::class.java).apply {
                    putExtra("image_path", imageFile!!.absolutePath)
                })
        }
    }

    private fun onCropDownloadClick(view: View) {
        ensureMattingModels {
            Navigator.startActivity(this,
                Intent(this, CropActivity::class.java).apply {
                    putExtra("image_path", imageFile!!.absolutePath)
                })
        }
    }

    /**
     * Pre-Q path. Builds <Pictures>/<appName>/<millis>.jpg, creates the folder if it is missing,
     * and returns a URI for that file from FileUtils.getUriForFile.
     */
    private fun createFileUri(): Uri? {
        val fileName = "${System.currentTimeMillis()}.jpg"
        imageFile = File(
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES
            ), "${AppUtils.appName}/${fileName}"
        )

        if (!imageFile!!.parentFile!!.exists()) {
            imageFile!!.parentFile!!.mkdirs()
        }
        return FileUtils.getUriForFile(imageFile!!, this)
    }

    /**
     * Q-and-later path. Inserts an image row named with the millisecond timestamp under
     * Pictures/<appName>, and points imageFile at the matching .jpg path. For example, millis
     * 1700000000000 gives Pictures/<appName>/1700000000000.jpg. If insert returns null, onCreate
     * reports that the camera failed to open.
     */
    private fun createMediaStoreUri(): Uri? {
        val fileName = System.currentTimeMillis().toString()
        val imageValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    Environment.DIRECTORY_PICTURES + "/" + AppUtils.appName
                )
            }
            put(MediaStore.MediaColumns.MIME_TYPE, "image/JPEG")
        }
        imageFile = File(
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES
            ), "${AppUtils.appName}/${fileName}.jpg"
        )
        return contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageValues
        )
    }

    /**
     * Shows the loading dialog and downloads the cartoon models, updating the message with the
     * progress percentage. On completion it hides the dialog. On success it loads the models
     * before running onReady; on failure it shows a toast and never calls onReady.
     */
    private fun ensureCartoonModels(onReady: () -> Unit) {
        loadDialog.show()
        cartoonHandler.downloadRequiredModels(object :
            AbstractImageHandler.DownloadCallback {
            override fun onComplete(success: Boolean) {
                loadDialog.dismiss()
                if (success) {
                    cartoonHandler.loadModels(this@CameraActivity)
                    onReady()
                } else {
                    ToastUtils.showToast("下载失败")
                }
            }

            override fun onProgress(progress: Int) {
                loadDialog.setMessage("下载进度..." + progress + "%")
            }
        })
    }

    /**
     * Matting counterpart of ensureCartoonModels, with the same dialog handling and the same
     * callback order.
     */
    private fun ensureMattingModels(onReady: () -> Unit) {
        loadDialog.show()
        mattingImageHandler.downloadRequiredModels(object :
            AbstractImageHandler.DownloadCallback {
            override fun onComplete(success: Boolean) {
                loadDialog.dismiss()
                if (success) {
                    mattingImageHandler.loadModels(this@CameraActivity)
                    onReady()
                } else {
                    ToastUtils.showToast("下载失败")
                }
            }

            override fun onProgress(progress: Int) {
                loadDialog.setMessage("下载进度..." + progress + "%")
            }
        })
    }

    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * Every request code is handled the same way. An OK result with an existing file triggers a
     * media scan so galleries list the photo, then loads the photo into the image view and reveals
     * both buttons. Any other outcome closes the activity. On Q and later, a non-OK result also
     * deletes the MediaStore row inserted by createMediaStoreUri.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && imageFile != null && imageFile!!.exists()) {
            MediaScannerConnection.scanFile(
                this,
                arrayOf(imageFile!!.absolutePath),
                arrayOf("image/jpg"),
                null
            )
            Glide.with(this).load(imageFile!!).into(binding.imageView)
            binding.mattingTextView.visibility = View.VISIBLE
            binding.generateAnimTextView.visibility = View.VISIBLE
        } else {
            if (resultCode != RESULT_OK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && outputUri != null) {
                contentResolver.delete(outputUri!!, null, null)
            }
            finish()
        }
    }

    /**
     * Suppression covers getParcelable(String) and startActivityForResult.
     */
    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.backImageView.setOnClickListener(this::onBackClick)
        // After recreation, restores the photo path and, if the buttons were showing, redisplays
        // the photo without relaunching the camera.
        if (savedInstanceState != null) {
            imageFile = savedInstanceState.getString(KEY_IMAGE_PATH)?.let { File(it) }
            if (savedInstanceState.getBoolean(KEY_IMAGE_SHOWN) && imageFile != null) {
                Glide.with(this).load(imageFile!!).into(binding.imageView)
                binding.mattingTextView.visibility = View.VISIBLE
                binding.generateAnimTextView.visibility = View.VISIBLE
            }
        }
        // A saved URI is reused, so a new row or file is created only on first creation.
        outputUri = if (savedInstanceState != null) {
            savedInstanceState.getParcelable<Uri>(KEY_OUTPUT_URI)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            createMediaStoreUri()
        } else {
            createFileUri()
        }
        // A restored instance counts as success, so the camera is not started again. Otherwise
        // success becomes true only if startActivityForResult returns without throwing, for
        // example when a camera app does handle the intent.
        var success = savedInstanceState != null
        if (outputUri != null && !success) {
            try {
                val intentCamera = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, outputUri)
                // Lets the camera app write to the content URI.
                intentCamera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                startActivityForResult(intentCamera, REQUEST_IMAGE_CAPTURE)
                success = true
            } catch (e: Exception) {
                // reported by the failure toast below
            }
        }
        if (!success) {
            ToastUtils.showToast("打开相机失败")
            finish()
        }
        // Loads models that are already downloaded, so the click handlers can navigate without
        // another load.
        if (mattingImageHandler.isRequiredModelsDownloaded)
            mattingImageHandler.loadModels(this)
        if (cartoonHandler.isRequiredModelsDownloaded)
            cartoonHandler.loadModels(this)
        binding.generateAnimTextView.setOnClickListener(this::onAnimClick)
        binding.mattingTextView.setOnClickListener(this::onCropClick)
    }

    /**
     * Button visibility is stored as the flag for whether a photo is on screen, and onCreate reads
     * it back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_IMAGE_PATH, imageFile?.absolutePath)
        outState.putParcelable(KEY_OUTPUT_URI, outputUri)
        outState.putBoolean(KEY_IMAGE_SHOWN, binding.mattingTextView.visibility == View.VISIBLE)
    }

    companion object {
        /**
         * Passed to startActivityForResult. onActivityResult never checks it.
         */
        private const val REQUEST_IMAGE_CAPTURE = 100
        private const val KEY_IMAGE_PATH = "image_path"
        private const val KEY_OUTPUT_URI = "output_uri"
        private const val KEY_IMAGE_SHOWN = "image_shown"
    }
}
