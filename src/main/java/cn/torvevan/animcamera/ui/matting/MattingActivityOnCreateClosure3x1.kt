package cn.torvevan.animcamera.ui.matting

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import cn.torvevan.animcamera.ui.crop.CropActivity
import com.luck.picture.lib.entity.LocalMedia

// Sends the picked image to the crop screen and waits for its result.
internal class MattingActivityOnCreateClosure3x1(private val launcher: ActivityResultLauncher<Intent>,
                          private val activity: MattingActivity) : (LocalMedia) -> Unit {
    override fun invoke(media: LocalMedia) {
        launcher.launch(Intent(activity, CropActivity::class.java).apply {
            putExtra("image_path", media.w())
            putExtra("for_result", true)
        })
    }
}
