package galbedex.lib.ui

import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * 布局使用DataBinding的Activity，[binding]在onCreate中创建
 */
abstract class BaseSimpleBindingActivity<B : ViewDataBinding> : AppCompatActivity() {
    protected lateinit var binding: B

    /**
     * 布局资源id
     */
    abstract fun getLayoutId(): Int

    /**
     * 是否透明状态栏，内容延伸到状态栏下面
     */
    open fun useTransparentStatusBar(): Boolean = false

    /**
     * 状态栏是否用深色图标（浅色背景时）
     */
    open fun useLightMode(): Boolean = true

    /**
     * 是否全屏，隐藏状态栏
     */
    open fun useFullScreenMode(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupSystemBars()
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        binding.lifecycleOwner = this
    }

    private fun setupSystemBars() {
        val controller = WindowInsetsControllerCompat(window, window.decorView)
        if (useFullScreenMode()) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            controller.hide(WindowInsetsCompat.Type.statusBars())
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        } else if (useTransparentStatusBar()) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            window.statusBarColor = Color.TRANSPARENT
        }
        controller.isAppearanceLightStatusBars = useLightMode()
    }
}
