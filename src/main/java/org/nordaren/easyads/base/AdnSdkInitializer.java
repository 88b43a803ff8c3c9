package org.nordaren.easyads.base;

import androidx.annotation.NonNull;

import org.nordaren.easyads.InitCallback2;

/**
 * init reports its outcome through callback; getSDKVersion must never return null.
 */
public interface AdnSdkInitializer {
    void init(@NonNull AdnAdapter adnAdapter, @NonNull InitCallback2 callback);
    @NonNull
    String getSDKVersion();
}
