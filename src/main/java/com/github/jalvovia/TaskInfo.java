/*
 * Holds one request task: an identifier, the request payload and a public, mutable lifecycle state
 * that starts as IDLE.
 */
package com.github.jalvovia;

import androidx.annotation.NonNull;

import java.util.UUID;

/**
 * 当前连接请求任务
 *
 */
public class TaskInfo {

    @NonNull
    public State state = State.IDLE;
    @NonNull
    public final String id;
    @NonNull
    public final String data;

    /**
     * 自动生成任务id
     *
     * @param data 请求数据
     */
    public TaskInfo(@NonNull String data) {
        // A random UUID gives each task made this way its own id.
        this(UUID.randomUUID().toString(), data);
    }

    public TaskInfo(@NonNull String id, @NonNull String data) {
        this.id = id;
        this.data = data;
    }

    /**
     * 返回转换后的data字符串
     */
    public String getText() {
        // Runs the stored data through StringTransformer on every call; the result is not cached.
        return com.github.jalvovia.util.StringTransformer.transform(data);
    }


    public enum State {
        IDLE, START, ONGOING, COMPLETED, CANCEL, ERROR, PAUSE
    }

    public void reset() {

    }
}
