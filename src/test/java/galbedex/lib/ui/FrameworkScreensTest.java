package galbedex.lib.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

import galbedex.lib.databinding.PermissionItemBinding;
import galbedex.lib.entity.PermissionItem;
import galbedex.lib.ui.permission.PermissionFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The framework's own screens that need no backend open and show their main view.
 */
@RunWith(RobolectricTestRunner.class)
public class FrameworkScreensTest {
    private static Intent intent(Class<?> cls, String url, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        intent.putExtra("url", url);
        intent.putExtra("title_text", title);
        return intent;
    }

    @Test
    public void webViewShowsTitleAndLoadsUrl() {
        String url = "http://127.0.0.1:1/agreement.html";
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class,
            intent(WebViewActivity.class, url + "/", "用户协议")).setup().get();
        assertEquals("用户协议", activity.binding.tvTitle.getText().toString());
        // the trailing slash is dropped before loading
        assertEquals(url, shadowOf(activity.binding.webView).getLastLoadedUrl());
    }

    @Test
    public void onlineCustomerServiceLoadsItsPage() {
        String url = "http://127.0.0.1:1/kefu";
        OnlineCustomerServiceActivity activity = Robolectric.buildActivity(OnlineCustomerServiceActivity.class,
            intent(OnlineCustomerServiceActivity.class, url, null)).setup().get();
        assertEquals(url, shadowOf(activity.binding.webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, activity.binding.loadingView.getVisibility());
        // a finished page hides the loading views
        shadowOf(activity.binding.webView).getWebViewClient().onPageFinished(activity.binding.webView, url);
        assertEquals(View.GONE, activity.binding.loadingView.getVisibility());
        assertEquals(View.GONE, activity.binding.tvLoading.getVisibility());
    }

    @Test
    public void permissionFragmentListsPermissionsAndTheirState() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity activity = controller.get();
        PermissionFragment fragment = new PermissionFragment();
        fragment.setData(Collections.singletonList(new PermissionItem(Manifest.permission.CAMERA, "相机", "用于拍照抠图")));
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        RecyclerView list = fragment.binding.b;
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("未允许", itemBinding(list).f.getText().toString());
        assertEquals("相机", itemBinding(list).e.getText().toString());

        // granted in the system settings: shown when the screen comes back
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        controller.pause().resume();
        assertEquals("已允许", itemBinding(list).f.getText().toString());
    }

    private static PermissionItemBinding itemBinding(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        PermissionItemBinding binding = DataBindingUtil.getBinding(list.getChildAt(0));
        binding.executePendingBindings();
        return binding;
    }
}
