// Stand-in for com.github.imageeditor (image editor views): StickerView, bitmaps drawn with their matrices over
// the view; a drag moves the bitmap under the finger, a pinch scales it.
package com.github.imageeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class StickerView extends View {
    private final LinkedHashMap<Integer, StickerItem> bank = new LinkedHashMap<>();
    private final List<StickerItem> unplaced = new ArrayList<>();
    private final ScaleGestureDetector scaleDetector;
    private int nextId;
    private StickerItem current;
    private float lastX, lastY;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (current != null) {
                    float f = detector.getScaleFactor();
                    current.matrix.postScale(f, f, detector.getFocusX(), detector.getFocusY());
                    invalidate();
                }
                return true;
            }
        });
    }

    /**
     * The bitmaps in the order they were added, by id.
     */
    public LinkedHashMap<Integer, StickerItem> getBank() {
        return bank;
    }

    /**
     * Adds a bitmap, scaled to fit the view and centred.
     */
    public void addBitmap(Bitmap bitmap) {
        StickerItem item = new StickerItem(bitmap);
        bank.put(nextId++, item);
        current = item;
        if (getWidth() > 0 && getHeight() > 0) {
            place(item);
        } else {
            unplaced.add(item);
        }
        invalidate();
    }

    private void place(StickerItem item) {
        float bw = item.bitmap.getWidth(), bh = item.bitmap.getHeight();
        float scale = Math.min(getWidth() / bw, getHeight() / bh);
        item.matrix.setScale(scale, scale);
        item.matrix.postTranslate((getWidth() - bw * scale) / 2f, (getHeight() - bh * scale) / 2f);
    }

    public void clear() {
        bank.clear();
        unplaced.clear();
        current = null;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            for (StickerItem item : unplaced) {
                place(item);
            }
            unplaced.clear();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (StickerItem item : bank.values()) {
            canvas.drawBitmap(item.bitmap, item.matrix, null);
        }
    }

    /**
     * The top-most bitmap under the point, or null.
     */
    private StickerItem itemAt(float x, float y) {
        StickerItem found = null;
        for (StickerItem item : bank.values()) {
            RectF r = new RectF(0, 0, item.bitmap.getWidth(), item.bitmap.getHeight());
            item.matrix.mapRect(r);
            if (r.contains(x, y)) {
                found = item;
            }
        }
        return found;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = itemAt(x, y);
                lastX = x;
                lastY = y;
                return current != null;
            case MotionEvent.ACTION_MOVE:
                if (current != null && !scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    current.matrix.postTranslate(x - lastX, y - lastY);
                    invalidate();
                }
                lastX = x;
                lastY = y;
                return true;
            default:
                return true;
        }
    }
}
