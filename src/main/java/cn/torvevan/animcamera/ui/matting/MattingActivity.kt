/*
 * Cuts a person out of a chosen photo on a background thread, layers the cut-out as a sticker over
 * a background picture, and flattens both into one PNG in the public Pictures folder. Images
 * arrive from intent extras at start-up, from the picker, or from a launched activity's result.
 * Cut-outs go through startMatting and backgrounds through setBackground. Saving and sharing go
 * through saveImage, which is gated behind a reward video or the VIP page when AppUtils.isCharge()
 * is true and the user is not VIP. A cancelled-payment event makes the next onResume show an
 * interstitial, and backShouldAct keeps the back key inert while that ad is pending.
 */
package cn.torvevan.animcamera.ui.matting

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

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import base.commons.lib.utils.BitmapUtil
import base.commons.lib.utils.FileUtils
import base.commons.lib.utils.ShareUtils
import base.commons.lib.utils.ToastUtils

import cn.torvevan.animcamera.MyApplication
import cn.torvevan.animcamera.databinding.MattingActivityBinding
import cn.torvevan.animcamera.utils.Navigator
import cn.torvevan.animcamera.utils.PickerImageEngine
import cn.torvevan.animcamera.ui.dialog.AlertDialogBuilder
import cn.torvevan.animcamera.ui.dialog.LoadingDialog
import cn.torvevan.animcamera.ui.dialog.RewardAdHandler

import com.github.imageeditor.utils.Matrix3
import com.github.imageeditor.imagezoom.ImageViewTouchBase
import com.github.fendarel.ad.AdStateListener
import com.github.fendarel.ad.InstlAd
import com.luck.picture.lib.a0
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.i0.m
import com.brivania.cartoonportrait.handler.MattingImageHandler

import java.io.File
import java.io.FileInputStream
import java.io.InputStream

