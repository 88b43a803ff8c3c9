// Stand-in for com.github.imageeditor (image editor views): one bitmap of a StickerView and the matrix that
// places it in the view.
package com.github.imageeditor;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class StickerItem {
    public final Bitmap bitmap;
    public final Matrix matrix = new Matrix();

    StickerItem(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
