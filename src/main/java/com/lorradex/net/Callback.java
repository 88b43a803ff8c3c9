// Missing from the tree; only what the com.lorradex files in the build use.
package com.lorradex.net;

public interface Callback {
    void onResult(Result result);

    void onError(int code, String message, Throwable error);
}
