/*
 * Initializes one SDK for an adapter, reporting via callback, and reports its version.
 */
package org.nordaren.easyads.base;

import androidx.annotation.NonNull;

import org.nordaren.easyads.AdnInitCallback;

public interface AdnSdkInitializer {
    void init(@NonNull AdnAdapter adnAdapter, @NonNull AdnInitCallback callback);
    @NonNull
    String getSDKVersion();
}
