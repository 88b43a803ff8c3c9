/*
 * Read-only description of one code id: type, enabled flag, aspect ratio and render type.
 */
package org.nordaren.easyads.bean;

import androidx.annotation.NonNull;

public interface MediationCode {
    @NonNull
    String getCodeId();

    @NonNull
    String getType();

    boolean isEnabled();

    @NonNull
    String getAspectRatio();

    int getRenderType();
}
