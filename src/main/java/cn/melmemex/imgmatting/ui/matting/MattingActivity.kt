/*
 * Lets the user place matted person images over a background and save or share the composite.
 * Layer images arrive as file paths, either from the launching intent or from the picker-then-crop
 * flow. loadImage runs whole-body matting on the app executor and adds the result to stickerView,
 * while loadBackground decodes the background into backgroundBitmap and shows it in mainImage. The
 * save and share buttons both go through trySave, which, depending on membership, trial and ad
 * availability, saves directly, opens payment or goes through a reward ad. saveImage then copies
 * or composites the image, and the savedPath it sets decides whether leaving needs confirmation.
 */
package cn.melmemex.imgmatting.ui.matting

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.media.MediaScannerConnection
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.view.WindowManager

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog

import ad.config.RewardOption

import cn.melmemex.imgmatting.MyApplication
import cn.melmemex.imgmatting.R
import cn.melmemex.imgmatting.databinding.MattingActivityBinding
import cn.melmemex.imgmatting.ui.crop.CropActivity
import cn.melmemex.imgmatting.util.ActivityNavigator
import cn.melmemex.imgmatting.util.ImageMediaHelper
import cn.wandersnail.commons.util.ImageUtils
import cn.wandersnail.commons.util.IoUtils
import cn.wandersnail.commons.util.ScreenSecurityUtils
import cn.wandersnail.commons.util.ShareUtils
import cn.wandersnail.commons.util.ToastUtils

import com.github.imageeditor.imagezoom.ImageViewTouchBase
import com.brivania.cartoonportrait.handler.MattingImageHandler

import dialogs.ConfirmDialog
import dialogs.DialogController
import galbedex.lib.ui.LoadingDialog

import java.io.File
import java.io.FileInputStream
import java.io.InputStream

import com.github.imageeditor.utils.Matrix3

import galbedex.lib.MKMP
import galbedex.lib.helper.AdHelper
import galbedex.lib.ui.BaseBindingActivity
import galbedex.lib.utils.AppUtils

import org.nordaren.easyads.AdListener
import org.nordaren.easyads.base.AdObject

class MattingActivity : BaseBindingActivity<MattingViewModel, MattingActivityBinding>() {

    /** 已导入的待处理图片路径列表 */
    private val imagePaths = mutableListOf<String>()
    private val imageHandler by lazy { MattingImageHandler.getInstance() }
    /** 背景图 */
    private var backgroundBitmap: Bitmap? = null
    private val loadingDialog by lazy { LoadingDialog(this) }
    /** 保存后的文件路径，用于判断是否可退出 */
    private var savedPath: String? = null

    override fun getLayoutId(): Int = R.layout.matting_activity

    override fun getViewModelClass(): Class<MattingViewModel> = MattingViewModel::class.java

