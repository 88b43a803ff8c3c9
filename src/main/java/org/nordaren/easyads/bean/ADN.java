package org.nordaren.easyads.bean;

import annotations.NonNull2;

/**
 * Every getter is declared non-null, including the app id and key of disabled entries.
 */
public interface ADN {
    @NonNull2
    String getId();

    @NonNull2
    String getName();

    boolean isEnabled();

    @NonNull2
    String getAppId();

    @NonNull2
    String getAppKey();
}
