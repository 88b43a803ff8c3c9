// Missing from the tree; only what the com.lorradex files in the build use.
package com.lorradex.da;

import android.graphics.Bitmap;

public class OverlayItem {
    public boolean visible;
    public Bitmap bitmap;
    public double x, y, width, height, zoom, alpha;
}
