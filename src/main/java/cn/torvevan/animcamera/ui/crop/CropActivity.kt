/*
 * Loads an image from the path passed in the intent, shows it fitted to the screen with a crop
 * frame over it, and cuts the original bitmap to that frame on confirm. The frame starts as the
 * displayed bitmap's rectangle and is reshaped whenever the view model's ratio mode changes. On
 * confirm, a background executor maps the frame back to bitmap pixels and writes the cut as a PNG
 * in the cache directory. Then, on the UI thread, it either returns the file's path to the caller
 * or opens MattingActivity with it. The decoded bitmap is shared by onCreate, the worker and
 * onDestroy, which recycles it.
 */
package cn.torvevan.animcamera.ui.crop

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import android.os.Bundle
import android.view.View

import lib.common.util.BitmapSaver
import lib.common.util.FileNames

import cn.torvevan.animcamera.MyApplication
import cn.torvevan.animcamera.databinding.CropActivityBinding
import cn.torvevan.animcamera.util.Navigator
import cn.torvevan.animcamera.ui.matting.MattingActivity
import cn.torvevan.animcamera.ui.dialog.LoadingDialog
import cn.melmemex.imgmatting.R

import com.github.imageeditor.utils.MatrixCalculator
import com.github.imageeditor.imagezoom.ImageViewTouchBase

import java.io.File

import galbedex.lib.ui.BaseBindingActivity

/**
 * 裁剪页面
 */
class CropActivity: BaseBindingActivity<CropViewModel, CropActivityBinding>() {

    private val loadDialog: LoadingDialog by lazy { LoadingDialog(this) }

    override val viewModelClass: Class<CropViewModel>
        get() = CropViewModel::class.java
    override val layoutId: Int
        get() = R.layout.crop_activity

    private var bitmap: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.viewModel = viewModel

        // The "image_path" extra is required; the !! throws if the caller omits it.
        val photoPath = intent.getStringExtra("image_path")!!
        // When true, the cropped path goes back to the caller through setResult instead of
        // starting the matting screen.
        val forResult = intent.getBooleanExtra("for_result", false)
        binding.btnBack.setOnClickListener{ onCancelClick(it) }

        bitmap = BitmapSaver.decodeFile(photoPath)
        binding.ivMain.apply {
            setImageBitmap(bitmap)
            setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN)
            // Posted so the frame is set after layout, once bitmapRect reflects the fitted image.
            post {
                initCropRect()
            }
        }

        // LiveData hands a new observer its current value, so the initial mode 0 is also applied
        // at start.
        viewModel.ratioLiveData.observe(this) {
            applyRatio(it)
        }

        binding.btnConfirm.setOnClickListener {
            onSaveClick(forResult, it)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Comparing with false skips both a null bitmap and one that is already recycled.
        if (bitmap?.isRecycled == false) {
            runCatching {
                bitmap!!.recycle()
            }
        }
    }

    private fun onCancelClick(view: View) {
        finish()
    }

    private fun initCropRect() {
        binding.ivCrop.cropRect = binding.ivMain.bitmapRect
    }

    private fun applyRatio(mode: Int?) {
        // The mode argument is not used; the ratio is read from the view model, which derives it
        // from the same LiveData value.
        binding.ivCrop.setRatioCropRect(binding.ivMain.bitmapRect, viewModel.ratio)
    }

    private fun onSaveClick(forResult: Boolean, view: View) {
        // With no bitmap held, it returns without showing the loading dialog.
        if (bitmap == null) return
        loadDialog.setLoadingText("处理中...")
        loadDialog.showLoading()
        // Cropping and encoding run off the UI thread, so every view update below goes through
        // runOnUiThread.
        MyApplication.getInstance().executor.execute {
            cropAndSave(forResult)
        }

    }

    private fun cropAndSave(forResult: Boolean) {
        // 获取裁剪框在 ImageView 中的坐标
        val cropRect: RectF = binding.ivCrop.cropRect
        // 获取预览图片显示的矩阵
        val imageMatrix: Matrix = binding.ivMain.imageViewMatrix

        //获取原图裁剪Rect
        val values = FloatArray(9)
        imageMatrix.getValues(values)
        // The display matrix maps bitmap pixels to view coordinates, so its inverse takes the
        // frame back to pixels. At scale 0.5 with offset 100, a frame edge at view x 300 maps to
        // pixel (300 - 100) / 0.5 = 400.
        val inverse = MatrixCalculator(values).inverseMatrix()

        val matrix = Matrix()
        matrix.setValues(inverse.getValues())
        // mapRect overwrites cropRect in place with the pixel-space rectangle.
        matrix.mapRect(cropRect)

        val src = bitmap!!
        // Clamping keeps createBitmap in range: left and top stay inside the bitmap, and width and
        // height are at least 1 and no more than what remains. For a width of 1000, a mapped left
        // of -20 and a frame width of 1100 become left 0 and width 1000.
        val left = cropRect.left.toInt().coerceIn(0, src.width - 1)
        val top = cropRect.top.toInt().coerceIn(0, src.height - 1)
        val cropBitmap =
            Bitmap.createBitmap(src, left, top, cropRect.width().toInt().coerceIn(1, src.width - left), cropRect.height().toInt().coerceIn(1, src.height - top))
        if (cropBitmap != null) {
            val croppedFile = File(cacheDir, FileNames.newName() + ".png")
            cropBitmap.let {
                // Save errors are swallowed, and success is judged only by whether the file exists
                // afterwards.
                runCatching { BitmapSaver.saveBitmap(cropBitmap, croppedFile, 90, Bitmap.CompressFormat.PNG) }
            }
            //cropBitmap回收
            runCatching {
                cropBitmap.recycle()
            }
            if (croppedFile.exists()) {
                runOnUiThread {
                    if (forResult) {
                        setResult(Activity.RESULT_OK, Intent().apply {
                            putExtra("matting_image_path", croppedFile.absolutePath)
                        })
                    } else {
                        Intent(this, MattingActivity::class.java).apply {
                            putExtra("matting_image_path", croppedFile.absolutePath)
                            Navigator.startActivity(this@CropActivity, this)
                        }
                    }
                    finish()
                }
            } else {
                runOnUiThread {
                    // The dialog is dismissed and the screen stays open when nothing was written.
                    loadDialog.dismissLoading()
                }
            }
        } else {
            runOnUiThread {
                loadDialog.dismissLoading()
            }
        }


    }

}
