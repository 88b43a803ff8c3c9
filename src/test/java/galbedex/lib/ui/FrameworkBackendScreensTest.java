package galbedex.lib.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import cn.melmemex.imgmatting.TestApp;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import java.util.function.Supplier;

import galbedex.lib.MKMP;
import galbedex.lib.R;
import galbedex.lib.entity.PaymentData;
import galbedex.lib.net.callback.RespDataCallback;
import galbedex.lib.ui.ad.CustomSplashAdFragment;
import galbedex.lib.ui.order.MyRefundRequestActivity;
import galbedex.lib.ui.order.RefundActivity;
import galbedex.lib.ui.order.RefundFragment;
import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The framework's own screens that talk to the backend, against the backend stand-in on 127.0.0.1 (TestApp).
 */
@RunWith(RobolectricTestRunner.class)
public class FrameworkBackendScreensTest {
    /** Runs the main looper until the value is there. */
    private static <T> T await(Supplier<T> value) {
        T v = TestApp.Companion.await(20_000, () -> {
            T current = value.get();
            return Boolean.FALSE.equals(current) ? null : current;
        });
        if (v == null) {
            throw new AssertionError("no answer in time");
        }
        return v;
    }

    private static <T> T call(Consumer<RespDataCallback<T>> request) {
        AtomicReference<T> result = new AtomicReference<>();
        AtomicBoolean done = new AtomicBoolean();
        request.accept((success, code, msg, data) -> {
            result.set(data);
            done.set(true);
        });
        await(done::get);
        return result.get();
    }

    @Before
    public void logIn() {
        call(cb -> MKMP.getInstance().api().loginByPassword("13800000001", "test123456", cb));
    }

    @Test
    public void refundScreenFindsAnUnpaidOrderAndOffersNoRefund() {
        PaymentData order = call(cb -> MKMP.getInstance().api().placeOrder(0, 2, false, 0, false, false, false, false, cb));
        RefundActivity activity = Robolectric.buildActivity(RefundActivity.class).setup().get();
        assertEquals("退款申请", activity.binding.e.getText().toString());
        RefundFragment fragment = (RefundFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);

        fragment.binding.orderNoInput.setText(order.getOrderId());
        fragment.binding.executePendingBindings();
        assertTrue(fragment.binding.queryButton.isEnabled());
        fragment.binding.queryButton.performClick();
        await(() -> fragment.binding.orderIdRow.getVisibility() == View.VISIBLE);

        assertEquals("未支付", fragment.viewModel.getStatus().getValue());
        assertEquals(View.GONE, fragment.binding.refundButton.getVisibility());
    }

    @Test
    public void myRefundRequestsShowsTheAccountsRequests() {
        MyRefundRequestActivity activity = Robolectric.buildActivity(MyRefundRequestActivity.class).setup().get();
        await(() -> !activity.viewModel.getLoading().getValue());
        // the stand-in holds no refund request for the account
        assertEquals(0, activity.binding.c.getAdapter().getItemCount());
    }

    @Test
    public void customSplashShowsTheServedAdUntilSkipped() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CustomSplashAdFragment fragment = new CustomSplashAdFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        AtomicBoolean finished = new AtomicBoolean();
        fragment.showAd(() -> {
            finished.set(true);
            return Unit.INSTANCE;
        });

        await(() -> fragment.binding.c.getVisibility() == View.VISIBLE);
        assertFalse(finished.get());
        fragment.binding.b.performClick();
        assertTrue(finished.get());
    }
}
