// Stand-in for cn.wandersnail.commons (commons-android): ShareUtils. Files are shared through the
// FileProvider that the manifest declares for the library (authority <package>.wandersnail.fileprovider).
package cn.wandersnail.commons.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;

public final class ShareUtils {
    private ShareUtils() {
    }

    /**
     * A content uri for the file, readable by the app it is handed to.
     */
    private static Uri uriOf(Activity activity, File file) {
        return FileProvider.getUriForFile(activity, activity.getPackageName() + ".wandersnail.fileprovider", file);
    }

    /**
     * Opens the system chooser to send the file to another app.
     */
    public static void shareFile(Activity activity, String title, File file) {
        String ext = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
        String type = ext == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type == null ? "*/*" : type);
        intent.putExtra(Intent.EXTRA_STREAM, uriOf(activity, file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, title));
    }
}
