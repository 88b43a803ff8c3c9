// Stand-in for the Kuaishou ad SDK's support-library build config, which can't be had here: a release build.
package com.kwad.sdk.dexapi.kssupport;

public final class BuildConfig {
    public static final boolean isDevelopEnable = false;
}
