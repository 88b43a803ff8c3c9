/*
 * Builds intents for the app's screens and launches them through one shared throttle. Every launch
 * goes through startActivity or startActivityForResult. These skip the launch when the same class
 * name was started less than 600 ms ago or when ActivityStack already holds an activity with that
 * name. lastLaunchTimes carries that per-name timing between calls. The login and main helpers add
 * FLAG_ACTIVITY_NEW_TASK when the context is not an Activity.
 */
package cn.melmemex.imgmatting.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import cn.melmemex.imgmatting.ui.WebViewActivity
import cn.melmemex.imgmatting.ui.login.LoginActivity
import cn.melmemex.imgmatting.ui.main.MainActivity
import cn.melmemex.imgmatting.ui.pay.PayActivity
import cn.melmemex.imgmatting.ui.splash.SplashActivity
import cn.melmemex.imgmatting.ui.splash.SplashAdActivity
import cn.wandersnail.commons.base.ActivityStack
import cn.wandersnail.commons.util.DensityUtils

/**
 * 活动导航帮助类
 */
object ActivityNavigator {
    /**
     * Maps a class name, or an intent action, to the System.currentTimeMillis value of its last
     * launch. Entries are only added or overwritten, never removed.
     */
    private val lastLaunchTimes = HashMap<String, Long>()

    /**
     * 启动登录页
     *
     * @param forcedToLogout 是否强制退出登录引起的跳转
     */
    fun startLogin(context: Context, forcedToLogout: Boolean = false) {
        val intent = Intent(context, LoginActivity::class.java)
        // LoginActivity reads this under the key "forced_to_logout".
        intent.putExtra("forced_to_logout", forcedToLogout)
        if (context !is Activity) {
            ActivityStack.getInstance().topActivity
            DensityUtils.getActivity(context)
            // 非Activity的context需在新任务中启动
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        // This launch is throttled, so a repeat call within 600 ms is dropped without notice.
        startActivity(context, intent)
    }

    /**
     * 启动主页
     */
    fun startMain(context: Context) {
        val intent = Intent(context, MainActivity::class.java)
        if (context !is Activity) {
            ActivityStack.getInstance().topActivity
            DensityUtils.getActivity(context)
            // 非Activity的context需在新任务中启动
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivity(context, intent)
    }

    /**
     * 跳转到支付界面
     */
    fun startPay(context: Activity) {
        startActivity(context, PayActivity::class.java)
    }

    /**
     * 启动开屏广告界面
     */
    fun startSplashAd(context: Context, showCustomSplashOnly: Boolean = false) {
        // While a SplashActivity is alive in the stack, the ad screen is not started at all.
        if (ActivityStack.getInstance().getActivity(SplashActivity::class.java.name) != null) {
            return
        }
        val intent = Intent(context, SplashAdActivity::class.java)
        intent.putExtra("show_custom_splash_only", showCustomSplashOnly)
        startActivity(context, intent)
    }

    /**
     * 启动WebView页面
     *
     * @param canOpenInBrowser 是否允许在浏览器中打开
     */
    fun startWebView(
        context: Context,
        url: String,
        title: String,
        canOpenInBrowser: Boolean = false
    ) {
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra("title", title)
        intent.putExtra("url", url)
        intent.putExtra("can_open_in_browser", canOpenInBrowser)
        startActivity(context, intent)
    }

    /**
     * A name never launched counts from 0, so its elapsed time is huge and it launches. If the
     * last launch was at 1000 ms and now is 1400 ms, elapsed is 400, which is under 600, so the
     * call is skipped.
     */
    fun startActivity(context: Context, cls: Class<*>) {
        val elapsedTime = System.currentTimeMillis() - (lastLaunchTimes[cls.name] ?: 0L)
        if (elapsedTime >= 600 && ActivityStack.getInstance().getActivity(cls.name) == null) {
            context.startActivity(Intent(context, cls))
            lastLaunchTimes[cls.name] = System.currentTimeMillis()
        }
    }

    fun startActivityForResult(activity: Activity, intent: Intent, requestCode: Int) {
        // An intent without an explicit component returns here and launches nothing.
        val className = intent.component?.className ?: return
        val elapsedTime = System.currentTimeMillis() - (lastLaunchTimes[className] ?: 0L)
        if (elapsedTime >= 600 && ActivityStack.getInstance().getActivity(className) == null) {
            activity.startActivityForResult(intent, requestCode)
            lastLaunchTimes[className] = System.currentTimeMillis()
        }
    }

    fun startActivity(context: Context, intent: Intent) {
        // An implicit intent is throttled under its action string. An intent with neither a
        // component nor an action is dropped.
        val className = intent.component?.className ?: intent.action ?: return
        val elapsedTime = System.currentTimeMillis() - (lastLaunchTimes[className] ?: 0L)
        //防止快速点击多次启动相同的Activity类型
        if (elapsedTime >= 600 && ActivityStack.getInstance().getActivity(className) == null) {
            context.startActivity(intent)
            // The timestamp is stored only after startActivity returns, so a launch that throws is
            // not recorded.
            lastLaunchTimes[className] = System.currentTimeMillis()
        }
    }
}
