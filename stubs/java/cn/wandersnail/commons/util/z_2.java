// Stand-in for cn.wandersnail.commons (commons-android): the string helper callers know only by its R8 name.
package cn.wandersnail.commons.util;

import java.security.SecureRandom;

public final class z_2 {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final char[] ALNUM = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    private z_2() {
    }

    /**
     * A random 16-character alphanumeric string (a nonce).
     */
    public static String b() {
        char[] out = new char[16];
        for (int i = 0; i < out.length; i++) {
            out[i] = ALNUM[RANDOM.nextInt(ALNUM.length)];
        }
        return new String(out);
    }

    /**
     * The bytes as upper-case hex, two digits each, joined by the separator.
     */
    public static String n(byte[] bytes, String separator) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(String.format("%02X", bytes[i] & 0xff));
        }
        return sb.toString();
    }
}
