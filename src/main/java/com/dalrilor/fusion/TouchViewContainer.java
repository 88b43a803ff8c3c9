/*
 * Turns a press on the bound view into a click. Binding a TouchOptimizeFrame reads two flags: with
 * quickTouch the click fires at once on ACTION_DOWN; otherwise, with parentUp, a touch listener
 * goes on every ViewGroup ancestor and the click fires when one of them sees ACTION_UP, after
 * which the listeners are removed. With neither flag a down only sets touchPending and this class
 * fires no click.
 */
package com.dalrilor.fusion;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.dalrilor.fusion.asnp.adn.ad.ad.nativead.render.view.asnp.opt.TouchOptimizeFrame;

public class TouchViewContainer extends AdViewContainer {

    private View.OnTouchListener touchListener;

    private boolean touchPending = false;
    private boolean parentUp = false;
    private boolean quickTouch = false;

    public TouchViewContainer(Context context) {
        super(context);
    }

    /**
     * 父布局收到抬起事件时触发点击，并移除父布局上的监听
     */
    private View.OnTouchListener createTouchListener() {
        return new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // touchPending is cleared before detaching, so a second ACTION_UP reaching the
                // same listener fires nothing.
                if (event.getAction() == MotionEvent.ACTION_UP && touchPending) {
                    triggerClick();
                    touchPending = false;
                    detachTouchListener();
                    return true;
                }
                return false;
            }
        };
    }

    private void attachTouchListener() {
        // A non-null touchListener means ancestors already have it, so repeated downs do not
        // attach again.
        if (touchListener == null && parentUp) {
            touchListener = createTouchListener();
            setTouchListenerOnParents(targetView, touchListener);
        }
    }

    private void detachTouchListener() {
        // setOnTouchListener(null) removes any touch listener the ancestors had, not only this
        // one.
        setTouchListenerOnParents(targetView, null);
        touchListener = null;
    }

    @Override
    protected void onViewBound(ViewInfo view) {
        super.onViewBound(view);
        if (targetView != null) {
            targetView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        touchPending = true;
                        if (quickTouch) {
                            triggerClick();
                        } else {
                            attachTouchListener();
                        }
                    }
                    // Returning false leaves the event to the view's normal handling.
                    return false;
                }
            });
        }
    }

    @Override
    public void bind(Object view, ViewConfig ac) {
        // Only casts; a non-View argument throws ClassCastException.
        bind((View) view, ac);
    }

    @Override
    public void bind(View view, ViewConfig ac) {
        super.bind(view, ac);
        // Other view types keep the flags from any earlier bind, false by default.
        if (view instanceof TouchOptimizeFrame) {
            TouchOptimizeFrame tof = (TouchOptimizeFrame) view;
            parentUp = tof.isParentUp();
            quickTouch = tof.isQuickTouch();
        }
    }

    private void setTouchListenerOnParents(View view, View.OnTouchListener listener) {
        if (view != null) {
            ViewParent parent = view.getParent();
            // Stops at the first parent that is not a ViewGroup, setting the listener on every
            // group up to there.
            while (parent instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) parent;
                group.setOnTouchListener(listener);
                parent = parent.getParent();
            }
        }
    }
}
