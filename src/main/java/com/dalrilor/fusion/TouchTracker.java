/*
 * Contract for tracking touches on a view, plus a factory returning TouchTrackerImpl and a mutable
 * TouchRecord value holder. A tracker is fed MotionEvents, presses and view events, and hands back
 * its data through getRecord as a TouchInfo. TouchRecord keeps down and up positions as raw and
 * plain coordinate pairs, press and release times, and the view's position and measured size. Its
 * package-private setters let code in this package fill it, while readers see only TouchInfo
 * getters that turn the float values into ints through NumberUtils.toInt.
 */
package com.dalrilor.fusion;

import android.view.MotionEvent;
import android.view.View;

public interface TouchTracker {

    abstract class TouchTrackerFactory {

        public static TouchTracker create() {
            // Each call builds a new tracker; none is shared.
            return new TouchTrackerImpl();
        }

    }

    void onTouchEvent(MotionEvent event);

    void onViewPress(View view);

    void onViewEvent(View view, int event);

    void onChildTouch(View view, View viewEft, MotionEvent event);
    TouchInfo getRecord();

    class TouchRecord implements TouchInfo {

        private float downRawX;
        private float downRawY;
        private float downX;
        private float downY;

        private float viewX;
        private float viewY;
        private int viewWidth;
        private int viewHeight;

        private long downTimestamp;
        private long upTimestamp;

        private float upRawX;
        private float upRawY;
        private float upX;
        private float upY;

        /**
         * Package-private, so only code in this package creates records.
         */
        TouchRecord() {
        }

        void recordDownTimestamp() {
            // Time is taken when this method runs, not from the MotionEvent, so up minus down
            // gives press duration in milliseconds only if both are called as the events arrive.
            downTimestamp = System.currentTimeMillis();
        }

        void recordUpTimestamp() {
            upTimestamp = System.currentTimeMillis();
        }

        void setDownRawPosition(float x, float y) {
            this.downRawX = x;
            this.downRawY = y;
        }

        void setDownPosition(float x, float y) {
            this.downX = x;
            this.downY = y;
        }

        void setUpRawPosition(float x, float y) {
            this.upRawX = x;
            this.upRawY = y;
        }

        void setUpPosition(float x, float y) {
            this.upX = x;
            this.upY = y;
        }

        void captureViewLayout(View view) {
            // getX and getY are the left/top position plus translation, relative to the parent.
            viewX = view.getX();
            viewY = view.getY();
            // Measured sizes are 0 if the view has not been measured yet.
            viewWidth = view.getMeasuredWidth();
            viewHeight = view.getMeasuredHeight();
        }

        @Override
        public int getDownX() {
            // Rounding or truncation of the float follows NumberUtils.toInt.
            return NumberUtils.toInt(downX);
        }

        @Override
        public int getDownY() {
            return NumberUtils.toInt(downY);
        }

        @Override
        public int getViewX() {
            return NumberUtils.toInt(viewX);
        }

        @Override
        public int getViewY() {
            return NumberUtils.toInt(viewY);
        }

        @Override
        public int getViewWidth() {
            // Already an int, so returned as captured.
            return viewWidth;
        }

        @Override
        public int getViewHeight() {
            return viewHeight;
        }

        @Override
        public int getDownRawX() {
            return NumberUtils.toInt(downRawX);
        }

        @Override
        public int getDownRawY() {
            return NumberUtils.toInt(downRawY);
        }

        @Override
        public long getDownTimestamp() {
            return downTimestamp;
        }

        @Override
        public int getUpRawX() {
            return NumberUtils.toInt(upRawX);
        }

        @Override
        public int getUpRawY() {
            return NumberUtils.toInt(upRawY);
        }

        @Override
        public int getUpX() {
            return NumberUtils.toInt(upX);
        }

        @Override
        public int getUpY() {
            return NumberUtils.toInt(upY);
        }

        @Override
        public long getUpTimestamp() {
            // Zero if recordUpTimestamp was never called.
            return upTimestamp;
        }

    }
}
