/*
 * A View that draws a bitmap either whole or as a mesh of quadrilateral tiles that drift apart as
 * progress grows. setBitmap supplies the image. setGrid builds a lattice of shared corner points
 * whose interior points are jittered, and it needs the view to be measured first.
 * startBreakAnimation drives progress through setBrokenProgress and hides the unbroken copy.
 * onDraw clips each tile to its quad, draws the whole bitmap inside it, and offsets each tile by
 * its own amount. Attach and detach events go to an optional listener.
 */
package com.lorradex.ep;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.lorradex.lifecycle.ViewLifecycleListener;
import com.lorradex.meta.ClassMetadata;
import com.bytedance.component.sdk.annotation.Keep;

import java.security.SecureRandom;
import java.util.Random;

@ClassMetadata(
        values = {0,1,664,986}
)
public class BrokenImage extends View {

    // Ignored by onDraw while null or recycled.
    public Bitmap bitmap;

    public Rect destRect;

    public Rect srcRect;

    public final Paint paint = new Paint();

    public final Path tilePath = new Path();

    public Rect bitmapBounds;

    public Point[][] gridPoints;

    public int columns;

    public int rows;

    public boolean meshReady = false;

    public float touchX;

    public float touchY;

    public boolean showOriginal = true;

    // Animated from 0 up to the view height by startBreakAnimation.
    public int progress = 0;

    public final Random random = new SecureRandom();

    public ViewLifecycleListener progressListener;

    public BrokenImage(Context context) {
        super(context);
    }

    public void setBitmap(Bitmap bitmap) {
        // A null or recycled bitmap is ignored, and the previous image stays in place.
        if (bitmap == null || bitmap.isRecycled())
            return;
        this.bitmap = bitmap;
        this.bitmapBounds = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        this.srcRect = new Rect(0, 0, this.bitmap.getWidth(), this.bitmap.getHeight());
        invalidate();
    }

    public void setGrid(int columns, int rows) {
        this.columns = columns;
        this.rows = rows;
        this.destRect = new Rect(0, 0, getWidth(), getHeight());
        // Columns and rows must be positive, or this divides by zero. Example: a width of 305 with
        // 3 columns gives cells of 101, so the tiles end at x 303 and leave a 2 px strip
        // uncovered.
        int cellWidth = getWidth() / columns;
        int cellHeight = getHeight() / rows;
        // The lattice is one larger than the cell count in each direction because neighbouring
        // cells share corners.
        this.gridPoints = new Point[rows + 1][columns + 1];
        for (int row = 0; row < rows; row++) {
            for (int column = 0; column < columns; column++) {
                int left = column * cellWidth;
                int top = row * cellHeight;
                Rect rect = new Rect(left, top, left + cellWidth, top + cellHeight);
                // Edge points are placed exactly, so the mesh outline stays rectangular. Each
                // interior point is written once, by the cell to its upper left, in the else
                // branch below.
                if (row == 0 || column == 0)
                    this.gridPoints[row][column] = new Point(rect.left, rect.top);
                if (row == 0 || column == columns - 1)
                    this.gridPoints[row][column + 1] = new Point(rect.right, rect.top);
                if (row == rows - 1 || column == 0)
                    this.gridPoints[row + 1][column] = new Point(rect.left, rect.bottom);
                if (row == rows - 1 || column == columns - 1) {
                    this.gridPoints[row + 1][column + 1] = new Point(rect.right, rect.bottom);
                } else {
                    // 每个格子右下角坐标以当前坐标为中心进行随机化
                    // 随机化范围 = [中心点 - cellWidth / 2, 中心点 + cellWidth / 2] (y 方向为 cellHeight)
                    this.gridPoints[row + 1][column + 1] = new Point(
                            (int) (rect.right + (this.random.nextFloat() - 0.5f) * cellWidth),
                            (int) (rect.bottom + (this.random.nextFloat() - 0.5f) * cellHeight)
                    );
                }
            }
        }
        this.meshReady = true;
        invalidate();
    }

