// Stand-in for cn.wandersnail.commons (commons-android): the digest helper callers know only by its R8 name
// (its file MD5 is FileUtils.getMd5).
package cn.wandersnail.commons.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class k_2 {
    private k_2() {
    }

    /**
     * MD5 of the string's UTF-8 bytes in lower-case hex.
     */
    public static String n(String s) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            return z_2.n(md.digest(s.getBytes(StandardCharsets.UTF_8)), "").toLowerCase();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
