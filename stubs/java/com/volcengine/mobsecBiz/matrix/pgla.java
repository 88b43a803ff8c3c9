// Stand-in for the security SDK's string table, which can't be had here. Its hidden strings are not decoded.
package com.volcengine.mobsecBiz.matrix;

public final class pgla {
    public static Object a(int op, int arg, long value, String text, byte[] data) {
        throw new UnsupportedOperationException("hidden strings are not decoded here");
    }
}
