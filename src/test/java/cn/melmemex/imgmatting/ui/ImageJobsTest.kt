package cn.melmemex.imgmatting.ui

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.RectF
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import cn.melmemex.imgmatting.R
import cn.melmemex.imgmatting.TestApp.Companion.bindingOf
import cn.melmemex.imgmatting.TestApp.Companion.nextScreen
import cn.melmemex.imgmatting.TestApp.Companion.shownDialog
import cn.melmemex.imgmatting.TestApp.Companion.signIn
import cn.melmemex.imgmatting.TestApp.Companion.start
import cn.melmemex.imgmatting.TestApp.Companion.waitFor
import cn.melmemex.imgmatting.databinding.AnimActivityBinding
import cn.melmemex.imgmatting.databinding.BgRecyclerFragmentBinding
import cn.melmemex.imgmatting.databinding.CameraActivityBinding
import cn.melmemex.imgmatting.databinding.CropActivityBinding
import cn.melmemex.imgmatting.databinding.HomeFragmentBinding
import cn.melmemex.imgmatting.databinding.MainActivityBinding
import cn.melmemex.imgmatting.databinding.MattingActivityBinding
import cn.melmemex.imgmatting.ui.crop.CropActivity
import cn.melmemex.imgmatting.ui.main.MainActivity
import cn.melmemex.imgmatting.ui.matting.MattingActivity
import cn.melmemex.imgmatting.ui.pay.PayActivity
import cn.melmemex.imgmatting.util.ImageMediaHelper
import galbedex.lib.utils.AppUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The image jobs through the app's own screens: pick, crop, cut out, backgrounds, camera, cartoon, save and share.
 */
@RunWith(RobolectricTestRunner::class)
class ImageJobsTest {
    /**
     * The system's media store as the screens use it: each row inserted is a file under external storage, at
     * the row's relative path and display name, read and written through the content resolver.
     */
    class MediaStoreStandIn : ContentProvider() {
        private var rows = 0L

        override fun onCreate() = true

