// Stand-in for the commons library's older APK installer (base.common.android in the tree's renamed copies), written
// from its caller galbedex.lib.helper.UpgradeHelper: the activity forwards onActivityResult after the settings page.
package base.common.android.install;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.FileProvider;

import java.io.File;

public class ApkInstaller {
    private static final int REQUEST_INSTALL_PERMISSION = 0x4a50;
    private final Activity activity;
    private File pendingApk;

    public ApkInstaller(Activity activity) {
        this.activity = activity;
    }

    /**
     * Installs the APK; first opens the right-to-install-unknown-apps page where the system wants it.
     */
    public void install(File apk) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !activity.getPackageManager().canRequestPackageInstalls()) {
            pendingApk = apk;
            activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                Uri.parse("package:" + activity.getPackageName())), REQUEST_INSTALL_PERMISSION);
        } else {
            startInstall(apk);
        }
    }

    /**
     * Back from the settings page: installs the waiting APK if the right was given.
     */
    public void onActivityResult(int requestCode) {
        File apk = pendingApk;
        if (requestCode != REQUEST_INSTALL_PERMISSION || apk == null) {
            return;
        }
        pendingApk = null;
        if (activity.getPackageManager().canRequestPackageInstalls()) {
            startInstall(apk);
        }
    }

    private void startInstall(File apk) {
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".wandersnail.fileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
