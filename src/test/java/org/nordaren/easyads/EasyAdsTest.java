package org.nordaren.easyads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ad.config.AdCallbackConfig;
import ad.config.FullInterstitialOption;
import ad.config.InterstitialOption;
import ad.config.RewardOption;
import ad.config.WatermarkConfig;
import com.tencent.mmkv.MMKV;
import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nordaren.easyads.base.AdObject;
import org.nordaren.easyads.bean.ADN;
import org.nordaren.easyads.bean.CustomBottomCode;
import org.nordaren.easyads.bean.EasyAdsData;
import org.nordaren.easyads.bean.MediationCode;
import org.nordaren.easyads.bean.ShowCtrl;
import org.nordaren.easyads.taku.TakuAdProvider;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * EasyAds with the Taku provider over the AnyThink stand-in (init succeeds, every load answers no fill),
 * and the show rules the provider applies before it requests an ad.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EasyAdsTest {
    private static final String[] TYPES = {"splash", "feed", "interstitial_vertical", "full_video_vertical", "reward_vertical"};
    /** What the host answers (EasyAdsConfig); read on every show. */
    private static final Map<String, Object> host = new HashMap<>();
    /** The show rules of the ad data, per type; read on every show. */
    private static final Map<String, ShowCtrl> showCtrl = new HashMap<>();

    private ComponentActivity activity;

    @Before
    public void setUp() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        host.clear();
        host.put("canShowAd", true);
        host.put("getOaid", "oaid");
        host.put("getChannel", "test");
        host.put("getOpenSdkVersion", "");
        showCtrl.clear();
        EasyAds.INSTANCE.initialize(app, MMKV.defaultMMKV(), config(), data());
        long end = System.currentTimeMillis() + 10000;
        while (!EasyAds.INSTANCE.isInitialized() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(EasyAds.INSTANCE.isInitialized());
        for (String key : new String[]{AdConstants.AD_SHOW_HISTORY_KEY, AdConstants.AD_SHOW_DAILY_TIMES_KEY,
                AdConstants.AD_FIRST_SHOW_TIME_KEY, AdConstants.AD_LAST_SHOW_TIME_KEY, AdConstants.SDK_FIRST_INIT_TIME_KEY}) {
            EasyAds.INSTANCE.getMmkv().removeValueForKey(key);
        }
        activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
    }

    private static EasyAdsConfig config() {
        return (EasyAdsConfig) Proxy.newProxyInstance(EasyAdsConfig.class.getClassLoader(), new Class<?>[]{EasyAdsConfig.class},
                (proxy, method, args) -> {
                    Object answer = host.get(method.getName());
                    return answer == null && method.getReturnType() == boolean.class ? Boolean.FALSE : answer;
                });
    }

    private static MediationCode code(String type) {
        return new MediationCode() {
            public String getCodeId() { return "b" + type; }
            public String getType() { return type; }
            public boolean isEnabled() { return true; }
            public String getAspectRatio() { return ""; }
            public int getRenderType() { return 0; }
        };
    }

    private static EasyAdsData data() {
        ADN taku = new ADN() {
            public String getId() { return ""; }
            public String getName() { return "taku"; }
            public boolean isEnabled() { return true; }
            public String getAppId() { return "a1"; }
            public String getAppKey() { return "k1"; }
        };
        List<MediationCode> codes = new ArrayList<>();
        for (String type : TYPES) codes.add(code(type));
        return new EasyAdsData() {
            public Map<String, ShowCtrl> getShowCtrl() { return showCtrl; }
            public List<ADN> getADNList() { return Collections.singletonList(taku); }
            public String getRequestType() { return "Taku"; }
            public List<MediationCode> getCodeList() { return codes; }
            public List<CustomBottomCode> getCustomBottomCodeList() { return Collections.emptyList(); }
        };
    }

    /** Records what the ad reports; failed holds the ad given to onLoadFail (null: no ad was requested). */
    private static class Events implements AdListener, FeedAdListener {
        int loadFails;
        AdObject failed;

        @Override
        public void onLoadFail(AdObject ad) {
            loadFails++;
            failed = ad;
        }
    }

    /** Shows a reward video and returns what its listener got. */
    private Events showReward() {
        Events events = new Events();
        RewardOption option = new RewardOption();
        option.setListener(events);
        EasyAds.INSTANCE.showReward(activity, option);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, events.loadFails);
        return events;
    }

    private static boolean reachedTaku(Events events) {
        return events.failed != null && events.failed.getClass().getName().startsWith("org.nordaren.easyads.taku.Taku");
    }

    @Test
    public void everyShowCallRunsThroughTakuAndGetsNoFill() {
        assertTrue(EasyAds.INSTANCE.getProvider() instanceof TakuAdProvider);
        List<Events> all = new ArrayList<>();
        Boolean[] splashResult = new Boolean[1];

        Events splash = new Events();
        AdCallbackConfig splashOption = new AdCallbackConfig();
        splashOption.setListener(splash);
        splashOption.setCallback(shown -> {
            splashResult[0] = shown;
            return Unit.INSTANCE;
        });
        EasyAds.INSTANCE.showSplash(activity, new FrameLayout(activity), splashOption);
        all.add(splash);

        Events feed = new Events();
        WatermarkConfig feedOption = new WatermarkConfig();
        feedOption.setListener(feed);
        EasyAds.INSTANCE.showFeed(activity, new FrameLayout(activity), feedOption);
        all.add(feed);

        Events interstitial = new Events();
        InterstitialOption interstitialOption = new InterstitialOption();
        interstitialOption.setListener(interstitial);
        EasyAds.INSTANCE.showInterstitial(activity, interstitialOption);
        all.add(interstitial);

        Events fullVideo = new Events();
        FullInterstitialOption fullVideoOption = new FullInterstitialOption();
        fullVideoOption.setListener(fullVideo);
        EasyAds.INSTANCE.showFullVideo(activity, fullVideoOption);
        all.add(fullVideo);

        shadowOf(Looper.getMainLooper()).idle();
        for (Events events : all) {
            assertEquals(1, events.loadFails);
            assertTrue(reachedTaku(events));
        }
        assertEquals(Boolean.FALSE, splashResult[0]);
        assertTrue(reachedTaku(showReward()));
    }

    @Test
    public void noAdIsRequestedWhenTheHostSaysNoAdsUnlessTheRequestSkipsTheCheck() {
        host.put("canShowAd", false);
        assertNull(showReward().failed);

        Events events = new Events();
        RewardOption option = new RewardOption();
        option.setListener(events);
        option.setSkipRequestCheck(true);
        EasyAds.INSTANCE.showReward(activity, option);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(reachedTaku(events));
    }

    @Test
    public void noAdUntilTheDelayAfterFirstInitHasPassed() {
        showCtrl.put("reward_vertical", new ShowCtrl(60, -1, 30));
        MMKV mmkv = EasyAds.INSTANCE.getMmkv();
        mmkv.encode(AdConstants.SDK_FIRST_INIT_TIME_KEY, System.currentTimeMillis() - 10_000);
        assertNull(showReward().failed);
        mmkv.encode(AdConstants.SDK_FIRST_INIT_TIME_KEY, System.currentTimeMillis() - 40_000);
        assertTrue(reachedTaku(showReward()));
    }

    @Test
    public void showsKeepTheirIntervalAndTheDailyLimitWhichStartsAgainTheNextDay() {
        showCtrl.put("reward_vertical", new ShowCtrl(60, 2, 0));
        long now = System.currentTimeMillis();
        // Android's clock under Robolectric starts near 0; "today" (DateUtils) must be the day the app reads
        SystemClock.setCurrentTimeMillis(now);
        long yesterday = now - 24 * 3600_000L;

        AdTimeRecorder.INSTANCE.recordShow("Taku", "reward_vertical", now - 10_000);
        assertEquals(1, AdTimeRecorder.INSTANCE.getDailyShowTimes("Taku", "reward_vertical"));
        assertNull("10 s after a show, inside the 60 s interval", showReward().failed);

        EasyAds.INSTANCE.getMmkv().removeValueForKey(AdConstants.AD_SHOW_HISTORY_KEY);
        EasyAds.INSTANCE.getMmkv().removeValueForKey(AdConstants.AD_SHOW_DAILY_TIMES_KEY);
        AdTimeRecorder.INSTANCE.recordShow("Taku", "reward_vertical", yesterday);
        AdTimeRecorder.INSTANCE.recordShow("Taku", "reward_vertical", yesterday + 60_000);
        assertEquals("yesterday's shows do not count today", 0, AdTimeRecorder.INSTANCE.getDailyShowTimes("Taku", "reward_vertical"));
        AdTimeRecorder.INSTANCE.recordShow("Taku", "reward_vertical", now - 180_000);
        assertEquals(1, AdTimeRecorder.INSTANCE.getDailyShowTimes("Taku", "reward_vertical"));
        assertTrue(reachedTaku(showReward()));

        AdTimeRecorder.INSTANCE.recordShow("Taku", "reward_vertical", now - 120_000);
        assertEquals(2, AdTimeRecorder.INSTANCE.getDailyShowTimes("Taku", "reward_vertical"));
        assertEquals(now - 120_000, AdTimeRecorder.INSTANCE.getHistoryTime("Taku", "reward_vertical"));
        assertNull("the daily limit of 2 is reached", showReward().failed);
        assertFalse(EasyAds.INSTANCE.getMmkv().decodeString(AdConstants.AD_SHOW_HISTORY_KEY).isEmpty());
    }
}
