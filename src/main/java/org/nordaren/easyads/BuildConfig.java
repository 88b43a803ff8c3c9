package org.nordaren.easyads;

/**
 * Build constants of the EasyAds library; EasyAds reads SDK_VERSION by name.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "org.nordaren.easyads";
    public static final String BUILD_TYPE = "release";
    public static final String SDK_VERSION = "3";
}
