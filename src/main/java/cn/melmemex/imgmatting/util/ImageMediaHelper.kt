/*
 * Holds a process-wide cached AppConfig alongside image and UI helpers for the matting screens.
 * The cache is filled through ConfigCallback after a background request that first waits for a geo
 * or IP city to become known. hasPremiumAccess decides which account checks count by whether that
 * cache is set. addWatermark returns a new bitmap tiled with rotated, semi-transparent text.
 * openImageOutputStream gives a stream into the shared Pictures folder, using MediaStore on
 * Android 10 and later and a direct file before that. The remaining methods are small independent
 * utilities for dialogs, clipboard, MIME types and phone masking.
 */
package cn.melmemex.imgmatting.util

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.TypedValue
import android.webkit.MimeTypeMap

import androidx.appcompat.app.AlertDialog
import androidx.core.graphics.createBitmap

import cn.melmemex.imgmatting.MyApplication
import cn.wandersnail.commons.util.ToastUtils

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

import kotlin.math.sqrt

import galbedex.lib.MKMP
import galbedex.lib.entity.AppConfig
import galbedex.lib.utils.AppUtils

object ImageMediaHelper {
    /**
     * Written by setAppConfig from ConfigCallback on a successful response and null until then,
     * which changes what hasPremiumAccess checks.
     */
    private var appConfig: AppConfig? = null

    fun setAppConfig(config: AppConfig) {
        appConfig = config
    }

    fun loadAppConfig(callback: ((AppConfig?) -> Unit)? = null) {
        var pending = callback
        val cached = appConfig
        // A cached config is handed over at once and pending is cleared, so the request below
        // still refreshes the cache but the callback is not invoked a second time.
        if (cached != null) {
            callback?.invoke(cached)
            pending = null
        }
        // The wait loop sleeps, so it runs on the application executor instead of the caller's
        // thread.
        MyApplication.Companion
            .getInstance()
            .getExecutor()
            .execute {
                loadConfigAfterLocation(pending)
            }
    }

    // Waits up to 5 seconds for a known city before requesting the config
    private fun loadConfigAfterLocation(
        callback: ((AppConfig?) -> Unit)?
    ) {
        val start = System.currentTimeMillis()

        // Polls every 100 ms, about 50 checks in all; either a geo city or an IP city is enough to
        // send the request, after which ConfigCallback caches the result and calls back.
        while (System.currentTimeMillis() - start < 5000) {
            val city = AppUtils.getCurrentGeoCity()

            if (!city.isNullOrEmpty() || !AppUtils.getCurrentIpCity().isNullOrEmpty()) {
                MKMP
                    .getInstance()
                    .api()
                    .getAppConfig(ConfigCallback(callback))
                return
            }

            try { Thread.sleep(100) } catch (_: Throwable) { }
        }

        // Reached only when neither city appeared within the window, so no request is made and the
        // callback receives null.
        callback?.invoke(null)
    }

    /**
     * Shows a consent notice about using face features of the supplied portrait; only the positive
     * button runs agreeCallback, and the negative button just closes the dialog.
     */
    fun showAgreementDialog(activity: Activity, agreeCallback: () -> Unit) {
        AlertDialog.Builder(activity)
            .setTitle("须知")
            .setMessage("请确保您提供的人像图片已获得本人授权同意，本次操作需要获取您提供的人像图片中的面部特征用于将人像从图片中抠出来，是否同意APP使用上述信息进行此次操作？")
            .setPositiveButton("同意") {
                    dialogInterface: DialogInterface, which: Int ->
                invokeCallback(agreeCallback, dialogInterface, which)
            }
            .setNegativeButton("拒绝", null)
            .show()
    }

    fun copyToClipboard(context: Context, label: String, text: String?, hintText: String) {
        // A null text returns before any clipboard write or toast; if the service cannot be cast,
        // the toast still shows even though nothing was copied.
        text ?: return
        val clipboardManager = context.applicationContext.getSystemService(
            Context.CLIPBOARD_SERVICE
        ) as? ClipboardManager
        val clipData = ClipData.newPlainText(label, text)
        clipboardManager?.setPrimaryClip(clipData)
        ToastUtils.showShort(hintText)
    }

