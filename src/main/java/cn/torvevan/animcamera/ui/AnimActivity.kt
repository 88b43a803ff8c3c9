/*
 * Shows a picture passed in the "image_path" extra and runs it through ImageHandler.convert2D to
 * make an anime-style result, which the user can save as a JPEG under the public Pictures
 * directory. onCreate decodes the source into originalBitmap and starts the conversion at once.
 * The conversion callback fills resultBitmap, which saveImage later reads. When
 * AppUtils.isCharge() is true and the user is not VIP, saving first goes through a pay dialog that
 * offers a rewarded ad or the VIP screen. A cancel-pay event from EventBus sets cancelPayPending,
 * and the next onResume turns it into an interstitial ad, during which backEnabled blocks the back
 * key.
 */
package cn.torvevan.animcamera.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.view.WindowManager

import b.c.a.e.h0
import b.c.a.e.w

import cn.torvevan.animcamera.MyApplication
import cn.torvevan.animcamera.databinding.AnimActivityBinding
import cn.torvevan.animcamera.helper.Navigator
import cn.torvevan.animcamera.ui.dialog.AlertDialogBuilder
import cn.torvevan.animcamera.ui.dialog.LoadingDialog
import cn.torvevan.animcamera.ui.dialog.RewardAdHandler
import cn.melmemex.imgmatting.R

import com.bumptech.glide.Glide
import com.github.fendarel.ad.AdStateListener
import com.github.fendarel.ad.InstlAd
import com.brivania.cartoonportrait.handler.ImageHandler

import java.io.File
import java.io.FileInputStream

