/*
 * Contract for handling a touch MotionEvent with result data, a Component and an EventDispatcher,
 * returning a boolean, and for receiving named value notifications.
 */
package com.gartatra.event;

import android.view.MotionEvent;

import java.util.concurrent.atomic.AtomicInteger;

import com.gartatra.component.Component;
import com.gartatra.data.ResultData;

public interface EventListener {
    boolean handleEvent(ResultData data, MotionEvent ev, EventDispatcher queue, Component listeners, String eventName, int listenerId, AtomicInteger i, int eventId, boolean trigger);

    void notifyValue(String name, Object value);
}