import galbedex.lib.MKMP
import galbedex.lib.helper.AdHelper
import galbedex.lib.ui.BaseBindingActivity
import galbedex.lib.utils.AppUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MattingActivity : BaseBindingActivity<MattingViewModel, MattingActivityBinding>() {
    /**
     * Set from the ad-loaded callback, and destroyed both when the ad is dismissed and in
     * onDestroy.
     */
    internal var instlAd: InstlAd? = null
    /**
     * Set by the pay-cancel event and consumed once by onResume, so each cancellation yields at
     * most one interstitial.
     */
    private var payCanceled = false
    /**
     * True from the interstitial request until the loaded callback runs, so onResume cannot start
     * a second request meanwhile.
     */
    internal var instlAdShow = false
    /**
     * Stays null until saveImage writes the flattened file. Once set, back exits without
     * confirmation and share reuses this file.
     */
    private var savePath: String? = null
    /**
     * While false, onBackPressed does nothing. It is cleared before an interstitial and restored
     * by any of the ad state callbacks.
     */
    internal var backShouldAct = true

    /**
     * Holds the decoded background. It is null when no background was chosen or decoding failed.
     */
    private var mainBitmap: Bitmap? = null
    /**
     * Records every path passed to startMatting, in order, including ones whose decode or matting
     * failed. All of them are deleted in onDestroy.
     */
    private val tempPaths = ArrayList<String>()
    private val handler by lazy { MattingImageHandler.getInstance(this) }
    private val loadDialog by lazy { LoadingDialog(this) }

    /**
     * The path is recorded before decoding, so it is deleted later even if decoding returns null,
     * in which case nothing else happens.
     */
    private fun startMatting(imagePath: String) {
        tempPaths.add(imagePath)
        BitmapUtil.decodeFile(imagePath)?.let { it ->
            loadDialog.show()
            loadDialog.setMessage("抠图中...")
            MyApplication.getInstance().executor.execute {
                // The callback may run off the UI thread, so dialog and view work is posted with
                // runOnUiThread. The code is reported first, and then bitmap being null decides
                // between success and failure.
                handler.wholeBodyMatting(it, imagePath) { code, bitmap ->
                    showMattingError(code)
                    if (bitmap != null) {
                        runOnUiThread { showMattedImage(imagePath) }
                    } else {
                        runOnUiThread {
                            loadDialog.dismiss()
                            ToastUtils.show("所选图片无法满足抠图要求，请选择人像图片")
                        }
                    }
                }
            }
        }
    }

    /**
     * Only codes -1 and 0 produce a message; every other code is silent.
     */
    private fun showMattingError(errCode: Int) {
        when (errCode) {
            -1 -> ToastUtils.show("图像读取失败")
            0 -> ToastUtils.show("未检测到人脸")
        }
    }

    /**
     * Decodes the file at imagePath and adds it as a new sticker layer. A failed decode gets the
     * same toast as a failed matting.
     */
    private fun showMattedImage(imagePath: String) {
        loadDialog.dismiss()
        var result: Bitmap? = BitmapUtil.decodeFile(imagePath)
        if (result != null) {
            binding.ivSticker.addBitmap(result)
        } else {
            ToastUtils.show("所选图片无法满足抠图要求，请选择人像图片")
        }
    }

    private fun showSavedMessage(saveFile: File) {
        // Scanning the file makes it visible to gallery apps. The toast's folder mirrors the
        // layout built by createPicturesFile.
        MediaScannerConnection.scanFile(this, arrayOf(saveFile.absolutePath), arrayOf("image/png"), null)
        ToastUtils.show("图片已保存至：手机存储/${Environment.DIRECTORY_PICTURES}/${AppUtils.getAppName()}/${saveFile.name}")
    }

    override fun getLayoutId() = cn.melmemex.imgmatting.R.layout.matting_activity

    override fun getViewModelClass() = MattingViewModel::class.java

    /**
     * There are three cases: back is disabled, so nothing happens; nothing has been saved yet, so
     * a confirmation appears whose positive button exits; or the image is saved, so the activity
     * exits at once.
     */
    override fun onBackPressed() {
        if (backShouldAct) {
            if (savePath == null) {
                AlertDialogBuilder(this)
                        .setMessage("确定放弃保存并退出吗？")
                        .setNegativeButton("继续编辑", null)
                        .setPositiveButton("退出") { _ -> super.onBackPressed() }
                        .show()
            } else {
                super.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (AppUtils.isCharge()) {
            // FLAG_SECURE blocks screenshots and screen recording of this window.
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }

        binding.viewModel = viewModel

        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        binding.ivBack.setOnClickListener { onBackPressed() }

        val mattingImagePath = intent.getStringExtra("matting_image_path")
        val bgPath = intent.getStringExtra("bg_image_path")

        mattingImagePath?.let { startMatting(mattingImagePath) }
        // This extra is an asset path. assets.open throws if no such asset exists.
        bgPath?.let { setBackground(assets.open(bgPath)) }

        binding.btnBackground.setOnClickListener {
            pickImage{
                setBackground(FileInputStream(it.w()))
            }
        }

        // The Activity Result API requires registering before the activity is started, which is
        // why this happens inside onCreate.
        val mattingLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onMattingResult(result)
        }

        binding.btnMatting.setOnClickListener { onPickImageClick(mattingLauncher, it) }

        binding.btnShare.setOnClickListener { onShareClick(it) }
        binding.btnSave.setOnClickListener { onSaveClick(it) }
    }

    /**
     * A result that is not OK, or that lacks the path extra, is ignored.
     */
    private fun onMattingResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            val path = result.data?.getStringExtra("matting_image_path") ?: return
            startMatting(path)
        }
    }

    private fun onPickImageClick(mattingLauncher: ActivityResultLauncher<Intent>, view: View) {
        pickImage(MattingActivityOnCreateClosure3x1(mattingLauncher, this))
    }


    /**
     * When gated, the ad/VIP dialog takes over. Otherwise an existing saved file is shared
     * directly, or the image is saved first and then shared.
     */
    private fun onShareClick(view: View) {
        if (!AppUtils.isVip() && AppUtils.isCharge()) {
            showAdOrVipDialog(true)
        } else {
            if (savePath != null) {
                ShareUtils.shareFile(this, "分享", File(savePath!!))
            } else {
                saveImage(true)
            }
        }
    }

    private fun onSaveClick(view: View) {
        if (!AppUtils.isVip() && AppUtils.isCharge()) {
            showAdOrVipDialog(false)
        } else {
            saveImage(false)
        }
    }

    /**
     * Needs at least one sticker. With no background and exactly one recorded path, the first
     * recorded source file is copied unchanged, so no compositing happens. Otherwise a background
     * is required and the composite is drawn off the UI thread.
     */
    internal fun saveImage(share: Boolean) {
        val addItems = binding.ivSticker.bank
        if (addItems.isEmpty()) {
            ToastUtils.show("请选择图片抠图")
            return
        }

        // tempPaths counts every matting attempt. A failed attempt followed by a successful one
        // therefore makes the size 2, which skips this branch.
        if (mainBitmap == null && tempPaths.size == 1) {
            val saveFile = createPicturesFile()
            FileUtils.copyFile(File(tempPaths[0]), saveFile)
            showSavedMessage(saveFile)
            if (share) ShareUtils.shareFile(this, "分享", saveFile)
            return
        }

        if (mainBitmap == null) {
            ToastUtils.show("请选择背景")
            return
        }

        loadDialog.show()
        loadDialog.setMessage("保存中...")
        MyApplication.getInstance().executor.execute {
            val matrix = binding.ivMain.imageViewMatrix
            // Copying to a mutable ARGB_8888 bitmap lets the Canvas draw onto it.
            val resultBitmap = Bitmap.createBitmap(mainBitmap!!).copy(Bitmap.Config.ARGB_8888, true)
            val canvas = Canvas(resultBitmap)
            val originMatrixValues = FloatArray(9)
            matrix.getValues(originMatrixValues)

            //将贴纸矩阵从视图坐标转换到背景图坐标
            val inverseMatrixValues = Matrix3(originMatrixValues).inverseMatrix().values
            // The inverse maps view coordinates back to background pixels. Example: for a
            // background shown at scale 0.5 with x offset 100, the inverse subtracts 100 and
            // scales by 2, so a sticker at view x=150 lands at pixel 100.
            val newMatrix = Matrix().also { mtx -> mtx.setValues(inverseMatrixValues) }

            addItems.forEach { (_, imItem) ->
                imItem.matrix.postConcat(newMatrix)
                canvas.drawBitmap(imItem.bitmap, imItem.matrix, null)
            }
            val saveFile = createPicturesFile()
            // PNG is lossless, so the quality argument has no effect on the output.
            BitmapUtil.saveBitmap(resultBitmap, saveFile, 90, Bitmap.CompressFormat.PNG)
            showSavedMessage(saveFile)
            // The flattened result replaces the stickers and the editing buttons are hidden.
            // Setting savePath here lets back exit directly and lets share reuse the file.
            runOnUiThread {
                loadDialog.dismiss()
                binding.ivSticker.clear()
                binding.ivMain.setImageBitmap(resultBitmap)
                binding.ivMain.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN)
                binding.btnSave.visibility = View.INVISIBLE
                binding.btnMatting.visibility = View.INVISIBLE
                binding.btnBackground.visibility = View.INVISIBLE
                savePath = saveFile.absolutePath
                if (share) ShareUtils.shareFile(this, "分享", saveFile)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        instlAd?.destroy()
        EventBus.getDefault().unregister(this)
        // These are the input paths handed to startMatting, so whatever files they point to are
        // removed.
        tempPaths.forEach {
            File(it).delete()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(action: String) {
        when (action) {
            "cn.torvevan.animcamera.ACTION_ON_CANCEL_PAY" -> {
                payCanceled = true
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs only for non-VIP users after a cancelled payment, and only when no interstitial
        // request is in flight.
        if (!AppUtils.isVip() && payCanceled && !instlAdShow) {
            payCanceled = false
            backShouldAct = false
            showInstlAd()
        }
    }

    private fun showInstlAd() {
        instlAdShow = true
        // The interstitial's state callbacks are passed to AdHelper below.
        AdHelper.loadAndShowInstlAd(this, true,
                true,
                false,
                2000, { adBean ->
            instlAd = adBean.ad
            instlAdShow = false
        }, object : AdStateListener {

            override fun onShow() {
                backShouldAct = true
            }

            override fun onClicked() {
                backShouldAct = true
            }

            override fun onDismiss() {
                backShouldAct = true
                instlAd?.destroy()
                // When the remote config enables a trial, isSdkReady is set. showAdOrVipDialog
                // needs that flag before it offers the ad option.
                if (AppUtils.getAppConfig()?.showTrial == true) {
                    MyApplication.getInstance().isSdkReady = true
                    ToastUtils.show("已获得免费试用资格")
                }
            }

            override fun onLoadFail() {
                backShouldAct = true
            }

        })
    }

    internal fun setBackground(inputStream: InputStream) {
        // Any exception, or a null result from decodeStream, leaves read null, which clears both
        // mainBitmap and the displayed image.
        val read = runCatching {
            BitmapFactory.decodeStream(inputStream).also {
                inputStream.close()
            }
        }.getOrNull()
        mainBitmap = read
        binding.ivMain.setImageBitmap(read)
        binding.ivMain.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN)
    }

    /**
     * Files are named by the current millisecond and placed in an app-named folder under Pictures.
     * The folder is created if it is missing.
     */
    private fun createPicturesFile(): File {
        val fileName = System.currentTimeMillis().toString() + ".png"
        val createFile = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "${AppUtils.getAppName()}/${fileName}")
        if (!createFile.parentFile!!.exists()) {
            createFile.parentFile!!.mkdirs()
        }
        return createFile
    }

    private fun pickImage(callback: (LocalMedia) -> Unit) {
        // The chain ends by registering ImagePickCallback, which wraps the given callback.
        a0.a(this)
                .k(com.luck.picture.lib.config.b_2.A())
                .v1(com.luck.picture.lib.style.b_2.b())
                .b1(1)
                .G(PickerImageEngine.create())
                .C(ImagePickCallback(callback))
    }

    class ImagePickCallback(private val callback: (imageLocalMedia: LocalMedia) -> Unit) : m<LocalMedia> {
        /**
         * Only the first picked item is forwarded. An empty result does nothing, and so does
         * cancelling.
         */
        override fun a(result: List<LocalMedia?>) {
            if (result.isNotEmpty()) {
                callback.invoke(result[0]!!)
            }
        }

        override fun onCancel() {
        }
    }

    private fun showAdOrVipDialog(isShare: Boolean) {
        // If ads cannot show or isSdkReady is false, the user goes straight to the VIP page.
        // Otherwise they choose between watching an ad and buying VIP.
        if (!MKMP.getInstance().canAdShow() || !MyApplication.getInstance().isSdkReady) {
            Navigator.openVipPage(this)
            return
        }
        AlertDialogBuilder(this)
                .setTitle("温馨提示")
                .setMessage("推荐开通会员可免广告。" +
                        "\n当然您也可以看广告获取一次生成机会。")
                .setNegativeButton("看广告") { loadRewardVideoAd(isShare) }
                .setPositiveButton("开通会员") { buyVip() }
                .show()
    }

    private fun loadRewardVideoAd(isShare: Boolean) {
        AdHelper.loadAndShowRewardVideoAd(this,
                RewardAdHandler(this),
                true,
                false,
                ) { isFail ->
            if (isFail) {
                AlertDialogBuilder(this)
                        .setMessage("需要看完广告才能保存图片")
                        .setPositiveButton("确定", null)
                        .show()
            } else {
                saveImage(isShare)
            }
        }
    }

    private fun buyVip() {
        Navigator.openVipPage(this)
    }
}