import galbedex.lib.MKMP
import galbedex.lib.helper.AdHelper
import galbedex.lib.ui.BaseSimpleBindingActivity
import galbedex.lib.utils.AppUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AnimActivity : BaseSimpleBindingActivity<AnimActivityBinding>() {
    private val loadDialog by lazy { LoadingDialog(this) }
    private var originalBitmap: Bitmap? = null
    private var resultBitmap: Bitmap? = null
    private val imageHandler: ImageHandler by lazy { ImageHandler.getInstance(this) }

    override fun getLayoutId(): Int {
        return R.layout.anim_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE keeps the window out of screenshots and non-secure displays, and is set only
        // when charging is on.
        if (AppUtils.isCharge()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        // The guard avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // The extra is required, so a missing "image_path" throws here before any view is wired.
        val path = intent.getStringExtra("image_path")!!
        binding.backImageView.setOnClickListener {
            onBackPressed()
        }
        Glide.with(this).load(path).into(binding.imageView)
        binding.saveTextView.setOnClickListener {
            if (!AppUtils.isVip() && AppUtils.isCharge()) {
                showPayDialog()
            } else {
                saveImage()
            }
        }
        // Decoding runs on the main thread, and decodeStream yields null for an undecodable file;
        // startConversion then only dismisses the dialog and returns.
        originalBitmap = FileInputStream(path).use { BitmapFactory.decodeStream(it) }
        loadDialog.setTitle("")
        startConversion()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The ad kept by the loader callback is destroyed, and the registration made in onCreate
        // is dropped so no later events reach this finished activity.
        interstitialAd?.destroy()
        EventBus.getDefault().unregister(this)
        originalBitmap?.apply {
            if (!isRecycled) {
                recycle()
            }
        }
    }

    // ==================== 保存图片 ====================
    private fun saveImage() {
        // Without a result (the conversion failed or is still running), nothing is written and no
        // message is shown.
        val animBitmap = resultBitmap ?: return
        val fileName = "${System.currentTimeMillis()}.jpg"
        val imgFile = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
            "${AppUtils.getAppName()}/$fileName"
        )
        // The child path is "appName/fileName", so this parent is the per-app folder under
        // Pictures, and it is created on demand.
        val dir = imgFile.parentFile!!
        if (!dir.exists()) dir.mkdirs()
        loadDialog.show()
        loadDialog.setTitle("保存中...")
        // The write runs on the application executor to keep it off the UI thread; the dialog
        // update and media scan are posted back with runOnUiThread.
        MyApplication.getInstance().executor.execute {
            w.v(animBitmap, imgFile, 100, Bitmap.CompressFormat.JPEG).also {
                runOnUiThread {
                    loadDialog.dismiss()
                    // Scanning registers the new file so gallery apps can list it.
                    MediaScannerConnection.scanFile(this, arrayOf(imgFile.absolutePath), arrayOf("image/jpg"), null)
                    h0.y("图片已保存至：手机存储/${Environment.DIRECTORY_PICTURES}/${AppUtils.getAppName()}/$fileName")
                }
            }
        }
    }

    // ==================== 取消支付后返回 → 插屏广告 ====================
    override fun onResume() {
        super.onResume()
        // This fires once per cancel event: the flag is cleared before the ad starts, and
        // adShowing prevents a second load while one is in flight.
        if (!AppUtils.isVip() && cancelPayPending && !adShowing) {
            cancelPayPending = false
            // The back key stays disabled until the ad listener reports a click, show, dismiss or
            // load failure.
            backEnabled = false
            showInterstitialAd()
        }
    }

    // ==================== 插屏广告 ====================
    private fun showInterstitialAd() {
        // The loaded-ad callback resets adShowing and keeps the ad so that onDismiss and onDestroy
        // can destroy it.
        adShowing = true

        AdHelper.loadAndShowInstlAd(
            this,
            true,
            true,
            false,
            2000,
            { interstitialAd = it.ad;adShowing = false },
            object : AdStateListener {
                override fun onClicked() {
                    backEnabled = true
                }

                override fun onDismiss() {
                    backEnabled = true
                    interstitialAd?.destroy()
                    // If the app config enables trials, dismissing the ad sets sdkReady, which is
                    // one of the two conditions showPayDialog checks before offering the
                    // rewarded-ad option.
                    if (AppUtils.getAppConfig()?.showTrial == true) {
                        MyApplication.getInstance().sdkReady = true
                        h0.y("已获得免费试用资格")
                    }
                }

                override fun onLoadFail() {
                    backEnabled = true
                }

                override fun onShow() {
                    backEnabled = true
                }
            },
        )
    }

    private var interstitialAd: InstlAd? = null

    // ==================== 重写返回键 ====================
    override fun onBackPressed() {
        // Swallows the back press while an interstitial is being set up.
        if (!backEnabled) return
        super.onBackPressed()
    }

    private var backEnabled = true
    private var adShowing = false
    private var cancelPayPending = false

    // 接收取消支付事件 → 标记待显示插屏
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(action: String) {
        // Events arrive as plain strings on the main thread, and only this action matters; any
        // other string is ignored.
        if (action == "cn.torvevan.animcamera.ACTION_ON_CANCEL_PAY") {
            cancelPayPending = true
        }
    }

    // ==================== 动漫转换 ====================
    private fun startConversion() {
        // Any earlier result is recycled before a new conversion replaces it.
        resultBitmap?.apply {
            if (!isRecycled) {
                recycle()
            }
        }
        // The save button stays hidden until a conversion succeeds.
        binding.saveTextView.visibility = View.GONE
        val bitmap = originalBitmap
        if (bitmap == null) {
            loadDialog.dismiss()
            return
        }
        loadDialog.setTitle("生成中...")
        loadDialog.show()
        // The callback's status selects the outcome: -1 is an image read failure, 0 means no face
        // was found, 1 is success with outputBitmap, and any other value is a generic failure; the
        // loading dialog is dismissed in every case.
        imageHandler.convert2D(bitmap, false) { status, outputBitmap ->
            when (status) {
                -1 -> h0.y("图像读取失败")
                0 -> h0.y("未检测到人脸")
                1 -> {
                    // This assumes status 1 always comes with a non-null bitmap and throws
                    // otherwise.
                    resultBitmap = outputBitmap!!
                    if (!AppUtils.isVip()) {
                        if (AppUtils.isCharge()) {
                        }
                    }
                    binding.imageView.setImageBitmap(outputBitmap)
                    binding.saveTextView.visibility = View.VISIBLE
                }

                else -> h0.y("生成失败")
            }
            loadDialog.dismiss()
        }
    }

    // ==================== 付费提示 ====================
    private fun showPayDialog() {
        // The rewarded-ad choice is offered only when the ad SDK allows ads and isSdkReady is set;
        // otherwise the user goes straight to the VIP screen.
        if (MKMP.getInstance().canAdShow() && MyApplication.getInstance().isSdkReady) {
            AlertDialogBuilder(this)
                .setTitle("温馨提示")
                .setMessage("推荐开通会员可免广告。\n当然您也可以看广告获取一次生成机会。")
                .setNegativeButton("看广告") {
                    AdHelper.loadAndShowRewardVideoAd(this, RewardAdHandler(this),
                        true, false)
                    {
                        // The reward callback's flag decides the path: true shows a dialog saying
                        // the ad must be watched to the end before saving, and false saves the
                        // image.
                        if (it) {
                            AlertDialogBuilder(this).setMessage("需要看完广告才能保存图片").setPositiveButton("确定", null).show()
                        } else {
                            saveImage()
                        }
                    }
                }.setPositiveButton("开通会员") { Navigator.openVip(this) }
                .show()
        } else {
            Navigator.openVip(this)
        }
    }
}
