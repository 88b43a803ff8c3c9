// Stand-in for cn.wandersnail.commons (commons-android): FileUtils (k_2.g in R8 builds).
package cn.wandersnail.commons.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class FileUtils {
    private FileUtils() {
    }

    /**
     * MD5 of the file's content in lower-case hex, or null if it can't be read.
     */
    public static String getMd5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                md.update(buf, 0, n);
            }
            return z_2.n(md.digest(), "").toLowerCase();
        } catch (IOException | NoSuchAlgorithmException e) {
            return null;
        }
    }
}
