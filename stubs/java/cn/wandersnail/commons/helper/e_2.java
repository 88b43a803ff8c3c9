// Stand-in for cn.wandersnail.commons (commons-android): the APK install helper callers know only by its
// R8 name. The APK is handed to the system installer through the library's FileProvider.
package cn.wandersnail.commons.helper;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;

import java.io.File;
import java.util.function.Supplier;

public class e_2 {
    private final ComponentActivity activity;
    private final Supplier<File> apkFile;

    /**
     * @param apkFile gives the APK to install (null: nothing to install)
     */
    public e_2(ComponentActivity activity, Supplier<File> apkFile) {
        this.activity = activity;
        this.apkFile = apkFile;
    }

    /**
     * Installs the APK; asks first for the right to install unknown apps where the system wants it.
     */
    public void c() {
        File file = apkFile.get();
        if (file == null || !file.exists()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !activity.getPackageManager().canRequestPackageInstalls()) {
            ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
            launcher[0] = activity.getActivityResultRegistry().register("install-unknown-apps:" + file,
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    launcher[0].unregister();
                    if (activity.getPackageManager().canRequestPackageInstalls()) {
                        install(file);
                    }
                });
            launcher[0].launch(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                Uri.parse("package:" + activity.getPackageName())));
        } else {
            install(file);
        }
    }

    private void install(File file) {
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".wandersnail.fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
