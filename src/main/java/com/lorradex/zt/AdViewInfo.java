/*
 * Mutable record of one rendered ad view and its touch details: coordinates, pressure, size, click
 * count, duration, code, label and visibility. It is handed to listeners such as
 * AdInteractionListener.onLoaded. The getters and setters read and write public fields, and
 * setReported is the one setter with a rule.
 */
package com.lorradex.zt;

import android.view.View;

import com.lorradex.wxl.ClassMetadata;

@ClassMetadata(data = {0, 1, 951, 118})
public class AdViewInfo {
    public View view;

    public double rawX;
    public double rawY;
    public double x;
    public double touchX;
    public double touchY;
    public double duration;
    public String labelText;
    // Stored as given; nothing here increments it, so the caller supplies the count.
    public int clickCount;
    public int code;
    public float size;
    public float pressure;
    // The field named label backs the width: getWidth and setWidth read and write it, while the
    // text label lives in labelText.
    public float label;
    public float height;
    public boolean visible;
    // No getter exists, so this flag is read through the public field and changes only through
    // setReported.
    public boolean reported;

    public String getLabel() {
        return labelText;
    }

    public double getDuration() {
        return duration;
    }

    public View getView() {
        return view;
    }

    public int getClickCount() {
        return clickCount;
    }

    public int getCode() {
        return code;
    }

    public float getWidth() {
        return label;
    }

    public boolean isVisible() {
        return visible;
    }

    public double getTouchX() {
        return touchX;
    }

    public double getX() {
        return x;
    }

    public float getSize() {
        return size;
    }

    public float getHeight() {
        return height;
    }

    public double getRawY() {
        return rawY;
    }

    public float getPressure() {
        return pressure;
    }

    public double getTouchY() {
        return touchY;
    }

    public double getRawX() {
        return rawX;
    }

    public void setView(View view) {
        this.view = view;
    }

    public void setTouchX(double x) {
        this.touchX = x;
    }

    public void setTouchY(double y) {
        this.touchY = y;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public void setRawX(double x) {
        this.rawX = x;
    }

    public void setRawY(double y) {
        this.rawY = y;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

    public void setPressure(float pressure) {
        this.pressure = pressure;
    }

    public void setWidth(float width) {
        this.label = width;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setX(double x) {
        this.x = x;
    }

    // 一旦置为 true 便不再改变
    public void setReported(boolean reported) {
        // Example: setReported(false) leaves false, then setReported(true) stores true, and a
        // following setReported(false) returns here, leaving true.
        if (this.reported) return;
        this.reported = reported;
    }

    public void setLabel(String labelText) {
        this.labelText = labelText;
    }

    public void setSize(float size) {
        this.size = size;
    }
}
