/*
 * Fires the view's long click once a touch has been held for longPressDuration milliseconds
 * without straying. A down event schedules performLongClick; moving past the slop, lifting or
 * cancelling removes that pending call.
 */
package com.github.zalrefen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

public class LongPressView extends View {

    /**
     * Compared per axis, in pixels; e.g. a down at (10,10) then a move to (10,115) cancels, since
     * 105 exceeds 100.
     */
    private static final int TOUCH_SLOP = 100;
    private int longPressDuration = 2000;
    private int downY, downX;
    private boolean moved;
    /**
     * A single instance, so removeCallbacks finds exactly what postDelayed queued.
     */
    private Runnable longPressRunnable = this::performLongClick;

    public LongPressView(Context context) {
        super(context);
    }

    public LongPressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LongPressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return super.dispatchTouchEvent(event);
        }
        int ex = (int) event.getX();
        int ey = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ex;
                downY = ey;
                moved = false;
                postDelayed(longPressRunnable, longPressDuration);
                break;
            case MotionEvent.ACTION_MOVE:
                // moved stops later moves from cancelling again; within the slop the case just
                // breaks.
                if (!moved && (Math.abs(downX - ex) > TOUCH_SLOP || Math.abs(downY - ey) > TOUCH_SLOP)) {
                    moved = true;
                } else {
                    break;
                }
                // first move beyond the slop cancels the pending long press
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(longPressRunnable);
                break;
            default:
                break;
        }
        // While enabled, super is never called, so onTouchEvent and click listeners don't see
        // these events.
        return true;
    }

    public void setOnLongPressDuration(int longPressDuration) {
        this.longPressDuration = longPressDuration;
    }
}
