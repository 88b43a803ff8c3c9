// Missing from the tree; only what the com.lorradex files in the build use.
// Reads a call's arguments, packed in a SparseArray by integer key, as a value set.
package com.lorradex.args;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;

import java.util.function.Function;

public class ArgsParser {
    // The function a sender falls back to when it is given none: it drops the call.
    public static final Function<SparseArray<Object>, Object> defaultFunction = args -> null;

    private final SparseArray<Object> args;

    private ArgsParser(SparseArray<Object> args) {
        this.args = args;
    }

    public static ArgsParser parse(SparseArray<Object> args) {
        return new ArgsParser(args);
    }

    public PluginValueSet valueSet() {
        return new PluginValueSet() {
            @Override
            public int intValue(int key) {
                return intValue(key, 0);
            }

            @Override
            public int intValue(int key, int defaultValue) {
                Object value = args == null ? null : args.get(key);
                return value instanceof Number ? ((Number) value).intValue() : defaultValue;
            }

            @Override
            public boolean booleanValue(int key) {
                return args != null && Boolean.TRUE.equals(args.get(key));
            }

            @Override
            public <T> T objectValue(int key, Class<T> type) {
                Object value = args == null ? null : args.get(key);
                return type.isInstance(value) ? type.cast(value) : null;
            }
        };
    }
}
