/*
 * Drawing contract for overlays: a list of overlay items as bitmaps, and single strings as text,
 * onto a Canvas.
 */
package com.lorradex.ol;

import android.graphics.Canvas;

import com.lorradex.da.OverlayItem;

import java.util.List;

public interface Renderer {
    void drawBitmaps(Canvas canvas, List<OverlayItem> items, double width, double height);

    void drawText(Canvas canvas, String text, double x, double y, double alpha, int color, float size);
}
