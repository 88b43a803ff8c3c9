// A field marker of the ad SDK internals in com.lorradex (missing from the tree); nothing reads it.
package com.lorradex.binding;

public @interface GdtConfigHelper {
    String key();
    String source();
}
