/*
 * Lets activity and dialog windows draw behind the navigation bar. Each entry point makes the bar
 * transparent, chooses the bar icon contrast, and installs an insets listener that pads a chosen
 * view by the bottom inset, which is the larger of the navigation bar or cutout inset and the
 * keyboard inset. For activities, applyIfEligible filters by class name before calling
 * makeEdgeToEdge, which picks the view to pad with findBackgroundView. Two weak maps keep each
 * view's first padding and height, so repeated inset passes and repeated calls add the inset to
 * that baseline rather than stacking it.
 */
package edgetoedge

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import java.util.WeakHashMap

object EdgeToEdgeHelper {

    /**
     * Matched against the simple class name; these activities are left untouched.
     */
    private val ignoredActivities = setOf("PayActivity")
    /**
     * These activities get the transparent bar but no bottom padding.
     */
    private val splashActivities = setOf("SplashActivity", "SplashAdActivity")
    /**
     * Weak keys let views be garbage collected with their activity. The first value stored for a
     * view is kept as its baseline.
     */
    private val originalPaddings = WeakHashMap<View, Int>()
    private val originalHeights = WeakHashMap<View, Int>()

    /**
     * Matches on the fully qualified class name prefix, so only activities in that package
     * qualify.
     */
    fun isAppActivity(activity: Activity): Boolean {
        val className = activity.javaClass.name
        return className.startsWith("cn.melmemex.imgmatting.")
    }

    /**
     * A height of 0 also counts, as with a ConstraintLayout child sized by its constraints.
     */
    private fun hasMatchParentSize(view: View): Boolean {
        val layoutParams = view.layoutParams ?: return false
        return layoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT &&
            (layoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT || layoutParams.height == 0)
    }

    /**
     * Only direct children are checked. The first choice is a bottom-anchored child with a
     * background. Next, if the root has no background, the first full-size child with a
     * background. Otherwise the root itself.
     */
    private fun findBackgroundView(root: View): View {
        if (root is ViewGroup) {
            for (index in 0 until root.childCount) {
                val child = root.getChildAt(index)
                if (isBottomAnchoredView(child) && child.background != null) {
                    return child
                }
            }
        }

        if (root.background == null && root is ViewGroup) {
            for (index in 0 until root.childCount) {
                val child = root.getChildAt(index)
                if (hasMatchParentSize(child) && child.background != null) {
                    return child
                }
            }
        }

        return root
    }

    /**
     * ConstraintLayout children qualify when they are constrained to the parent bottom, full width
     * and wrap or fixed height. FrameLayout children qualify when they are full width and their
     * gravity has the bottom bits set.
     */
    private fun isBottomAnchoredView(view: View): Boolean {
        val layoutParams = view.layoutParams ?: return false
        return when (layoutParams) {
            is ConstraintLayout.LayoutParams -> {
                layoutParams.bottomToBottom == ConstraintLayout.LayoutParams.PARENT_ID &&
                    layoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT &&
                    (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT || layoutParams.height > 0)
            }
            is FrameLayout.LayoutParams -> {
                (layoutParams.gravity and Gravity.BOTTOM) != 0 &&
                    layoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT
            }
            else -> false
        }
    }

    // Walks up the hierarchy to the first solid color background and checks its luminance
    private fun isDarkBackground(view: View?): Boolean {
        var current = view
        while (current != null) {
            val background = current.background
            if (background is ColorDrawable) {
                val color = background.color
                // Weighted RGB luminance in 0..1: white gives 1.0, which is light, and 0xFF333333
                // gives 51/255 = 0.2, which is dark. When no ColorDrawable is found up the tree,
                // the result is false, so the bar gets dark icons.
                val luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255
                return luminance < 0.5
            }
            current = current.parent as? View
        }
        return false
    }

    private fun clearBottomMargin(view: View) {
        val layoutParams = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        // Layout params are reassigned only on a real change, which avoids a needless relayout.
        if (layoutParams.bottomMargin != 0) {
            layoutParams.bottomMargin = 0
            view.layoutParams = layoutParams
        }
    }

    fun applyIfEligible(activity: Activity) {
        // Finishing or destroyed activities are skipped, as are classes outside the app package.
        if (!isAppActivity(activity) || activity.isFinishing || activity.isDestroyed) {
            return
        }
        if (activity.javaClass.simpleName in ignoredActivities) {
            return
        }
        makeEdgeToEdge(activity)
    }

