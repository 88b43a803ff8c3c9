/*
 * Shows a picked image, runs ImageHandler.convert2D on it and lets the user save the result, gated
 * by VIP status, payment or a reward ad. onCreate reads the image_uri extra, shows it with Glide,
 * decodes a Bitmap and calls startConvert, whose callback goes to handleConvertResult; on success
 * that stores resultBitmap and reveals the save button. Tapping save runs checkVipAndSave, which
 * leads to saveImage, the pay screen, or a reward ad whose listener calls saveImage. resultBitmap
 * is set only on a successful conversion, so saveImage does nothing before one.
 */
package cn.melmemex.imgmatting.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.view.WindowManager
import ad.config.RewardOption
import androidx.appcompat.app.AlertDialog
import cn.melmemex.imgmatting.MyApplication
import cn.melmemex.imgmatting.R
import cn.melmemex.imgmatting.databinding.AnimActivityBinding
import cn.melmemex.imgmatting.util.ActivityNavigator
import cn.melmemex.imgmatting.util.ImageMediaHelper
import cn.wandersnail.commons.util.ImageUtils
import cn.wandersnail.commons.util.ScreenSecurityUtils
import cn.wandersnail.commons.util.ToastUtils
import com.bumptech.glide.Glide
import com.brivania.cartoonportrait.handler.ImageHandler
import dialogs.DialogController
import galbedex.lib.ui.LoadingDialog
import java.io.File
import galbedex.lib.MKMP
import galbedex.lib.helper.AdHelper
import galbedex.lib.ui.BaseSimpleBindingActivity
import galbedex.lib.utils.AppUtils
import org.nordaren.easyads.AdListener
import org.nordaren.easyads.base.AdObject

class AnimActivity : BaseSimpleBindingActivity<AnimActivityBinding>() {
    private var originalBitmap: Bitmap? = null
    /**
     * Output of the last successful conversion and the bitmap saveImage writes; startConvert
     * recycles it before converting again.
     */
    private var resultBitmap: Bitmap? = null
    private val loadingDialog by lazy { LoadingDialog(this) }
    private val imageHandler by lazy { ImageHandler.getInstance() }

