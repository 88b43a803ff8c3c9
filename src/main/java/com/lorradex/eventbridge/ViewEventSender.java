package com.lorradex.eventbridge;

import android.util.SparseArray;
import android.view.View;

import com.lorradex.result.ResultSink;
import com.lorradex.args.ArgsParser;
import com.lorradex.meta.ClassMetadata;

import java.util.function.Function;

/**
 * 将参数打包为 SparseArray 交给函数处理：-99999987 为事件编号，-99999985 为返回类型。
 */
@ClassMetadata(value = {0, 1, 2129, 21})
public class ViewEventSender {
    // Never null, because the constructor substitutes ArgsParser.defaultFunction for a null
    // argument.
    public final Function<SparseArray<Object>, Object> function;

    /**
     * @param function 接收事件参数并处理的函数，为 null 时使用默认函数
     */
    public ViewEventSender(Function<SparseArray<Object>, Object> function) {
        this.function = function == null ? ArgsParser.defaultFunction : function;
    }

    /**
     * 发送事件 141101。
     *
     * <p>参数：</p>
     * <ul>
     *   <li>{@code 0}：View</li>
     *   <li>{@code 1}：{@link ResultSink}</li>
     *   <li>{@code -99999987}：事件编号 141101</li>
     *   <li>{@code -99999985}：返回类型为 Void</li>
     * </ul>
     *
     * @param view   事件对应的 View
     * @param result 结果数据
     */
    public void sendShowEvent(View view, ResultSink result){
        // Capacity 4 matches the four entries put below.
        SparseArray<Object> args = new SparseArray<>(4);
        args.put(0, view);
        args.put(1, result);
        args.put(-99999987, 141101);
        args.put(-99999985, Void.class);
        // The return value is ignored because the return type key holds Void.class.
        function.apply(args);
    }

    /**
     * 发送事件 141102。
     *
     * <p>参数：</p>
     * <ul>
     *   <li>{@code 0}：View</li>
     *   <li>{@code 1}：{@link ResultSink}</li>
     *   <li>{@code -99999987}：事件编号 141102</li>
     *   <li>{@code -99999985}：返回类型为 Void</li>
     * </ul>
     *
     * @param view   事件对应的 View
     * @param result 结果数据
     */
    public void sendClickEvent(View view, ResultSink result){
        // Same layout as sendShowEvent; only the event number differs.
        SparseArray<Object> args = new SparseArray<>(4);

        args.put(0, view);

        args.put(1, result);

        args.put(-99999987, 141102);

        args.put(-99999985, Void.class);

        function.apply(args);
    }

    /**
     * 发送事件 141103。
     *
     * <p>参数：</p>
     * <ul>
     *   <li>{@code 0}：{@link ResultSink}</li>
     *   <li>{@code -99999987}：事件编号 141103</li>
     *   <li>{@code -99999985}：返回类型为 Void</li>
     * </ul>
     *
     * @param result 结果数据
     */
    public void sendAdEvent(ResultSink result){
        // There is no view here, so the ResultSink moves to key 0 and capacity drops to 3.
        SparseArray<Object> args = new SparseArray<>(3);

        args.put(0, result);

        args.put(-99999987, 141103);

        args.put(-99999985, Void.class);

        function.apply(args);
    }
}
