/*
 * Packs playable event calls into SparseArray arguments and hands each one to a single function,
 * using ArgsParser.defaultFunction when null is given. Each send method fills a fresh array with a
 * fixed event number under -99999987 and Void.class under -99999985. Start, pause and resume also
 * put the config under key 0. The function's return value is then discarded.
 */
package com.lorradex.eventbridge;

import android.util.SparseArray;

import com.lorradex.args.ArgsParser;
import com.lorradex.meta.ClassMetadata;

import java.util.function.Function;

import org.json.JSONObject;

@ClassMetadata(value = {0, 1, 2129, 37})
public class PlayableEventSender {
    // The field is final and never null after construction, so the send methods call it without
    // checks.
    public final Function<SparseArray<Object>, Object> function;

    public PlayableEventSender(Function<SparseArray<Object>, Object> function) {
        this.function = function == null ? ArgsParser.defaultFunction : function;
    }

    /**
     * 发送事件 145101。
     *
     * <p>参数列表：</p>
     * <ul>
     *   <li>[0]（JSONObject）：配置</li>
     *   <li>[-99999987]（Int）：事件编号 145101</li>
     *   <li>[-99999985]（Class）：返回类型 Void</li>
     * </ul>
     *
     * @param config 配置
     */
    public void sendStartEvent(JSONObject config) {
        // Capacity 3 matches the three keys put below; SparseArray grows if more are added.
        SparseArray<Object> params = new SparseArray<>(3);
        params.put(-99999987, 145101);
        params.put(-99999985, Void.class);
        params.put(0, config);
        // Any value the function returns is dropped, in line with the Void return type set above.
        function.apply(params);
    }

    /**
     * 发送事件 145102。
     *
     * <p>参数列表：</p>
     * <ul>
     *   <li>[0]（JSONObject）：配置</li>
     *   <li>[-99999987]（Int）：事件编号 145102</li>
     *   <li>[-99999985]（Class）：返回类型 Void</li>
     * </ul>
     *
     * @param config 配置
     */
    public void sendPauseEvent(JSONObject config) {
        SparseArray<Object> params = new SparseArray<>(3);
        params.put(-99999987, 145102);
        params.put(-99999985, Void.class);
        params.put(0, config);
        function.apply(params);
    }

    /**
     * 发送事件 145103。
     *
     * <p>参数列表：</p>
     * <ul>
     *   <li>[0]（JSONObject）：配置</li>
     *   <li>[-99999987]（Int）：事件编号 145103</li>
     *   <li>[-99999985]（Class）：返回类型 Void</li>
     * </ul>
     *
     * @param config 配置
     */
    public void sendResumeEvent(JSONObject config) {
        SparseArray<Object> params = new SparseArray<>(3);
        params.put(-99999987, 145103);
        params.put(-99999985, Void.class);
        params.put(0, config);
        function.apply(params);
    }

    /**
     * 发送事件 145104。
     *
     * <p>参数列表：</p>
     * <ul>
     *   <li>[-99999987]（Int）：事件编号 145104</li>
     *   <li>[-99999985]（Class）：返回类型 Void</li>
     * </ul>
     */
    public void sendStopEvent() {
        // Stop carries no config, so only the two header keys are put and the capacity is 2.
        SparseArray<Object> params = new SparseArray<>(2);
        params.put(-99999987, 145104);
        params.put(-99999985, Void.class);
        function.apply(params);
    }
}
