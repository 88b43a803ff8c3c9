// Stand-in for the security SDK's string codec, which can't be had here. Its hidden strings are not decoded.
package ms.bz.bd.c.device;

public final class StringCodec {
    public static byte[] decode(String encoded) {
        throw new UnsupportedOperationException("hidden strings are not decoded here");
    }
}