        override fun insert(uri: Uri, values: ContentValues?): Uri? {
            if (full) return null
            val folder = File(Environment.getExternalStorageDirectory(), values!!.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
            folder.mkdirs()
            val file = File(folder, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
            val row = ContentUris.withAppendedId(uri, ++rows)
            val resolver = shadowOf(context!!.contentResolver)
            resolver.registerOutputStreamSupplier(row) { FileOutputStream(file) }
            resolver.registerInputStreamSupplier(row) { FileInputStream(file) }
            return row
        }

        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor? = null
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0

        companion object {
            /** A store that takes no new picture, as one without room or permission. */
            var full = false
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // the shared folders (Pictures, ...) in the external storage, as on a device
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        Robolectric.setupContentProvider(MediaStoreStandIn::class.java, MediaStore.AUTHORITY)
        MediaStoreStandIn.full = false
        var config = false
        ImageMediaHelper.loadAppConfig { config = true }
        waitFor { config.takeIf { it } }
        // ActivityNavigator opens one screen of a class per 600 ms: the previous test's screens are that far back
        Thread.sleep(600)
    }

    @After
    fun logOut() {
        AppUtils.clearLoginRespData()
    }

    /** A figure (head and body) on a plain background, or the background alone, as a PNG in the cache folder. */
    private fun picture(withFigure: Boolean = true): File {
        val w = 120
        val h = 160
        val px = IntArray(w * h) { i ->
            val x = i % w
            val y = i / w
            val head = (x - 60) * (x - 60) + (y - 50) * (y - 50) < 18 * 18
            val body = x in 35..84 && y in 68..149
            if (withFigure && (head || body)) FIGURE else BACKGROUND
        }
        val file = File.createTempFile("picture", ".png", app.cacheDir)
        file.outputStream().use { Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** The activity the screen started for a result (the picker, the camera), answered with the given result. */
    private fun answer(activity: Activity, resultCode: Int, data: Intent?): Intent {
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        shadowOf(activity).clearNextStartedActivities()
        shadowOf(activity).receiveResult(request, resultCode, data)
        return request
    }

    private fun latestDialog(): AlertDialog = ShadowDialog.getLatestDialog() as AlertDialog

    /** The crop screen as a device shows it: up before the picked photo's bytes come in. */
    private fun startCrop(intent: Intent = Intent()): CropActivity {
        val photo = Uri.fromFile(picture())
        val shown = CountDownLatch(1)
        shadowOf(app.contentResolver).registerInputStreamSupplier(photo) {
            shown.await(20, TimeUnit.SECONDS)
            FileInputStream(photo.path)
        }
        return start(CropActivity::class.java, intent.putExtra("image_uri", photo)).also { shown.countDown() }
    }

    @Test
    fun cropAtEachRatioWritesThePngAndGoesOnToTheCutOut() {
        val crop = startCrop()
        val binding = bindingOf<CropActivityBinding>(crop)
        waitFor { binding.cropImage.cropRect.takeUnless { it.isEmpty } }
        val image = binding.mainImage.bitmapRect
        assertEquals(image, binding.cropImage.cropRect)
        val ratios = listOf(binding.ratioOneButton to 1f, binding.ratioTwoButton to 4f / 3f,
            binding.ratioThreeButton to 9f / 16f, binding.ratioFourButton to 2f)
        for ((button, ratio) in ratios) {
            button.performClick()
            shadowOf(crop.mainLooper).idle()
            val rect = binding.cropImage.cropRect
            assertEquals(ratio, rect.width() / rect.height(), 0.01f)
        }
        binding.ratioZeroButton.performClick()
        shadowOf(crop.mainLooper).idle()
        assertEquals(image, binding.cropImage.cropRect)

        binding.ratioTwoButton.performClick()
        binding.generateLayout.performClick()
        val next = waitFor { shadowOf(crop).nextStartedActivity }
        assertEquals(MattingActivity::class.java.name, next.component!!.className)
        val png = BitmapFactory.decodeFile(next.getStringExtra("matting_image_path"))
        assertEquals(4f / 3f, png.width.toFloat() / png.height, 0.03f)
        assertTrue(crop.isFinishing)
    }

    /** A tap before the photo is in does nothing; a crop box reaching past the photo's edge crops up to the edge. */
    @Test
    fun cropWaitsForThePhotoAndKeepsTheBoxOnIt() {
        ShadowDialog.reset()
        val crop = startCrop()
        val binding = bindingOf<CropActivityBinding>(crop)
        binding.generateLayout.performClick()
        assertEquals(null, shownDialog())
        waitFor { binding.cropImage.cropRect.takeUnless { it.isEmpty } }
        binding.cropImage.setCropRect(RectF(binding.mainImage.bitmapRect).apply { inset(-4f, -4f) })
        binding.generateLayout.performClick()
        val png = BitmapFactory.decodeFile(nextScreen(crop).getStringExtra("matting_image_path"))
        assertEquals(120, png.width)
    }

    @Test
    fun cropReturnsThePngToACallerThatAskedForIt() {
        val crop = startCrop(Intent().putExtra("for_result", true))
        val binding = bindingOf<CropActivityBinding>(crop)
        waitFor { binding.cropImage.cropRect.takeUnless { it.isEmpty } }
        binding.ratioOneButton.performClick()
        binding.generateLayout.performClick()
        waitFor { crop.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(crop).resultCode)
        val png = BitmapFactory.decodeFile(shadowOf(crop).resultIntent.getStringExtra("matting_image_path"))
        assertEquals(png.width, png.height)
        assertEquals(null, shadowOf(crop).nextStartedActivity)
    }

    @Test
    fun cameraTakesAPhotoThenGoesOnToTheCutOutOrTheCartoon() {
        val camera = start(CameraActivity::class.java)
        val binding = bindingOf<CameraActivityBinding>(camera)
        val capture = shadowOf(camera).peekNextStartedActivityForResult().intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        val photo = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        // the camera writes the photo where it was told
        app.contentResolver.openOutputStream(photo)!!.use { out -> picture().inputStream().use { it.copyTo(out) } }
        answer(camera, Activity.RESULT_OK, null)
        waitFor { binding.image.drawable }
        assertEquals(View.VISIBLE, binding.mattingText.visibility)
        assertEquals(View.VISIBLE, binding.generateAnimText.visibility)

        binding.generateAnimText.performClick()
        val anim = shadowOf(camera).nextStartedActivity
        assertEquals(AnimActivity::class.java.name, anim.component!!.className)
        assertEquals(photo, anim.getParcelableExtra("image_uri", Uri::class.java))

        binding.mattingText.performClick()
        // the consent to use the face in the photo comes first
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(camera.mainLooper).idle()
        val crop = shadowOf(camera).nextStartedActivity
        assertEquals(CropActivity::class.java.name, crop.component!!.className)
        assertEquals(photo, crop.getParcelableExtra("image_uri", Uri::class.java))

        // turned while the camera is open, then again with the photo shown: the screen keeps to that photo
        val turned = Robolectric.buildActivity(CameraActivity::class.java, Intent(app, CameraActivity::class.java)).setup()
        val request = shadowOf(turned.get()).nextStartedActivityForResult.intent
        shadowOf(turned.get()).clearNextStartedActivities()
        turned.recreate()
        assertEquals(null, shadowOf(turned.get()).nextStartedActivityForResult)
        val taken = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        app.contentResolver.openOutputStream(taken)!!.use { out -> picture().inputStream().use { it.copyTo(out) } }
        shadowOf(turned.get()).receiveResult(request, Activity.RESULT_OK, null)
        turned.recreate()
        val shown = bindingOf<CameraActivityBinding>(turned.get())
        waitFor { shown.image.drawable }
        assertEquals(View.VISIBLE, shown.generateAnimText.visibility)

        // backing out of the camera closes the screen
        val cancelled = start(CameraActivity::class.java)
        answer(cancelled, Activity.RESULT_CANCELED, null)
        assertTrue(cancelled.isFinishing)
    }

    /** The pictures folder the screens save to. */
    private fun savedPictures(): List<File> =
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), AppUtils.getAppName())
            .listFiles()?.toList() ?: emptyList()

    private fun startMatting(withFigure: Boolean = true): Pair<MattingActivity, MattingActivityBinding> {
        val intent = Intent().putExtra("matting_image_path", picture(withFigure).path).putExtra("bg_image_path", "bg/bg_1.png")
        val matting = start(MattingActivity::class.java, intent)
        return matting to bindingOf(matting)
    }

    @Test
    fun cutOutPutsThePersonOverTheBackgroundAndAVipSavesAndShares() {
        signIn(VIP)
        val (matting, binding) = startMatting()
        val person = waitFor { binding.stickerView.bank.values.firstOrNull() }.bitmap
        assertEquals(FIGURE, person.getPixel(60, 50))
        assertEquals(0, Color.alpha(person.getPixel(5, 5)))
        assertEquals(90, binding.mainImage.drawable.intrinsicWidth)

        // another background from the picker
        binding.selectBgLayout.performClick()
        val chosen = File.createTempFile("background", ".png", app.cacheDir)
        chosen.outputStream().use { Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertEquals(MediaStore.ACTION_PICK_IMAGES, answer(matting, Activity.RESULT_OK, Intent().setData(Uri.fromFile(chosen))).action)
        assertEquals(100, binding.mainImage.drawable.intrinsicWidth)

        // another person: picked, cropped for this screen, cut out
        binding.selectMLayout.performClick()
        answer(matting, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture())))
        val cropped = picture()
        val crop = answer(matting, Activity.RESULT_OK, Intent().putExtra("matting_image_path", cropped.path))
        assertEquals(CropActivity::class.java.name, crop.component!!.className)
        assertTrue(crop.getBooleanExtra("for_result", false))
        waitFor { binding.stickerView.bank.values.takeIf { it.size == 2 } }

        binding.shareLayout.performClick()
        val share = waitFor { shadowOf(matting).nextStartedActivity }
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        val send = share.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val saved = savedPictures().single()
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java).toString().endsWith(saved.name))
        val png = BitmapFactory.decodeFile(saved.path)
        assertEquals(100, png.width)
        assertEquals(View.INVISIBLE, binding.saveLayout.visibility)
    }

