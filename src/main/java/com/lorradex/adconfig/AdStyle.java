/*
 * Mutable style holder for a layout type, color scheme, text size and label. Layout type and color
 * scheme have setters but no getters, so they can only be read through the public fields. No value
 * is validated.
 */
package com.lorradex.adconfig;

import com.lorradex.annotation.ClassMetadata;

@ClassMetadata(value = {0, 1, 376, 2202})
public class AdStyle {
    public int layoutType;
    public int colorScheme;
    public int textSize;
    public String label;

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    public void setColorScheme(int colorScheme) {
        this.colorScheme = colorScheme;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public int getTextSize() {
        return this.textSize;
    }

    public String getLabel() {
        return this.label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
