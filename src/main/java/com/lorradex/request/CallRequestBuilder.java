// Missing from the tree; only what the com.lorradex files in the build use.
// Packs a call into a SparseArray: the call id under -99999987, the return type under -99999985.
package com.lorradex.request;

import android.util.SparseArray;

public class CallRequestBuilder {
    private final SparseArray<Object> args = new SparseArray<>();

    public static CallRequestBuilder builder() {
        return new CallRequestBuilder();
    }

    public CallRequestBuilder withId(int id) {
        return put(-99999987, id);
    }

    public CallRequestBuilder withReturnType(Class<?> type) {
        return put(-99999985, type);
    }

    public CallRequestBuilder put(int key, Object value) {
        args.put(key, value);
        return this;
    }

    public SparseArray<Object> build() {
        return args;
    }
}
