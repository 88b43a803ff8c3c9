package org.nordaren.easyads.base;

import annotations.NonNull2;

import org.nordaren.easyads.InitCallback2;

/**
 * init reports its outcome through callback; getSDKVersion must never return null.
 */
public interface AdnSdkInitializer {
    void init(@NonNull2 AdnAdapter adnAdapter, @NonNull2 InitCallback2 callback);
    @NonNull2
    String getSDKVersion();
}
