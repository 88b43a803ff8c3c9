// The backend stand-in's half of the key scheme it shares with the api-lib JNI stand-in
// (stubs/native/api-lib/api_lib.c, whose header comment says the same).
package backend;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The app's API key: 64 lower-case hex characters, the last 16 being the first 16 hex characters of
 * SHA-256("&lt;package name&gt;:&lt;first 48 characters&gt;").
 * <p>
 * keystream(key, label, a, b, n): the first n bytes of SHA-256(key "|" label "|" a "|" b "|" i), i = 0, 1, ...
 * <ul>
 * <li>getapipubkey hands out encryptedPublicKey = X.509 DER XOR keystream("public", kitsId, "") and
 * encryptedSignKey = HMAC key XOR keystream("sign", kitsId, ""), both Base64;</li>
 * <li>GET getapipubkey is signed with keystream("dynamic", nonce, timestamp, 32).</li>
 * </ul>
 */
final class KeyScheme {
    private KeyScheme() {
    }

    static boolean isKeyFor(String packageName, String key) {
        if (key == null || !key.matches("[0-9a-f]{64}")) {
            return false;
        }
        String check = hex(sha256(packageName + ":" + key.substring(0, 48))).substring(0, 16);
        return check.equals(key.substring(48));
    }

    static byte[] keystream(String key, String label, String a, String b, int n) {
        byte[] out = new byte[n];
        for (int i = 0, done = 0; done < n; i++) {
            byte[] block = sha256(key + "|" + label + "|" + a + "|" + b + "|" + i);
            int take = Math.min(32, n - done);
            System.arraycopy(block, 0, out, done, take);
            done += take;
        }
        return out;
    }

    static byte[] xor(byte[] data, byte[] stream) {
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            out[i] = (byte) (data[i] ^ stream[i]);
        }
        return out;
    }

    static byte[] sha256(String s) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
