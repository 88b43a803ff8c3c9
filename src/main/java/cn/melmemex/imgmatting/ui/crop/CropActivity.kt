/*
 * Loads the image passed in the "image_uri" extra, shows it in a zoomable view under a crop
 * overlay, and writes the chosen region to a PNG in the cache directory. Glide's listener stores
 * the decoded bitmap in cropBitmap and fits the overlay to the displayed bitmap rect. The
 * aspect-mode LiveData re-fits the overlay whenever the ratio changes. Tapping the generate layout
 * crops on the app executor, then on the UI thread either returns the file path as the result
 * (when "for_result" is true) or opens MattingActivity with it, and finishes in both cases.
 */
package cn.melmemex.imgmatting.ui.crop

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.Observer
import cn.melmemex.imgmatting.MyApplication
import cn.melmemex.imgmatting.Resources
import cn.melmemex.imgmatting.databinding.CropActivityBinding
import cn.melmemex.imgmatting.ui.matting.MattingActivity
import cn.melmemex.imgmatting.util.ActivityNavigator
import cn.wandersnail.commons.util.ImageUtils
import cn.wandersnail.commons.util.NameUtils
import cn.wandersnail.commons.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.github.imageeditor.imagezoom.ImageViewTouchBase
import galbedex.lib.ui.LoadingDialog
import com.github.imageeditor.utils.Matrix3
import galbedex.lib.ui.BaseBindingActivity
import java.io.File

@Suppress("DEPRECATION")
class CropActivity : BaseBindingActivity<CropViewModel, CropActivityBinding>(){
    private val loadingDialog by lazy { LoadingDialog(this) }
    /**
     * Decoded source bitmap, set only once Glide finishes loading; while it is null the generate
     * button does nothing.
     */
    private var cropBitmap: Bitmap? = null

    override fun getLayoutId(): Int {
        return Resources.LayoutRes.crop_activity
    }

    override fun getViewModelClass(): Class<CropViewModel> = CropViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        // Retrieve the URI passed from the calling activity
        val imageUri = if (Build.VERSION.SDK_INT >= 33){
            // The typed getParcelableExtra overload exists from API 33; older releases fall back
            // to the deprecated untyped one, which is why the class suppresses deprecation
            // warnings.
            intent.getParcelableExtra("image_uri", Uri::class.java)
        } else {
            intent.getParcelableExtra<Uri>("image_uri")
        }
        // When true, the crop result goes back to the caller through setResult instead of starting
        // MattingActivity.
        val forResult = intent.getBooleanExtra("for_result", false)
        binding.backButton.setOnClickListener {
            finish()
        }
        // preload() decodes without a view target, so the bitmap is received only through this
        // listener; both callbacks return true to mark the event as handled.
        Glide.with(this)
            .asBitmap()
            .listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>,
                    isFirstResource: Boolean
                ): Boolean {
                    ToastUtils.showShort("无法加载选择的图片")
                    return true
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    model: Any,
                    target: Target<Bitmap>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    cropBitmap = resource
                    binding.mainImage.setImageBitmap(cropBitmap)
                    binding.mainImage.displayType = ImageViewTouchBase.DisplayType.FIT_TO_SCREEN
                    // bitmapRect is read after a post so the view has laid out the new bitmap in
                    // FIT_TO_SCREEN mode before the crop rectangle is sized to it.
                    binding.mainImage.post {
                        binding.cropImage.setCropRect(binding.mainImage.bitmapRect)
                    }
                    return true
                }
            })
            .load(imageUri)
            .preload()
        // Observe the LiveData value from the ViewModel
        viewModel.getAspectModeLiveData().observe(this, Observer<Int> {
            // Runs on each aspect-mode change, but the ratio is read from the ViewModel rather
            // than from the emitted value.
            binding.cropImage.setRatio(binding.mainImage.bitmapRect, viewModel.getAspectRatio())
        })
        binding.generateLayout.setOnClickListener {
            val bitmap = cropBitmap ?: return@setOnClickListener
            loadingDialog.setMessage("处理中...")
            loadingDialog.show()
            // Cropping and PNG encoding run on the shared executor so the UI thread stays free
            // while the loading dialog shows.
            MyApplication.getInstance().getExecutor().execute {
                val cropRect = binding.cropImage.cropRect
                val mappingMatrix = binding.mainImage.imageViewMatrix
                val values = FloatArray(9)
                mappingMatrix.getValues(values)
                // The image view matrix values are inverted through Matrix3 and mapped onto the
                // crop rectangle in place, turning its view coordinates into bitmap pixel
                // coordinates.
                val matrix = Matrix3(values).inverseMatrix()
                val dstMatrix = Matrix()
                dstMatrix.setValues(matrix.toFloatArray())
                dstMatrix.mapRect(cropRect)
                // Clamping keeps createBitmap's arguments in range: the origin stays inside the
                // bitmap, and the width and height stay between 1 and the remaining span. For a
                // 1000x800 bitmap and a mapped rect (-20, 700, 400, 900): left=0, top=700,
                // width=420, and height 200 is cut to 100.
                val left = cropRect.left.toInt().coerceIn(0, bitmap.width - 1)
                val top = cropRect.top.toInt().coerceIn(0, bitmap.height - 1)
                val cropped = Bitmap.createBitmap(bitmap, left, top, cropRect.width().toInt().coerceIn(1, bitmap.width - left), cropRect.height().toInt().coerceIn(1, bitmap.height - top))
                // A unique name per crop keeps earlier results in cacheDir from being overwritten;
                // PNG is lossless, so the quality value 90 has no effect.
                val file = File(cacheDir, NameUtils.uniqueName() + ".png")
                ImageUtils.saveBitmap(cropped, file, 90, Bitmap.CompressFormat.PNG)
                // The cropped copy is not needed once written, and any error from recycling it is
                // ignored.
                try {
                    cropped.recycle()
                }catch (_: Throwable) {

                }
                // Success is judged only by whether the file exists after the save call.
                if(file.exists()) {
                    runOnUiThread {
                        loadingDialog.dismiss()
                        if(forResult) {
                            setResult(Activity.RESULT_OK, Intent().putExtra("matting_image_path", file.absolutePath))
                        }else {
                            ActivityNavigator.startActivity(this, Intent(this, MattingActivity::class.java).apply {
                                putExtra("matting_image_path", file.absolutePath)
                            })
                        }
                        finish()
                    }
                } else {
                    runOnUiThread {
                        ToastUtils.showShort("处理失败")
                        loadingDialog.dismiss()
                    }
                }
            }
        }
    }
}
