/*
 * Mutable holder for an orientation and float width and height ratios, with plain accessors and no
 * validation. Each field is 0 until it is set.
 */
package com.lorradex.adconfig;

import com.lorradex.annotation.ClassMetadata;

@ClassMetadata(value = {0, 1, 376, 87})
public class ViewScale {
    public int orientation;
    public float widthRatio;
    public float heightRatio;

    public int getOrientation() {
        return this.orientation;
    }

    public float getWidthRatio() {
        return this.widthRatio;
    }

    public float getHeightRatio() {
        return this.heightRatio;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setHeightRatio(float heightRatio) {
        this.heightRatio = heightRatio;
    }

    public void setWidthRatio(float widthRatio) {
        this.widthRatio = widthRatio;
    }
}
