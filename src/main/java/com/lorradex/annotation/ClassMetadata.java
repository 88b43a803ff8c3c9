// A class marker of the ad SDK internals in com.lorradex (missing from the tree); nothing reads it.
package com.lorradex.annotation;

public @interface ClassMetadata {
    int[] value() default {};
    int[] flags() default {};
    int[] values() default {};
}
