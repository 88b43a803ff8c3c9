/*
 * Puts a window into immersive full-screen mode. On Android 11 and later it draws behind the
 * system bars and hides them through an insets controller. Without a controller, or on older
 * versions, it falls back to legacy systemUiVisibility flags. On Android 9 and later content may
 * also extend into display cutouts on the short edges.
 */
package galbedex.lib.utils

import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

object UIUtil {
    fun applyFullScreen(window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            // API 33 and later take the controller from WindowCompat, older versions from
            // ViewCompat. A null result from either sends control to applyLegacyFullScreen.
            if (Build.VERSION.SDK_INT >= 33) {
                WindowCompat.getInsetsController(window, window.decorView)
            } else {
                ViewCompat.getWindowInsetsController(window.decorView)
            }?.apply {
                hide(WindowInsetsCompat.Type.systemBars())
                // The bars stay hidden until the user swipes from an edge, and then they show only
                // temporarily.
                systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            } ?: applyLegacyFullScreen(window)
        } else {
            applyLegacyFullScreen(window)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The attributes are assigned back to the window so that the changed cutout mode takes
            // effect.
            window.attributes = window.attributes.apply {
                layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
        }
    }

    fun applyLegacyFullScreen(window: Window) {
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = (
                // Hide the nav bar
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        // Hide the status bar
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        // Layout should be behind the nav and status bars
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                // Immersive mode: the bars can be brought back with an edge swipe
                        or View.SYSTEM_UI_FLAG_IMMERSIVE
                )
    }
}