    // Traces the quad of cell (row, column) through its top-left, top-right, bottom-right and
    // bottom-left corners; one Path is reset and reused for every tile.
    private void buildTilePath(int row, int column) {
        this.tilePath.reset();
        this.tilePath.moveTo((this.gridPoints[row][column]).x, (this.gridPoints[row][column]).y);
        this.tilePath.lineTo((this.gridPoints[row][column + 1]).x, (this.gridPoints[row][column + 1]).y);
        this.tilePath.lineTo((this.gridPoints[row + 1][column + 1]).x, (this.gridPoints[row + 1][column + 1]).y);
        this.tilePath.lineTo((this.gridPoints[row + 1][column]).x, (this.gridPoints[row + 1][column]).y);
        this.tilePath.close();
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (progressListener != null)
            progressListener.onViewAttached();
    }

    @Override
    public void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (Exception ignore) {
        }
        // Nothing is drawn until a bitmap exists and destRect has been set by onSizeChanged or
        // setGrid.
        if (this.bitmap == null || this.destRect == null || this.bitmap.isRecycled())
            return;
        if (this.meshReady)
            for (int row = 0; row < this.rows; row++) {
                for (int column = 0; column < this.columns; column++) {
                    canvas.save();
                    int shiftYValue;
                    // Progress 0 to 4 lifts the tiles, and from 5 they fall. Example: progress 20
                    // on row 2 gives (20 - 5) * 3 = 45 px down. For x, a tile centre of 250 with
                    // touchX 150 at progress 100 gives 100 * 0.01 * 100 * 0.05 = 5 px right. The
                    // centre is the integer average of the tile's outermost x values.
                    if (this.progress < 5) {
                        shiftYValue = -this.progress;
                    } else {
                        shiftYValue = this
                                .progress - 5;
                    }
                    // 每一格按其中心与手指触摸点的水平距离平移
                    // x 轴平移距离 = (格子中心 x - 触摸点 x) * 0.01 * 进度值 * 0.05
                    // y 轴平移距离 = (行 + 1) * shiftYValue
                    canvas.translate(((Math.max(
                                    (this.gridPoints[row][column + 1]).x,
                                    (this.gridPoints[row + 1][column + 1]).x
                            ) + Math.min(
                                    (this.gridPoints[row][column]).x,
                                    (this.gridPoints[row + 1][column]).x
                            )) / 2 - this.touchX) * 0.01f * this.progress * 0.05f,
                            (float) (row + 1) * shiftYValue);
                    // The inner save and restore drop the clip after each tile so clips do not
                    // pile up, and the outer restore undoes the translation. Each tile draws the
                    // full bitmap into destRect, so the clip alone cuts it down to the tile's
                    // quad.
                    canvas.save();
                    buildTilePath(row, column);
                    canvas.clipPath(this.tilePath);
                    canvas.drawBitmap(this.bitmap, this.srcRect, this.destRect, this.paint);
                    canvas.restore();
                    canvas.restore();
                }
            }
        // While showOriginal is true, the whole bitmap is painted over the tiles and hides them.
        if (!this.showOriginal || this.bitmapBounds == null || this.srcRect == null)
            return;
        canvas.drawBitmap(this.bitmap, this.srcRect, this.destRect, this.paint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The grid is not rebuilt here. touchX resets to the horizontal centre, so tiles spread
        // evenly from the middle until a touch is recorded.
        this.destRect = new Rect(0, 0, w, h);
        this.touchX = w / 2f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Action 1 is ACTION_UP, so only the point where the finger lifts is recorded.
        if (event.getAction() == 1) {
            this.touchX = event.getX();
            this.touchY = event.getY();
        }
        return super.onTouchEvent(event);
    }

    // Called by ObjectAnimator through reflection on the property name "brokenProgress", so the
    // method name must match that string.
    @Keep
    public void setBrokenProgress(int progress) {
        this.progress = progress;
        try {
            invalidate();
        } catch (Exception ignored) {
        }
    }

    public void startBreakAnimation(int duration) {
        // Animates from 0 to the current height, and a duration of zero or less falls back to 600
        // ms. If setGrid has not run, clearing showOriginal leaves nothing drawn.
        ObjectAnimator objectAnimator = ObjectAnimator.ofInt(this, "brokenProgress", new int[] {0, getHeight()});
        objectAnimator.setInterpolator(new AccelerateInterpolator());
        objectAnimator.setDuration(duration > 0 ? duration : 600L);
        objectAnimator.start();
        this.showOriginal = false;
    }


    public void setProgressListener(ViewLifecycleListener viewLifecycleListener) {
        this.progressListener = viewLifecycleListener;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.progressListener != null)
            this.progressListener.onViewDetached();
    }
}