    override fun getLayoutId(): Int {
        return R.layout.anim_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //非Vip需要防止截屏录屏
        // 若当前可以展示广告就直接防止截屏
        if (!AppUtils.isVip() && (ImageMediaHelper.hasPremiumAccess() || MKMP.getInstance().canShowAd()) && !ScreenSecurityUtils.isScreenSecured(this)) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        // API 33 has a type-safe getParcelableExtra; older versions need the deprecated untyped
        // one.
        val uri = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("image_uri", Uri::class.java)
        } else {
            @Suppress("DEPRECATION") intent.getParcelableExtra<Uri>("image_uri")
        }
        // Without a Uri there is nothing to show or convert, so the screen closes at once.
        if (uri == null) {
            finish()
            return
        }
        binding.backButton.setOnClickListener {
            onBackPressed()
        }
        Glide.with(this).load(uri).into(binding.image)
        binding.saveText.setOnClickListener {
            checkVipAndSave()
        }
        // A null stream or a decode exception leaves originalBitmap null; startConvert then just
        // dismisses the dialog and the save button stays hidden.
        originalBitmap = try {
            contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            null
        }
        loadingDialog.setMessage("")
        startConvert()
    }

    /**
     * Decides how a save is unlocked. && binds tighter than ||, so the first branch is taken when
     * trial and reward ads are both off, or whenever ads cannot be shown. Example: a non-VIP user
     * with reward ads enabled but canShowAd false, and without premium access, reaches this branch
     * and then saves directly because canShowAd is false.
     */
    private fun checkVipAndSave() {
        if (AppUtils.isVip()) {
            saveImage()
        } else if (AppUtils.appConfig?.showTrial != true && !MyApplication.getInstance()
                .isRewardAdEnabled() || !MKMP.getInstance().canShowAd()
        ) {
            // Payment wins when premium access and a pay method exist; otherwise a save without an
            // ad is allowed only when ads cannot be shown.
            if (ImageMediaHelper.hasPremiumAccess() && AppUtils.hasAvailablePayMethod(this) || !MKMP.getInstance().canShowAd()) {
                if (ImageMediaHelper.hasPremiumAccess() && AppUtils.hasAvailablePayMethod(this)) {
                    ActivityNavigator.startPay(this)
                } else {
                    saveImage()
                }
            } else {
                showAdRequiredDialog()
            }
        } else {
            // Here ads can be shown, so the user either chooses between paying and a reward ad or
            // is told an ad is required.
            if (ImageMediaHelper.hasPremiumAccess() && AppUtils.hasAvailablePayMethod(this)) {
                AlertDialog.Builder(this)
                    .setMessage("要保存图片可以通过以下方式：\n1、开通会员，无使用限制，无广告。（推荐）\n2、观看视频广告，每完整观看一次获得一次机会。")
                    .setPositiveButton("开通会员") { _, _ ->
                        ActivityNavigator.startPay(this)
                    }
                    .setNegativeButton("取消", null)
                    .setNeutralButton("观看广告") { _, _ ->
                        showRewardAd()
                    }
                    .show()
            } else {
                showAdRequiredDialog()
            }
        }
    }

    private fun startConvert() {
        // The earlier result is recycled before a new run, so its memory is released before
        // convert2D produces a replacement.
        resultBitmap?.run {
            if (!isRecycled) {
                recycle()
            }
        }
        // Save stays hidden until handleConvertResult receives result code 1.
        binding.saveText.visibility = View.GONE
        if (originalBitmap == null) {
            loadingDialog.dismiss()
            return
        }
        originalBitmap?.let {
            loadingDialog.setMessage("生成中...")
            loadingDialog.show()
            imageHandler.convert2D(it, false) { result, bitmap ->
                handleConvertResult(result, bitmap)
            }
        }
    }

    // 结果码：-1 图像读取失败，0 未检测到人脸，1 成功
    private fun handleConvertResult(result: Int, bitmap: Bitmap?) {
        when (result) {
            0 -> {
                ToastUtils.showShort("未检测到人脸")
            }

            1 -> {
                // Result code 1 is taken to carry a bitmap; a null one here would throw.
                resultBitmap = bitmap!!
                // the original's load may still be running: it must not replace the result
                Glide.with(this).clear(binding.image)
                if (AppUtils.isVip() || !ImageMediaHelper.hasPremiumAccess()) {
                    binding.image.setImageBitmap(bitmap)
                } else {
                    binding.image.setImageBitmap(bitmap)
                }
                binding.saveText.visibility = View.VISIBLE
            }

            -1 -> {
                ToastUtils.showShort("图像读取失败")
            }

            else -> {
                ToastUtils.showShort("生成失败")
            }
        }
        // The loading dialog is closed for every result code, success or not.
        loadingDialog.dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only originalBitmap is recycled here, and only if it is not already recycled.
        if (originalBitmap != null && originalBitmap?.isRecycled == false) {
            originalBitmap?.recycle()
        }
    }

    private fun saveImage() {
        val resultBitmap = this.resultBitmap ?: return
        // A millisecond timestamp name keeps repeated saves from overwriting each other.
        val fileName = "${System.currentTimeMillis()}.jpg"
        val file = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
            "${AppUtils.appName}/$fileName"
        )
        // The per-app folder under Pictures is created on the first save.
        if (file.parentFile?.exists() != true) {
            file.parentFile?.mkdirs()
        }
        loadingDialog.show()
        loadingDialog.setMessage("保存中...")
        // JPEG compression at quality 100 runs on the app executor; dialog and toast updates go
        // back through runOnUiThread.
        MyApplication.getInstance().getExecutor().execute {
            ImageUtils.saveBitmap(resultBitmap, file, 100, Bitmap.CompressFormat.JPEG)
            runOnUiThread {
                loadingDialog.dismiss()
                // The media scan makes the new file appear in gallery apps.
                MediaScannerConnection.scanFile(this, arrayOf(file.absolutePath), arrayOf("image/jpg"), null)
                ToastUtils.showShort("图片已保存至：手机存储/${Environment.DIRECTORY_PICTURES}/${AppUtils.appName}/$fileName")
            }
        }
    }

    /**
     * onReward, onVideoComplete and onLoadFail each call saveImage, while onVideoSkip shows a
     * message and saves nothing.
     */
    private fun showRewardAd() {
        AdHelper.showReward(this, RewardOption().apply {
            canMockReward = true
            loadingDialog = DialogController(this@AnimActivity)
            listener = object : AdListener {
                override fun onReward(ad: AdObject) {
                    saveImage()
                    ad.destroy()
                }

                override fun onVideoSkip(ad: AdObject) {
                    AlertDialog.Builder(this@AnimActivity).setMessage("未看完广告，无法保存图片")
                        .setPositiveButton("确定", null)
                        .show()
                }

                override fun onVideoComplete(ad: AdObject) {
                    saveImage()
                    ad.destroy()
                }

                // A failed ad load still grants the save, so users are not blocked when no ad is
                // available.
                override fun onLoadFail(ad: AdObject?) {
                    saveImage()
                    ad?.destroy()
                }

                override fun onShow(ad: AdObject) {
                }
            }
        })
    }

    /**
     * The positive button starts the reward ad; cancel closes the dialog without saving.
     */
    private fun showAdRequiredDialog() {
        AlertDialog.Builder(this)
            .setMessage("需要完整观看完一次视频广告才可获取一次保存图片机会")
            .setPositiveButton("观看广告") { _, _ ->
                showRewardAd()
            }
            .setNegativeButton("取消", null)
            .show()
    }
}
