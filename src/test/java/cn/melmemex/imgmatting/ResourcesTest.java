package cn.melmemex.imgmatting;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.LayoutInflater;

import cn.melmemex.imgmatting.databinding.MyAlertDialogBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void layoutInflatesByItsPinnedId() {
        assertEquals(0x7f0c01be, Resources.LayoutRes.my_alert_dialog);
        assertEquals(Resources.LayoutRes.my_alert_dialog, R.layout.my_alert_dialog);
        assertEquals(Resources.IdRes.tvPositive, R.id.tvPositive);

        Application app = RuntimeEnvironment.getApplication();
        MyAlertDialogBinding binding = MyAlertDialogBinding.inflate(LayoutInflater.from(app));
        assertEquals("确定", binding.positiveText.getText().toString());
        assertEquals(app.getString(Resources.StringRes2.app_name), app.getString(R.string.app_name));
    }
}
