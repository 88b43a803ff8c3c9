// Stand-in for cn.wandersnail.commons (commons-android): the permission requester for a ComponentActivity,
// known to callers only by its R8 name.
package cn.wandersnail.commons.helper;

import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class q_2 extends g_2 {
    private final ComponentActivity activity;
    private int requestCount;

    public q_2(ComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean f(List<String> permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void a(List<String> permissions) {
        @SuppressWarnings("unchecked")
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register("q_2:" + hashCode() + ":" + requestCount++,
            new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                launcher[0].unregister();
                List<String> refused = new ArrayList<>();
                for (String p : permissions) {
                    if (!Boolean.TRUE.equals(result.get(p))) {
                        refused.add(p);
                    }
                }
                if (callback != null) {
                    callback.a(refused);
                }
            });
        launcher[0].launch(permissions.toArray(new String[0]));
    }
}
