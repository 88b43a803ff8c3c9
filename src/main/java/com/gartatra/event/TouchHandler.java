/*
 * Handles one MotionEvent with result data, an EventDispatcher and a Component, returning a
 * boolean.
 */
package com.gartatra.event;

import android.view.MotionEvent;

import com.gartatra.component.Component;
import com.gartatra.data.ResultData;

public interface TouchHandler {
    boolean handleTouch(ResultData pd, MotionEvent ev, EventDispatcher queue, Component listeners);
}
