/*
 * Read-only record of a network name, its app id and key, and two code ids.
 */
package org.nordaren.easyads.bean;

import androidx.annotation.NonNull;

public interface CustomBottomCode {
    @NonNull
    String getAdnName();

    @NonNull
    String getAppId();

    @NonNull
    String getAppKey();

    @NonNull
    String getCodeId();

    @NonNull
    String getMediationCodeId();
}