    /** A save that the media store refuses leaves the layers where they are shown, so a second try saves the same picture. */
    @Test
    fun cutOutThatCannotBeSavedKeepsItsLayers() {
        signIn(VIP)
        val (_, binding) = startMatting()
        val layer = waitFor { binding.stickerView.bank.values.firstOrNull() }
        val shown = Matrix(layer.matrix)
        MediaStoreStandIn.full = true
        binding.saveLayout.performClick()
        waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it.contains("没有存储权限") } }
        assertEquals(shown, layer.matrix)
    }

    /** Not VIP: the save offers the pay screen or a reward ad; with no ad fill, the ad's load-failed path saves. */
    @Test
    fun cutOutForANonVipOffersPayOrAnAdAndWithNoAdFillSaves() {
        signIn(NOT_VIP)
        val (matting, binding) = startMatting()
        waitFor { binding.stickerView.bank.values.firstOrNull() }
        binding.saveLayout.performClick()
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(matting.mainLooper).idle()
        assertEquals(PayActivity::class.java.name, shadowOf(matting).nextStartedActivity.component!!.className)
        assertTrue(savedPictures().isEmpty())

        binding.saveLayout.performClick()
        latestDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        waitFor { savedPictures().singleOrNull() }
        waitFor { (binding.saveLayout.visibility == View.INVISIBLE).takeIf { it } }
    }

    @Test
    fun cutOutFindsNoPersonOnAPlainPicture() {
        val (_, binding) = startMatting(withFigure = false)
        waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it.contains("人像") } }
        assertTrue(ShadowToast.shownToastCount() == 2 && ShadowToast.showedToast("未检测到人脸"))
        assertTrue(binding.stickerView.bank.isEmpty())
    }

    private fun startCartoon(): Pair<AnimActivity, AnimActivityBinding> {
        val anim = start(AnimActivity::class.java, Intent().putExtra("image_uri", Uri.fromFile(picture())))
        val binding = bindingOf<AnimActivityBinding>(anim)
        waitFor { (binding.saveText.visibility == View.VISIBLE).takeIf { it } }
        return anim to binding
    }

    @Test
    fun cartoonConvertsThePhotoAndAVipSavesIt() {
        signIn(VIP)
        val (_, binding) = startCartoon()
        assertEquals(512, binding.image.drawable.intrinsicWidth)
        binding.saveText.performClick()
        val saved = waitFor { savedPictures().singleOrNull()?.takeIf { it.length() > 0 } }
        assertTrue(saved.name.endsWith(".jpg"))
        assertEquals(512, BitmapFactory.decodeFile(saved.path).width)
    }

    @Test
    fun cartoonForANonVipOffersPayOrAnAdAndWithNoAdFillSaves() {
        signIn(NOT_VIP)
        val (anim, binding) = startCartoon()
        binding.saveText.performClick()
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(anim.mainLooper).idle()
        assertEquals(PayActivity::class.java.name, shadowOf(anim).nextStartedActivity.component!!.className)

        binding.saveText.performClick()
        latestDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        waitFor { savedPictures().singleOrNull()?.takeIf { it.length() > 0 } }
    }

    /** The main screen, which the app opens for a signed-in user. */
    private fun startMain(phone: String = NOT_VIP): MainActivity {
        signIn(phone)
        return start(MainActivity::class.java)
    }

    private fun showTab(main: MainActivity, tab: Int) {
        val tabs = bindingOf<MainActivityBinding>(main)
        listOf(tabs.homeTab, tabs.middleTab, tabs.mineTab)[tab].performClick()
        shadowOf(main.mainLooper).idle()
    }

    @Test
    fun homePicksAPhotoForTheCropOrTheCartoonAndOpensTheCamera() {
        // a tall screen, where the home screen asks for its feed ad (no fill here: the ad space stays hidden)
        RuntimeEnvironment.setQualifiers("w360dp-h800dp")
        val main = startMain()
        val home = main.supportFragmentManager.findFragmentByTag("Home")!!
        val binding = DataBindingUtil.getBinding<HomeFragmentBinding>(home.requireView())!!
        val photo = Uri.fromFile(picture())
        for ((button, screen) in listOf(binding.btnMatting to CropActivity::class.java, binding.btnAnim to AnimActivity::class.java)) {
            button.performClick()
            assertEquals(MediaStore.ACTION_PICK_IMAGES, answer(main, Activity.RESULT_OK, Intent().setData(photo)).action)
            val next = shadowOf(main).nextStartedActivity
            assertEquals(screen.name, next.component!!.className)
            assertEquals(photo, next.getParcelableExtra("image_uri", Uri::class.java))
        }
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        binding.btnCamera.performClick()
        assertEquals(CameraActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        shadowOf(main.mainLooper).idleFor(Duration.ofSeconds(1))
        assertEquals(View.GONE, binding.adContainer.visibility)
    }

    @Test
    fun homeShowsAVipTheExpiryAndThePostponeButton() {
        val main = startMain(VIP)
        val binding = DataBindingUtil.getBinding<HomeFragmentBinding>(main.supportFragmentManager.findFragmentByTag("Home")!!.requireView())!!
        assertEquals(View.VISIBLE, binding.tvVipExpires.visibility)
        assertEquals("VIP于" + AppUtils.getVipExpiresText("yyyy年M月d日H:mm") + "到期", binding.tvVipExpires.text.toString())
        binding.btnPostponeVip.performClick()
        assertTrue(latestDialog().findViewById<TextView>(android.R.id.message)!!.text.contains("VIP延期"))

        AppUtils.clearLoginRespData()
        showTab(main, 1)
        showTab(main, 0)
        shadowOf(main.mainLooper).idleFor(Duration.ofMillis(100))
        assertEquals(View.GONE, binding.tvVipExpires.visibility)
        assertEquals(View.GONE, binding.btnPostponeVip.visibility)
    }

    @Test
    fun backgroundsListTheAssetsAndATapOpensTheCutOutWithIt() {
        val main = startMain()
        showTab(main, 1)
        val fragment = main.supportFragmentManager.findFragmentByTag("Background")!!
        val binding = DataBindingUtil.getBinding<BgRecyclerFragmentBinding>(fragment.requireView())!!
        val names = app.assets.list("bg")!!
        assertTrue(names.size > 1)
        assertEquals(names.size, binding.recyclerView.adapter!!.itemCount)
        val item = waitFor { binding.recyclerView.findViewHolderForAdapterPosition(1) }.itemView
        waitFor { item.findViewById<ImageView>(R.id.iv).drawable }
        item.performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(MattingActivity::class.java.name, next.component!!.className)
        assertEquals("bg/" + names[1], next.getStringExtra("bg_image_path"))
    }

    companion object {
        private const val NOT_VIP = "13800000001"
        private const val VIP = "13800000002"
        private const val BACKGROUND = 0xFFE4EAF0.toInt()
        private const val FIGURE = 0xFFB03A2E.toInt()
    }
}

