package org.nordaren.easyads.bean;

import annotations.NonNull2;

public interface MediationCode {
    @NonNull2
    String getCodeId();

    @NonNull2
    String getType();

    boolean isEnabled();

    @NonNull2
    String getAspectRatio();

    /**
     * Primitive int, so unlike the string getters it always has a value.
     */
    int getRenderType();
}