    /**
     * Asks for confirmation only while savedPath is null, that is, before any successful save.
     * Confirming calls super.onBackPressed, so this override is not entered again.
     */
    override fun onBackPressed() {
        if (savedPath == null) {
            ConfirmDialog(this)
                .setContentText("确定放弃保存并退出吗？")
                .setNegativeAction("继续编辑", null)
                .setPositiveAction("退出") {
                    super.onBackPressed()
                }
                .show()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Blocks screenshots for non-members when premium access or ads are available, and skips
        // the flag if the window is already secured.
        if (!AppUtils.isVip && (ImageMediaHelper.hasPremiumAccess() ||
                MKMP.getInstance().canShowAd()) && !ScreenSecurityUtils.isScreenSecured(this)) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        binding.viewModel = viewModel
        binding.backButton.setOnClickListener { onBackPressed() }
        // 获取传入的抠图图片和背景图
        val mattingPath = intent.getStringExtra("matting_image_path")
        val bgPath = intent.getStringExtra("bg_image_path")

        if (mattingPath != null) loadImage(mattingPath)
        if (bgPath != null) {
            val inputStream = assets.open(bgPath)
            loadBackground(inputStream)
        }

        // 系统照片选择器选择背景
        val pickBackgroundLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) {
                val inputStream = contentResolver.openInputStream(uri)
                loadBackground(inputStream)
            }
        }
        binding.selectBgLayout.setOnClickListener {
            pickBackgroundLauncher.launch(
                PickVisualMediaRequest.Builder()
                    .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly)
                    .build()
            )
        }

        // 跳转到裁剪页面拿返回图
        val pickCropLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // A cancelled crop loads nothing; a successful one returns the cropped file under the
            // same matting_image_path key that the launching intent uses.
            if (it.resultCode != RESULT_OK) {
                return@registerForActivityResult
            }
            it.data?.let { data ->
                data.getStringExtra("matting_image_path")?.let {
                    loadImage(it)
                }
            }
        }

        // Picking a layer image goes through CropActivity first: the picked URI is forwarded with
        // for_result set, and the crop result comes back through pickCropLauncher.
        val pickToCropLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) {
                val intent = Intent(this@MattingActivity, CropActivity::class.java)
                intent.putExtra("image_uri", uri)
                intent.putExtra("for_result", true)
                pickCropLauncher.launch(intent)
            }
        }
        binding.selectMLayout.setOnClickListener {
            pickToCropLauncher.launch(
                PickVisualMediaRequest.Builder()
                    .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly)
                    .build()
            )
        }

        // Share and save pass the same gating in trySave; the flag only decides whether the saved
        // file is shared afterwards.
        binding.shareLayout.setOnClickListener {
            trySave(true)
        }
        // 保存按钮
        binding.saveLayout.setOnClickListener {
            trySave(false)
        }
    }

    /**
     * 从 InputStream 解码背景图，失败时背景图为 null。
     * 无论是否成功都刷新背景显示。
     */
    private fun loadBackground(inputStream: InputStream?) {
        // An undecodable stream, a null stream or a thrown exception all leave backgroundBitmap
        // null.
        backgroundBitmap = try {
            val bitmap = BitmapFactory.decodeStream(inputStream)
            inputStream?.close()
            bitmap
        } catch (e: Throwable) {
            null
        }
        // The view is refreshed even on failure, so a bad image clears the previously shown
        // background.
        binding.mainImage.setImageBitmap(backgroundBitmap)
        binding.mainImage.displayType =ImageViewTouchBase.DisplayType.FIT_TO_SCREEN
    }

    /**
     * 将原图交给 [MattingImageHandler] 做整身抠图，完成后回到主线程刷新界面。
     */
    private fun loadImage(path: String) {
        // The path is recorded before decoding, so onDestroy deletes the file even if loading or
        // matting fails.
        imagePaths.add(path)
        // If the file cannot be decoded, nothing further happens: no dialog and no toast.
        ImageUtils.loadBitmap(path)?.apply {
            loadingDialog.show()
            loadingDialog.setMessage("抠图中...")
            MyApplication.getInstance().getExecutor().execute {
                // The result code goes to showMattingError on every callback, before success is
                // checked, so an error toast can appear next to the outcome below.
                imageHandler.wholeBodyMatting(this, path) { item, bitmap ->
                    showMattingError(item)

                    if (bitmap != null) {
                        // 抠图成功，在主线程重新读取结果并添加。
                        runOnUiThread {
                            loadingDialog.dismiss()
                            // On success the file at path is decoded again instead of using the
                            // callback bitmap; if that decode fails, the same unsuitable-image
                            // message as the failure branch is shown.
                            ImageUtils.loadBitmap(path)?.let {
                                binding.stickerView.addBitmap(it) // 添加到库
                            } ?: ToastUtils.showShort("所选图片无法满足抠图要求，请选择人像图片")
                        }
                    } else {
                        runOnUiThread {
                            loadingDialog.dismiss()
                            ToastUtils.showShort("所选图片无法满足抠图要求，请选择人像图片")
                        }
                    }
                }
            }
        }
    }

    /**
     * 检查文件是否已落地后，通知系统媒体库扫描新图片。
     */
    private fun scanSavedImage(file: File): Boolean {
        // A missing target file returns false without scanning, and callers then only dismiss the
        // loading dialog.
        if (!file.exists()) {
            return false
        }
        // Registers the file with the media store under a MIME type derived from its name; no
        // completion callback is used.
        MediaScannerConnection.scanFile(
            this,
            arrayOf(file.absolutePath),
            arrayOf(ImageMediaHelper.getMimeType(file.name)),
            null
        )
        ToastUtils.showShort("图片已保存至：手机存储/${Environment.DIRECTORY_PICTURES}/${AppUtils.appName}/${file.name}")
        return true
    }

    private fun trySave(forShare: Boolean) {
        // Checks run in order, for example: a non-member with the trial off, no ads and no payment
        // method reaches the last branch and saves for free.
        if (AppUtils.isVip) {
            saveImage(forShare)
        } else if (AppUtils.appConfig?.showTrial == true && MKMP.getInstance().canShowAd()) {
            // When payment is possible the user chooses between membership and an ad; otherwise
            // only the ad prompt is offered.
            if (ImageMediaHelper.hasPremiumAccess() && AppUtils.hasAvailablePayMethod(this)) {
                AlertDialog.Builder(this)
                    .setMessage("""
                        要保存图片可以通过以下方式：
                        1、开通会员，无使用限制，无广告。（推荐）
                        2、观看视频广告，每完整观看一次获得一次机会。
                    """.trimIndent())
                    .setPositiveButton("开通会员") { _, _ ->
                        ActivityNavigator.startPay(this)
                    }
                    .setNegativeButton("取消", null)
                    .setNeutralButton("观看广告") { _, _ ->
                        showRewardAd(forShare)
                    }
                    .show()
            } else {
                showWatchAdPrompt(forShare)
            }
        } else if (!(ImageMediaHelper.hasPremiumAccess() && AppUtils.hasAvailablePayMethod(this))
            && MKMP.getInstance().canShowAd()) {
            showWatchAdPrompt(forShare)
        } else if (ImageMediaHelper.hasPremiumAccess() && AppUtils.hasAvailablePayMethod(this)) {
            // Reached when ads cannot show but payment is possible, so saving requires membership.
            ActivityNavigator.startPay(this)
        } else {
            saveImage(forShare)
        }
    }

    /** 弹出激励视频广告提示，用户确认后才展示广告 */
    private fun showWatchAdPrompt(forShare: Boolean) {
        AlertDialog.Builder(this)
            .setMessage("需要完整观看完一次视频广告才可获取一次保存图片机会")
            .setPositiveButton("观看广告") { _, _ ->
                showRewardAd(forShare)
            }
            .setNegativeButton("取消", null)
            .show()
    }

    /**
     * 将当前所有 item 按图片视图的变换矩阵叠加到目标背景图上，
     * 合成为单张 PNG 后写入存储，完成后刷新界面并可选分享。
     * 没有背景且只导入了一张图片时，直接复制该图片文件。
     */
    private fun saveImage(share: Boolean) {
        // bank holds the current layers keyed by index; with no layers nothing is saved.
        val list = binding.stickerView.bank
        if (list.isEmpty()) {
            ToastUtils.showShort("请选择图片抠图")
            return
        }
        loadingDialog.show()
        loadingDialog.setMessage("保存中...")
        // file is the path that scanSavedImage checks and that sharing uses, while the bytes are
        // written through openImageOutputStream with the same file name.
        val fileName = "${System.currentTimeMillis()}.png"
        val file = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
            "${AppUtils.appName}/$fileName"
        )
        // With no background and exactly one imported path, the file at imagePaths[0] is copied
        // byte for byte, so the position and scale set in stickerView are not applied.
        if (backgroundBitmap == null && imagePaths.size == 1) {
            MyApplication.getInstance().getExecutor().execute {
                val outputStream = ImageMediaHelper.openImageOutputStream(this, "", fileName) ?: run {
                    ToastUtils.showShort("没有存储权限，无法保存")
                    runOnUiThread { loadingDialog.dismiss() }
                    return@execute
                }
                val inputStream = FileInputStream(imagePaths[0])
                inputStream.copyTo(outputStream)
                IoUtils.closeQuietly(outputStream, inputStream)
                if (!scanSavedImage(file)) {
                    runOnUiThread { loadingDialog.dismiss() }
                    return@execute
                }
                runOnUiThread {
                    onSaveSucceeded(file, share)
                }
            }
            return
        }
        // Reached with a background, or with several imported paths and no background, in which
        // case saving stops with a prompt.
        backgroundBitmap ?: run {
            loadingDialog.dismiss()
            ToastUtils.showShort("请选择背景")
            return
        }
        MyApplication.getInstance().getExecutor().execute {
            val backgroundBitmap = backgroundBitmap!!
            val displayMatrix = binding.mainImage.imageViewMatrix
            // createBitmap here returns an immutable bitmap, so copy makes a mutable ARGB_8888 one
            // that Canvas can draw on; the output therefore has the background's pixel size, not
            // the view's.
            val resultBitmap = Bitmap.createBitmap(backgroundBitmap).copy(Bitmap.Config.ARGB_8888, true)
            val canvas = Canvas(resultBitmap)

            // 取背景图视图矩阵的逆矩阵，把图层从屏幕坐标映射到背景图坐标。
            val restoredMatrix = Matrix()
            restoredMatrix.setValues(
                Matrix3(FloatArray(9).apply {
                    displayMatrix.getValues(this)
                }).inverseMatrix().toFloatArray()
            )

            // Layers are drawn in the map's key order, later ones on top; each item matrix is
            // copied so postConcat leaves the layer's own placement unchanged.
            for (index in list.keys) {
                val item = list[index]!!
                val drawMatrix = Matrix(item.matrix)
                drawMatrix.postConcat(
                    restoredMatrix
                )
                canvas.drawBitmap(item.bitmap, drawMatrix, null)
            }
            // 写入文件
            val outputStream = ImageMediaHelper.openImageOutputStream(this, "", fileName)
            if (outputStream == null) {
                ToastUtils.showShort("没有存储权限，无法保存")
                runOnUiThread { loadingDialog.dismiss() }
                return@execute
            }
            // PNG is lossless, so the quality value 95 does not affect the output.
            if (!resultBitmap.compress(Bitmap.CompressFormat.PNG, 95, outputStream)) {
                IoUtils.closeQuietly(outputStream)
                ToastUtils.showShort("保存失败")
                runOnUiThread { loadingDialog.dismiss() }
                return@execute
            }
            IoUtils.closeQuietly(outputStream)
            if (!scanSavedImage(file)) {
                runOnUiThread { loadingDialog.dismiss() }
                return@execute
            }

            // 切回主线程更新 UI
            runOnUiThread {
                loadingDialog.dismiss()
                // 清除图层，只显示最终合成图
                binding.stickerView.clear()
                binding.mainImage.setImageBitmap(resultBitmap)
                binding.mainImage.displayType = ImageViewTouchBase.DisplayType.FIT_TO_SCREEN
                // 隐藏保存、添加和背景选择按钮。
                binding.saveLayout.visibility = View.INVISIBLE
                binding.selectMLayout.visibility = View.INVISIBLE
                binding.selectBgLayout.visibility = View.INVISIBLE
                savedPath = file.absolutePath
                if (share) {
                    // Sharing is posted 500 ms after the UI update, through the save button's
                    // handler.
                    binding.saveLayout.postDelayed({
                        ShareUtils.shareFile(this@MattingActivity, "分享", file)
                    }, 500L)
                }
            }
        }
    }

    /**
     * Finishing step for the copied-file path: it hides the same buttons and sets savedPath like
     * the end of saveImage, but leaves stickerView and mainImage as they are.
     */
    private fun onSaveSucceeded(file: File, share: Boolean) {
        loadingDialog.dismiss()
        binding.saveLayout.visibility = View.INVISIBLE
        binding.selectMLayout.visibility = View.INVISIBLE
        binding.selectBgLayout.visibility = View.INVISIBLE
        savedPath = file.absolutePath
        if (share) {
            binding.saveLayout.postDelayed({
                ShareUtils.shareFile(this@MattingActivity, "分享", file)
            }, 500L)
        }
    }

    private fun showRewardAd(share: Boolean) {
        // Reward, video completion and a failed load each call saveImage; only a skip blocks
        // saving. loadingDialog here is the option's field, not the activity's dialog.
        val option = RewardOption().apply {
            dismissible = true
            loadingDialog = DialogController(this@MattingActivity)
            listener = object : AdListener {
                override fun onShow(ad: AdObject) {}
                override fun onReward(ad: AdObject) {
                    saveImage(share)
                    ad.destroy()
                }

                override fun onVideoComplete(ad: AdObject) {
                    saveImage(share)
                    ad.destroy()
                }

                override fun onLoadFail(ad: AdObject?) {
                    saveImage(share)
                    ad?.destroy()
                }

                override fun onVideoSkip(ad: AdObject) {
                    AlertDialog.Builder(this@MattingActivity)
                        .setMessage("未看完广告，无法保存图片")
                        .setPositiveButton("确定", null)
                        .show()
                }
            }
        }
        AdHelper.showReward(this, option)
    }

    /**
     * 根据抠图结果码展示错误提示。
     * -1：读取失败；0：未检测到人脸；其它值暂不提示。
     */
    private fun showMattingError(item: Int) {
        // Any code other than 0 or -1 shows nothing.
        when (item) {
            0 -> ToastUtils.showShort("未检测到人脸")
            -1 -> ToastUtils.showShort("图像读取失败")
        }
    }

    /**
     * 删除已导入的图片文件。
     */
    override fun onDestroy() {
        // Every path passed to loadImage is deleted, including files from the launching intent and
        // crop results, so callers must not pass a file they need to keep.
        super.onDestroy()
        imagePaths.forEach {
            File(it).delete()
        }
    }
}
