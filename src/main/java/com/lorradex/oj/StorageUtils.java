/*
 * Returns the free bytes on a filesystem as available blocks times block size, or 0 when the path
 * is empty or StatFs fails.
 */
package com.lorradex.oj;

import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.lorradex.wxl.ClassMetadata;

@ClassMetadata(value = {0, 1, 179, 228})
public class StorageUtils {

    public static long getAvailableSpace(String path) {
        try {
            if (!TextUtils.isEmpty(path)) {
                StatFs statfs = new StatFs(path);
                long blockSize = statfs.getBlockSize();
                // blockSize is a long, so the int block count is widened before the multiply;
                // 1,000,000 blocks of 4096 bytes gives 4,096,000,000 with no int overflow.
                return statfs.getAvailableBlocks() * blockSize;
            }
        } catch (Throwable tr) {
        }
        return 0;
    }

    public static long getDataAvailableSpace() {
        try {
            StatFs statfs = new StatFs(Environment.getDataDirectory().getPath());
            long blockSize = statfs.getBlockSize();
            return statfs.getAvailableBlocks() * blockSize;
        } catch (Throwable tr) {
        }
        return 0;
    }
}
