package cn.melmemex.imgmatting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.aweme.init.DouYinOpenSDKConfig;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The served WeChat SDK and the sign-in, pay and ad stand-ins never sign in, pay or fill an ad. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SdkStandInsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void weChatIsNotInstalledAndSendsNothing() {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, "wx0000000000000000");
        assertFalse(api.isWXAppInstalled());
        assertFalse(api.sendReq(new PayReq()));
    }

    @Test
    public void alipayIsNeverPaid() {
        assertNotEquals("9000", new PayTask(activity).payV2("order", true).get("resultStatus"));
    }

    @Test
    public void qqSignInIsCancelled() {
        List<String> events = new ArrayList<>();
        Tencent.createInstance("1", activity, "x").login(activity, "get_user_info", new IUiListener() {
            public void onComplete(Object response) { events.add("complete"); }
            public void onError(UiError error) { events.add("error"); }
            public void onCancel() { events.add("cancel"); }
            public void onWarning(int code) { events.add("warning"); }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("cancel"), events);
    }

    @Test
    public void douYinAuthorizationComesBackCancelled() {
        DouYinOpenApiFactory.initConfig(new DouYinOpenSDKConfig.Builder().context(activity).clientKey("k").build());
        Authorization.Request request = new Authorization.Request();
        request.state = "s";
        request.callerLocalEntry = "com.github.dormedor.DouYinEntryActivity";
        assertTrue(DouYinOpenApiFactory.create(activity).authorize(request));
        Intent entry = shadowOf(activity).getNextStartedActivity();
        assertEquals(request.callerLocalEntry, entry.getComponent().getClassName());

        List<BaseResp> responses = new ArrayList<>();
        DouYinOpenApiFactory.create(activity).handleIntent(entry, new IApiEventHandler() {
            public void onReq(BaseReq req) { }
            public void onResp(BaseResp resp) { responses.add(resp); }
            public void onErrorIntent(Intent intent) { }
        });
        Authorization.Response response = (Authorization.Response) responses.get(0);
        assertTrue(response.isCancel());
        assertFalse(response.isSuccess());
        assertEquals("s", response.state);
    }

    @Test
    public void adLoadHasNoFill() {
        List<String> events = new ArrayList<>();
        ATRewardVideoAd ad = new ATRewardVideoAd(activity, "p");
        ad.setAdListener(new ATRewardVideoListener() {
            public void onRewardedVideoAdLoaded() { events.add("loaded"); }
            public void onRewardedVideoAdFailed(AdError error) { events.add("failed"); }
            public void onRewardedVideoAdPlayStart(ATAdInfo info) { }
            public void onRewardedVideoAdPlayEnd(ATAdInfo info) { }
            public void onRewardedVideoAdPlayFailed(AdError error, ATAdInfo info) { }
            public void onRewardedVideoAdClosed(ATAdInfo info) { }
            public void onRewardedVideoAdPlayClicked(ATAdInfo info) { }
            public void onReward(ATAdInfo info) { events.add("reward"); }
        });
        ad.load();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("failed"), events);
        assertFalse(ad.isAdReady());
    }
}
