package org.nordaren.easyads.bean;

import annotations.NonNull2;

/**
 * Every field is declared non-null, so an absent value must come back as a string.
 */
public interface CustomBottomCode {
    @NonNull2
    String getAdnName();

    @NonNull2
    String getAppId();

    @NonNull2
    String getAppKey();

    @NonNull2
    String getCodeId();

    @NonNull2
    String getMediationCodeId();
}
