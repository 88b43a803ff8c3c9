/*
 * Draws overlay items and text onto a Canvas, multiplying every position and size by the scale
 * fixed at construction. One Matrix and two Paints are reused across calls, so each draw resets or
 * overwrites their state first.
 */
package com.lorradex.ol;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.lorradex.da.OverlayItem;
import com.lorradex.wxl.ClassMetadata;

import java.util.List;

@ClassMetadata(value = {0, 1, 2294, 21})
public class OverlayRenderer implements Renderer {
    public final float scale;
    public final Paint bitmapPaint;
    public final Matrix matrix = new Matrix();
    public final Paint textPaint;

    public OverlayRenderer(float scale) {
        this.scale = scale;
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        textPaint = createTextPaint();
    }

    private static Paint createTextPaint() {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTextAlign(Paint.Align.CENTER);
        p.setFakeBoldText(true);
        return p;
    }

    @Override
    public void drawBitmaps(Canvas canvas, List<OverlayItem> items, double ww, double wh) {
        for (int i = 0; i < items.size(); i++) {
            OverlayItem item = items.get(i);
            if (!item.visible || item.bitmap == null)
                continue;

            // Without the reset, the post-operations would compound onto the previous item's
            // transform.
            matrix.reset();
            double offX = item.x * scale;
            double offY = item.y * scale;

            double scaleX = (item.width * scale) / item.bitmap.getWidth();
            double scaleY = (item.height * scale) / item.bitmap.getHeight();

            scaleX *= item.zoom;
            scaleY *= item.zoom;

            matrix.postScale((float) scaleX, (float) scaleY);
            // Puts the bitmap's center at the scaled item position: a 100 px wide bitmap with
            // item.width 50, scale 2 and zoom 1 gets scaleX 1, and item.x 30 puts its left edge at
            // 60 − 50 = 10.
            matrix.postTranslate((float) offX - item.bitmap.getWidth() * (float) scaleX / 2.0F,
                    (float) offY - item.bitmap.getHeight() * (float) scaleY / 2.0F);

            bitmapPaint.setAlpha((int) (item.alpha * 255));
            canvas.drawBitmap(item.bitmap, matrix, bitmapPaint);
        }
    }

    @Override
    public void drawText(Canvas canvas, String text, double tx, double ty, double alpha, int color, float size) {
        if (text == null) return;

        // Color is set before alpha because setColor also replaces the paint's alpha with the
        // color's own.
        textPaint.setColor(color);
        textPaint.setAlpha((int) (Math.max(0, Math.min(1, alpha)) * 255));
        textPaint.setTextSize(size * scale);
        // With center alignment, tx marks the horizontal middle of the text and ty its baseline.
        canvas.drawText(text, (float) (tx * scale), (float) (ty * scale), textPaint);
    }
}
