// Missing from the tree; only what the com.lorradex files in the build use.
package com.lorradex.util;

public final class RangeUtils {
    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
