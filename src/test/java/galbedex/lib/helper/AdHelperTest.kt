package galbedex.lib.helper

import ad.config.AdCallbackConfig
import ad.config.FullInterstitialOption
import ad.config.InterstitialOption
import ad.config.RewardOption
import ad.config.WatermarkConfig
import android.os.Looper
import android.os.SystemClock
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import cn.melmemex.imgmatting.MyApplication
import cn.melmemex.imgmatting.TestApp
import galbedex.lib.MKMP
import galbedex.lib.entity.AppConfig
import galbedex.lib.entity.LoginResp
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.utils.AppUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.nordaren.easyads.AdConstants
import org.nordaren.easyads.AdListener
import org.nordaren.easyads.AdTimeRecorder
import org.nordaren.easyads.EasyAds
import org.nordaren.easyads.FeedAdListener
import org.nordaren.easyads.base.AdObject
import org.nordaren.easyads.taku.TakuAdProvider
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The ad job through the app's joins (TestApp, backend stand-in): once the policy is agreed and the app config
 * is loaded, MKMP starts EasyAds with the app info's ad data, and AdHelper's show calls run through the Taku
 * provider to the AnyThink stand-in, which has no fill. Then the rules the ad code decides on.
 */
@RunWith(RobolectricTestRunner::class)
class AdHelperTest {
    companion object {
        private const val REWARD = "reward_vertical"
    }

    /** What an ad reported; failed is the ad given to onLoadFail (null: none was requested). */
    private class Events : AdListener, FeedAdListener {
        var loadFails = 0
        var failed: AdObject? = null

        override fun onLoadFail(ad: AdObject?) {
            loadFails++
            failed = ad
        }

        val reachedTaku get() = failed?.javaClass?.name?.startsWith("org.nordaren.easyads.taku.Taku") == true
    }

    private lateinit var activity: ComponentActivity

    private fun <T> call(request: (RespDataCallback<T>) -> Unit): Boolean {
        var result: Boolean? = null
        request(object : RespDataCallback<T> {
            override fun onResponse(success: Boolean, code: Int, msg: String, data: T?) {
                result = success
            }
        })
        return TestApp.await { result } ?: throw AssertionError("no answer in time")
    }

    @Before
    fun startAds() {
        if (!EasyAds.isInitialized) {
            // as the splash screen does: the user agrees to the policy, the app config is loaded, EasyAds starts
            MyApplication.getInstance().agreePolicy()
            assertTrue(call<AppConfig> { MKMP.getInstance().api().getAppConfig(it) })
            MKMP.getInstance().initEasyAds()
            // the provider reports its init result half a second after the SDK's
            val end = System.currentTimeMillis() + 20_000
            while (!EasyAds.isInitialized && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(10)
            }
            assertTrue(EasyAds.isInitialized)
        }
        AppUtils.clearLoginRespData()
        for (key in listOf(AdConstants.AD_SHOW_HISTORY_KEY, AdConstants.AD_SHOW_DAILY_TIMES_KEY, AdConstants.AD_LAST_SHOW_TIME_KEY)) {
            EasyAds.mmkv.removeValueForKey(key)
        }
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    }

    private fun showReward(): Events {
        val events = Events()
        AdHelper.showReward(activity, RewardOption().apply { listener = events })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, events.loadFails)
        return events
    }

    @Test
    fun everyShowCallFromAdHelperRunsThroughTakuAndGetsLoadFailed() {
        assertTrue(EasyAds.provider is TakuAdProvider)
        var splashShown: Boolean? = null
        val splash = Events()
        AdHelper.showSplash(activity, FrameLayout(activity), AdCallbackConfig().apply {
            listener = splash
            callback = { splashShown = it }
        })
        val feed = Events()
        AdHelper.showFeed(activity, FrameLayout(activity), WatermarkConfig().apply { listener = feed })
        val interstitial = Events()
        AdHelper.showInterstitial(activity, InterstitialOption().apply { listener = interstitial })
        val fullVideo = Events()
        AdHelper.showFullVideo(activity, FullInterstitialOption().apply { listener = fullVideo })
        shadowOf(Looper.getMainLooper()).idle()

        for (events in listOf(splash, feed, interstitial, fullVideo)) {
            assertEquals(1, events.loadFails)
            assertTrue(events.reachedTaku)
        }
        assertEquals(false, splashShown)
        assertTrue(showReward().reachedTaku)
    }

    @Test
    fun aVipGetsNoAdRequested() {
        assertTrue(MKMP.getInstance().canShowAd())
        assertTrue(call<LoginResp> { MKMP.getInstance().api().loginByPassword("13800000002", "test123456", it) })
        assertTrue(AppUtils.isVip())
        assertFalse(MKMP.getInstance().canShowAd())
        assertNull(showReward().failed)
    }

    @Test
    fun noAdInTheWindowAfterFirstRunExceptInDebugMode() {
        val ctrl = AppUtils.appConfig!!.adCtrl!!
        try {
            ctrl.rewardShutDuration = 10
            assertNull("10 minutes from the first run have not passed", showReward().failed)
            MKMP.getInstance().setDebugMode(true)
            assertTrue(AdHelper.isNoAdTimePassed(REWARD, ctrl))
            MKMP.getInstance().setDebugMode(false)

            ctrl.rewardShutDuration = -1
            assertNull("a negative duration means never", showReward().failed)

            ctrl.rewardShutDuration = 0
            assertTrue(showReward().reachedTaku)
        } finally {
            MKMP.getInstance().setDebugMode(false)
            ctrl.rewardShutDuration = 0
        }
    }

    @Test
    fun rewardAdsKeepTheirIntervalAndDailyLimitWhichStartsAgainTheNextDay() {
        // the app's ad data: a reward video at most every 45 s and 10 times a day
        val now = System.currentTimeMillis()
        // Android's clock under Robolectric starts near 0; "today" (DateUtils) must be the day the app reads
        SystemClock.setCurrentTimeMillis(now)
        AdTimeRecorder.recordShow("Taku", REWARD, now - 30_000)
        assertNull("30 s after a show", showReward().failed)
        AdTimeRecorder.recordShow("Taku", REWARD, now - 60_000)
        assertTrue(showReward().reachedTaku)

        EasyAds.mmkv.removeValueForKey(AdConstants.AD_SHOW_DAILY_TIMES_KEY)
        repeat(10) { AdTimeRecorder.recordShow("Taku", REWARD, now - 24 * 3600_000L + it * 60_000) }
        assertEquals("yesterday's shows do not count", 0, AdTimeRecorder.getDailyShowTimes("Taku", REWARD))
        repeat(10) { AdTimeRecorder.recordShow("Taku", REWARD, now - 3600_000L + it * 60_000) }
        assertEquals(10, AdTimeRecorder.getDailyShowTimes("Taku", REWARD))
        assertNull("10 shows today", showReward().failed)
    }
}
