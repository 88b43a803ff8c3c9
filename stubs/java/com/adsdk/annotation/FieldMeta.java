// Stand-in for a field marker of the Pangle ad SDK's internals (com.adsdk), which can't be had here.
package com.adsdk.annotation;

public @interface FieldMeta {
    String key();
    String scope();
}
