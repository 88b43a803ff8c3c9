// Stand-in for a class marker of the Pangle ad SDK's internals (com.adsdk), which can't be had here.
package com.adsdk.annotation;

public @interface ClassMeta {}
