package com.lorradex.eventbridge;

import android.util.SparseArray;

import com.lorradex.args.ArgsParser;
import com.lorradex.meta.ClassMetadata;

import java.util.function.Function;

import org.json.JSONObject;

/**
 * Each method sends one event through the shared function; only getResult reads the returned
 * value.
 */
@ClassMetadata(value = {0, 1, 2129, 28})
public class DownloadEventSender {

    // Never null, because the constructor falls back to ArgsParser.defaultFunction.
    public final Function<SparseArray<Object>, Object> function;

    public DownloadEventSender(Function<SparseArray<Object>, Object> function) {
        this.function = function == null ? ArgsParser.defaultFunction : function;
    }

    /**
     * 发送事件 144101。
     *
     * <p>参数列表：</p>
     * <ul>
     *   <li>[0]（JSONObject）：配置</li>
     *   <li>[-99999987]（Int）：事件编号 144101</li>
     *   <li>[-99999985]（Class）：返回类型 Void</li>
     * </ul>
     *
     * @param config 配置
     */
    public void sendOpenEvent(JSONObject config) {
        // Insertion order does not matter: SparseArray keeps keys sorted, so both negative keys
        // sort before 0.
        SparseArray<Object> params = new SparseArray<>(3);
        params.put(-99999987, 144101);
        params.put(-99999985, Void.class);
        params.put(0, config);
        function.apply(params);
    }

    /**
     * 发送事件 144103。
     *
     * <p>参数列表：</p>
     * <ul>
     *   <li>[0]（JSONObject）：配置</li>
     *   <li>[-99999987]（Int）：事件编号 144103</li>
     *   <li>[-99999985]（Class）：返回类型 Void</li>
     * </ul>
     *
     * @param config 配置
     */
    public void sendCloseEvent(JSONObject config) {
        SparseArray<Object> params = new SparseArray<>(3);
        params.put(-99999987, 144103);
        params.put(-99999985, Void.class);
        params.put(0, config);
        function.apply(params);
    }

    /**
     * 发送事件 144104。
     *
     * <p>参数列表：</p>
     * <ul>
     *   <li>[0]（JSONObject）：配置</li>
     *   <li>[-99999987]（Int）：事件编号 144104</li>
     *   <li>[-99999985]（Class）：返回类型 Void</li>
     * </ul>
     *
     * @param config 配置
     */
    public void sendResetEvent(JSONObject config) {
        SparseArray<Object> params = new SparseArray<>(3);
        params.put(-99999987, 144104);
        params.put(-99999985, Void.class);
        params.put(0, config);
        function.apply(params);
    }

    /**
     * 发送事件 144102 并返回结果。
     *
     * <p>参数列表：</p>
     * <ul>
     *   <li>[-99999987]（Int）：事件编号 144102</li>
     *   <li>[-99999985]（Class）：返回类型 JSONObject</li>
     * </ul>
     *
     * @return 函数返回的 JSONObject
     */
    public JSONObject getResult() {
        SparseArray<Object> params = new SparseArray<>(2);
        params.put(-99999987, 144102);
        params.put(-99999985, JSONObject.class);
        // The cast relies on the function honouring the JSONObject return type. Any other result
        // type throws ClassCastException, while null passes through.
        return (JSONObject) function.apply(params);
    }

    /**
     * 发送事件 144105。
     *
     * <p>参数列表：</p>
     * <ul>
     *   <li>[-99999987]（Int）：事件编号 144105</li>
     *   <li>[-99999985]（Class）：返回类型 Void</li>
     * </ul>
     */
    public void sendReset() {
        // Unlike sendResetEvent (144104), this carries no config; only the event number and return
        // type are sent.
        SparseArray<Object> params = new SparseArray<>(2);
        params.put(-99999987, 144105);
        params.put(-99999985, Void.class);
        function.apply(params);
    }
}
