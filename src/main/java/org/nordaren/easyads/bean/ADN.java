/*
 * Read-only view of one ad network entry: identity, enabled flag and credentials.
 */
package org.nordaren.easyads.bean;

import androidx.annotation.NonNull;

public interface ADN {
    @NonNull
    String getId();

    @NonNull
    String getName();

    boolean isEnabled();

    @NonNull
    String getAppId();

    @NonNull
    String getAppKey();
}
