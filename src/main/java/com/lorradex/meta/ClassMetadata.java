// A class marker of the ad SDK internals in com.lorradex (missing from the tree); nothing reads it.
package com.lorradex.meta;

public @interface ClassMetadata {
    int[] value() default {};
    int[] data() default {};
    int[] values() default {};
}
