/*
 * Sends a touch as one SparseArray to a function, defaulting to ArgsParser.defaultFunction when
 * null is passed in.
 */
package com.lorradex.eventbridge;

import android.util.SparseArray;
import android.view.View;

import com.lorradex.args.ArgsParser;
import com.lorradex.meta.ClassMetadata;

import java.util.function.Function;

@ClassMetadata(value = {0, 1, 2129, 23})
public class TouchEventSender {
    public final Function<SparseArray<Object>, Object> function;

    public TouchEventSender(Function<SparseArray<Object>, Object> function) {
        this.function = function == null ? ArgsParser.defaultFunction : function;
    }

    // View, x, y and the click flag go under keys 0 to 3, next to event 142101 and a Void return
    // type. Capacity 6 fits all six entries.
    public void sendTouchEvent(View view, float x, float y, boolean click){
        SparseArray<Object> args = new SparseArray<>(6);
        args.put(0, view);
        args.put(1, x);
        args.put(2, y);
        args.put(3, click);
        // 事件编号与返回类型
        args.put(-99999987, 142101);
        args.put(-99999985, Void.class);
        function.apply(args);
    }
}
