// Stand-in for the Pangle ad SDK's keep marker, which can't be had here.
package com.bytedance.component.sdk.annotation;

public @interface Keep {}