    fun addWatermark(
        context: Context,
        bitmap: Bitmap,
        markText: String,
        textColor: Int,
        isCopyEnable: Boolean
    ): Bitmap? {
        val textSize: Float
        val space: Float
        // Copy-enabled images get small, tight marks (18 sp text, 25 dp gap); otherwise the marks
        // are three times larger and further apart.
        if (isCopyEnable) {
            textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                18f,
                context.resources.displayMetrics
            )
            space = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                25f,
                context.resources.displayMetrics
            )
        } else {
            textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                54f,
                context.resources.displayMetrics
            )
            space = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                75f,
                context.resources.displayMetrics
            )
        }
        val bgWidth = bitmap.width
        val bgHeight = bitmap.height
        // Diagonal of a square built on the longer side, so the rotated grid covers the whole
        // image; for 300x200 it is sqrt(180000), truncated to 424.
        val diagonal: Int = if (bgWidth > bgHeight) {
            (sqrt((bgWidth * bgWidth * 2).toDouble())).toInt()
        } else {
            (sqrt((bgHeight * bgHeight * 2).toDouble())).toInt()
        }
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        val bounds = Rect()
        paint.textSize = textSize
        paint.getTextBounds(markText, 0, markText.length, bounds)
        val textWidth = bounds.width()
        val textHeight = bounds.height()
        // Text is drawn onto a fresh bitmap of the same size, leaving the source bitmap unchanged.
        val mutableBitmap = createBitmap(bgWidth, bgHeight)
        try {
            val mCanvas = Canvas(mutableBitmap)
            val localRect1 = Rect(0, 0, bitmap.width, bitmap.height)
            val localRect2 = Rect(0, 0, bgWidth, bgHeight)
            val localPaint = Paint()
            localPaint.isDither = true
            localPaint.isFilterBitmap = true
            mCanvas.drawBitmap(bitmap, localRect1, localRect2, localPaint)
            mCanvas.drawColor(Color.TRANSPARENT)
            paint.color = textColor
            // 127 out of 255 makes the text about half transparent.
            paint.alpha = 127
            paint.isDither = true
            paint.isFilterBitmap = true
            if (bgWidth > bgHeight) {
                // Shifts the origin by side minus diagonal, adjusted by the gap, so that after the
                // -45 degree rotation a grid starting at 0,0 spans the image; for 300x200 the x
                // shift is -124 minus space.
                mCanvas.translate(bgWidth - diagonal - space, diagonal - bgWidth + space)
            } else {
                mCanvas.translate(bgHeight - diagonal - space, diagonal - bgHeight + space)
            }
            mCanvas.rotate(-45f)
            var x = 0
            while (x <= diagonal) {
                var y = 0
                var m = 0
                while (y <= diagonal) {
                    // Odd rows are offset by half a text width, giving a staggered brick pattern.
                    if (m % 2 == 0) {
                        mCanvas.drawText(markText, x.toFloat(), y.toFloat(), paint)
                    } else {
                        mCanvas.drawText(markText, (textWidth / 2 + x).toFloat(), y.toFloat(), paint)
                    }
                    y += (textHeight + space).toInt()
                    m++
                }
                x += (textWidth + space).toInt()
            }
            mCanvas.save()
        } catch (e: OutOfMemoryError) {
            if (!mutableBitmap.isRecycled) {
                mutableBitmap.recycle()
            }
            return null
        }
        return mutableBitmap
    }

    private fun invokeCallback(
        callback: () -> Unit,
        dialog: DialogInterface,
        which: Int
    ) {
        callback.invoke()
    }

    fun getMimeType(filename: String): String {
        // For example, photo.png maps to image/png, and an extension the map does not know falls
        // back to application/octet-stream.
        val fileExtension = MimeTypeMap.getFileExtensionFromUrl(filename) ?: return "application/octet-stream"
        val typeFromExtension = MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension(fileExtension)
        return if (typeFromExtension == null) "application/octet-stream"
        else typeFromExtension
    }

    fun maskPhoneNumber(phoneNumber: String?): String {
        // Null or input shorter than 11 characters gives an empty string; otherwise characters 3
        // to 6 are masked, so 12345678901 becomes 123****8901, and longer input keeps everything
        // from index 7 on.
        if (phoneNumber.orEmpty().length < 11) {
            return ""
        }

        val prefix = phoneNumber!!.substring(0, 3)
        val suffix = phoneNumber.substring(7)

        return "$prefix****$suffix"
    }

    fun hasPremiumAccess(): Boolean {
        val cached = appConfig
        // With a config loaded, either the charge flag or VIP grants access; before loading, only
        // VIP counts.
        if (cached != null) {
            return AppUtils.isCharge() || AppUtils.isVip()
        }
        return AppUtils.isVip()
    }

    fun isPastTrialPeriod(thresholdMillis: Long): Boolean {
        val firstRunTime = MKMP.getInstance().appFirstRunTimestamp()
        // A first-run time of zero or less never counts as past the trial; with a threshold of
        // 86400000 and a first run two days ago, the result is true.
        return firstRunTime > 0 &&
                System.currentTimeMillis() - firstRunTime > thresholdMillis
    }

    fun openImageOutputStream(
        context: Context,
        directory: String,
        fileName: String
    ): OutputStream? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // Android 10 and later insert a MediaStore row under Pictures/app name, plus the directory
        // if one is given, and open a stream on it; a failed insert yields null.
        val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val relativeLocation = if (directory.isEmpty()) {
            "${Environment.DIRECTORY_PICTURES}/${AppUtils.getAppName()}"
        } else {
            "${Environment.DIRECTORY_PICTURES}/${AppUtils.getAppName()}/$directory"
        }
        val resolver = context.contentResolver
        val values = ContentValues().apply {
            put(MediaStore.Images.ImageColumns.DISPLAY_NAME, fileName)
            put(MediaStore.Images.ImageColumns.RELATIVE_PATH, relativeLocation)
            put(MediaStore.Images.ImageColumns.MIME_TYPE, getMimeType(fileName))
        }

        val item = resolver.insert(collection, values)
        if (item != null) {
            resolver.openOutputStream(item)
        } else {
            null
        }
    } else {
        // Older versions write directly into the public Pictures folder with the same layout,
        // creating missing parent folders first; the caller owns and must close the returned
        // stream.
        val legacyFile = if (directory.isEmpty()) {
             File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                 "${AppUtils.getAppName()}/$fileName"
             )
        } else {
             File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                 "${AppUtils.getAppName()}/$directory/$fileName"
             )
        }
        if (!legacyFile.parentFile!!.exists()) {
            legacyFile.parentFile!!.mkdirs()
        }
        FileOutputStream(legacyFile)
    }
}
