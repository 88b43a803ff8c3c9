// Stand-in for the class-marker annotation of the template engine (renamed com.gartatra), which is not in the tree.
package com.gartatra.meta;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Marker {
    int[] value();
}
