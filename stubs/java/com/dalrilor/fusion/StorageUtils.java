// Stand-in for the Beizi ad SDK's storage helper (renamed com.dalrilor): only the members the code calls.
package com.dalrilor.fusion;

import android.content.Context;

import java.io.File;

public class StorageUtils {
    /** The app's external files folder, or its internal files folder when there is none. */
    public static File getStorageDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        return dir != null ? dir : context.getFilesDir();
    }
}
