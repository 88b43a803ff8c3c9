// Stand-in for com.github.imageeditor (image editor views): CropImageView, a crop rectangle drawn over an image,
// moved by a drag and resized by its corners, kept inside the image and at the chosen width/height ratio.
package com.github.imageeditor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CropImageView extends View {
    private final RectF cropRect = new RectF();
    private final RectF bounds = new RectF();
    private final Paint shade = new Paint();
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float touchSlop;
    private final float minSize;
    private float ratio = -1f;
    private int dragCorner = -1; // 0 top-left, 1 top-right, 2 bottom-right, 3 bottom-left, 4 move
    private float lastX, lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        touchSlop = 24 * density;
        minSize = 48 * density;
        shade.setColor(0x99000000);
        border.setColor(Color.WHITE);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(2 * density);
    }

    /**
     * The crop rectangle in view coordinates (a copy).
     */
    public RectF getCropRect() {
        return new RectF(cropRect);
    }

    /**
     * Sets the crop rectangle; it also becomes the area the rectangle is kept in.
     */
    public void setCropRect(RectF rect) {
        if (rect == null) {
            return;
        }
        bounds.set(rect);
        cropRect.set(rect);
        ratio = -1f;
        invalidate();
    }

    /**
     * Keeps the rectangle inside imageRect at width/height = ratio (ratio <= 0: any shape) and makes it the
     * largest such rectangle, centred.
     */
    public void setRatio(RectF imageRect, float ratio) {
        if (imageRect == null) {
            return;
        }
        bounds.set(imageRect);
        this.ratio = ratio;
        if (ratio <= 0) {
            cropRect.set(bounds);
        } else {
            float w = bounds.width(), h = w / ratio;
            if (h > bounds.height()) {
                h = bounds.height();
                w = h * ratio;
            }
            cropRect.set(bounds.centerX() - w / 2, bounds.centerY() - h / 2, bounds.centerX() + w / 2,
                bounds.centerY() + h / 2);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cropRect.isEmpty()) {
            return;
        }
        canvas.drawRect(0, 0, getWidth(), cropRect.top, shade);
        canvas.drawRect(0, cropRect.bottom, getWidth(), getHeight(), shade);
        canvas.drawRect(0, cropRect.top, cropRect.left, cropRect.bottom, shade);
        canvas.drawRect(cropRect.right, cropRect.top, getWidth(), cropRect.bottom, shade);
        canvas.drawRect(cropRect, border);
    }

    private int hit(float x, float y) {
        float[][] corners = {{cropRect.left, cropRect.top}, {cropRect.right, cropRect.top},
            {cropRect.right, cropRect.bottom}, {cropRect.left, cropRect.bottom}};
        for (int i = 0; i < 4; i++) {
            if (Math.abs(x - corners[i][0]) < touchSlop && Math.abs(y - corners[i][1]) < touchSlop) {
                return i;
            }
        }
        return cropRect.contains(x, y) ? 4 : -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragCorner = hit(x, y);
                lastX = x;
                lastY = y;
                return dragCorner >= 0;
            case MotionEvent.ACTION_MOVE:
                if (dragCorner == 4) {
                    move(x - lastX, y - lastY);
                } else if (dragCorner >= 0) {
                    resize(dragCorner, x, y);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragCorner = -1;
                return true;
            default:
                return false;
        }
    }

    private void move(float dx, float dy) {
        dx = Math.max(bounds.left - cropRect.left, Math.min(bounds.right - cropRect.right, dx));
        dy = Math.max(bounds.top - cropRect.top, Math.min(bounds.bottom - cropRect.bottom, dy));
        cropRect.offset(dx, dy);
    }

    /**
     * Moves one corner to (x, y), the opposite corner staying put, within the bounds and at the ratio.
     */
    private void resize(int corner, float x, float y) {
        float fixedX = corner == 0 || corner == 3 ? cropRect.right : cropRect.left;
        float fixedY = corner == 0 || corner == 1 ? cropRect.bottom : cropRect.top;
        float maxW = x < fixedX ? fixedX - bounds.left : bounds.right - fixedX;
        float maxH = y < fixedY ? fixedY - bounds.top : bounds.bottom - fixedY;
        float w = Math.max(minSize, Math.min(Math.abs(x - fixedX), maxW));
        float h = Math.max(minSize, Math.min(Math.abs(y - fixedY), maxH));
        if (ratio > 0) {
            if (w / h > ratio) {
                w = h * ratio;
            } else {
                h = w / ratio;
            }
            if (w > maxW) {
                w = maxW;
                h = w / ratio;
            }
            if (h > maxH) {
                h = maxH;
                w = h * ratio;
            }
        }
        w = Math.min(w, maxW);
        h = Math.min(h, maxH);
        float left = x < fixedX ? fixedX - w : fixedX;
        float top = y < fixedY ? fixedY - h : fixedY;
        cropRect.set(left, top, left + w, top + h);
    }
}