    fun makeEdgeToEdge(activity: Activity) {
        val window = activity.window
        // With this off, content extends under the system bars and the insets reach the listener
        // below instead of being applied by the decor.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            window.navigationBarColor = Color.TRANSPARENT
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // From Android Q on, this removes the system contrast scrim so the bar stays fully
                // transparent.
                window.isNavigationBarContrastEnforced = false
            }
        }

        // When the content frame has no child, only the window changes above take effect.
        val contentRoot = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        val appRoot = contentRoot.getChildAt(0) ?: return
        clearBottomMargin(appRoot)
        val backgroundView = findBackgroundView(appRoot)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A background that is not dark gets dark bar icons.
            WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightNavigationBars =
                !isDarkBackground(backgroundView)
        }

        val contentView: View = appRoot
        val isSplashActivity = activity.javaClass.simpleName in splashActivities
        // The baseline is captured outside the listener, so every inset pass computes from the
        // same starting value.
        val initialPadding = originalPaddings.getOrPut(backgroundView) { backgroundView.paddingBottom }
        ViewCompat.setOnApplyWindowInsetsListener(contentView) { _, insets ->
            clearBottomMargin(appRoot)
            if (!isSplashActivity) {
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars() or WindowInsetsCompat.Type.displayCutout())
                val imeBottom = if (Build.VERSION.SDK_INT >= 30) {
                    insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                } else {
                    0
                }
                // The larger inset wins. With a 48 px bar and an 800 px keyboard, the bottom inset
                // is 800. Below API 30 the keyboard is not counted.
                val bottomInset = maxOf(systemBars.bottom, imeBottom)
                // For example, a baseline of 16 plus an inset of 48 gives 64.
                val requiredPadding = initialPadding + bottomInset
                if (backgroundView.paddingBottom != requiredPadding) {
                    backgroundView.setPadding(
                        backgroundView.paddingLeft,
                        backgroundView.paddingTop,
                        backgroundView.paddingRight,
                        requiredPadding,
                    )
                }

                val layoutParams = backgroundView.layoutParams
                // Only fixed heights grow. A 56 px bar with a 48 px inset becomes 104 px, so its
                // 56 px content area is kept above the padding. Wrap and match heights stretch
                // with the padding alone.
                if (layoutParams != null && layoutParams.height > 0) {
                    val initialHeight = originalHeights.getOrPut(backgroundView) { layoutParams.height }
                    val requiredHeight = initialHeight + bottomInset
                    if (layoutParams.height != requiredHeight) {
                        layoutParams.height = requiredHeight
                        backgroundView.layoutParams = layoutParams
                    }
                }
            }
            // Insets are returned unconsumed, so child views still receive them.
            insets
        }
        // Triggers an inset dispatch now, so the padding is applied without waiting for the next
        // one.
        ViewCompat.requestApplyInsets(contentView)
    }

    /**
     * The caller chooses the icon contrast, and the padding goes on the content view itself.
     */
    fun makeDialogEdgeToEdge(dialog: Dialog, content: View, navigationBarUsesDarkIcons: Boolean) {
        val window = dialog.window ?: return
        WindowCompat.setDecorFitsSystemWindows(window, false)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            window.navigationBarColor = Color.TRANSPARENT
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                window.isNavigationBarContrastEnforced = false
            }
            WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightNavigationBars =
                navigationBarUsesDarkIcons
        }

        // Read fresh on each call and not kept in the weak map.
        val initialPadding = content.paddingBottom
        ViewCompat.setOnApplyWindowInsetsListener(content) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars() or WindowInsetsCompat.Type.displayCutout())
            val imeBottom = if (Build.VERSION.SDK_INT >= 30) {
                insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            } else {
                0
            }
            // Same rule as for activities: the larger of the bar or cutout inset and the keyboard
            // inset.
            val bottomInset = maxOf(systemBars.bottom, imeBottom)
            val requiredPadding = initialPadding + bottomInset
            if (view.paddingBottom != requiredPadding) {
                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, requiredPadding)
            }
            insets
        }
        ViewCompat.requestApplyInsets(content)
    }
}
