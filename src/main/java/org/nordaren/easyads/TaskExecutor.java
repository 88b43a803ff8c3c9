/*
 * Gives the library one place to pick threads: a single static fixed-size pool runs background
 * work, and a handler on the main looper runs UI work. postFromBackground chains the two, passing
 * through a pool thread before reaching the main thread. Both are created once, when the class
 * loads.
 */
package org.nordaren.easyads;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskExecutor {
    /**
     * CPU核心数
     */
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * Core and maximum sizes are equal, so the pool never grows beyond this; e.g. 4 cores give 5
     * threads, 8 cores give 8.
     */
    private static final int POOL_SIZE = Math.max(CPU_COUNT, 5); // 最少5线程

    /**
     * 空闲线程存活时间（秒）
     */
    private static final int KEEP_ALIVE_SECONDS = 30;

    /**
     * 任务队列容量
     */
    private static final int QUEUE_CAPACITY = 128;

    /**
     * 线程池实例
     */
    private static final ThreadPoolExecutor EXECUTOR = new ThreadPoolExecutor(POOL_SIZE, POOL_SIZE, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS, new LinkedBlockingQueue<>(QUEUE_CAPACITY));
    /**
     * 主线程回调接收器
     */
    public static Handler MAIN_HANDLER;

    static {
        // 配置线程池参数（允许核心线程超时回收）
        EXECUTOR.allowCoreThreadTimeOut(true);

        // 设置拒绝策略（静默丢弃被拒绝的任务）
        EXECUTOR.setRejectedExecutionHandler(new RejectedExecutionHandler() {
            // Reached once every thread is busy and the 128-slot queue is full; the task is
            // dropped and the caller gets no exception.
            @Override
            public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
            }
        });

        MAIN_HANDLER = new Handler(Looper.getMainLooper());
    }

    /**
     * 延迟在主线程执行一个Runnable
     *
     * @param runnable Runnable
     * @param delay    延迟时间
     */
    public static void postMainDelayed(Runnable runnable, long delay) {
        // The delay is in milliseconds, as Handler.postDelayed expects.
        MAIN_HANDLER.postDelayed(runnable, delay);
    }

    /**
     * 提交异步任务（有返回值）
     *
     * @param task 可调用任务
     * @return Future对象，用于获取结果
     */
    public static <T> Future<T> submitTask(Callable<T> task) {
        return EXECUTOR.submit(task);
    }

    /**
     * 执行无返回值的异步任务
     *
     * @param command Runnable任务
     */
    public static void executeBackground(Runnable command) {
        EXECUTOR.execute(command);
    }

    /**
     * 在主线程执行Runnable
     * 若当前线程已为主线程则直接执行，否则通过Handler转发
     *
     * @param runnable 主线程任务
     */
    public static void runOnMain(Runnable runnable) {
        // A main-thread caller runs the task synchronously before this returns; other threads only
        // queue it.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            runnable.run();
        } else {
            MAIN_HANDLER.post(runnable);
        }
    }

    /**
     * 经由线程池中的线程把Runnable投递到主线程执行
     *
     * @param callback 主线程回调
     */
    public static void postFromBackground(Runnable callback) {
        // If the pool rejects this wrapper, the callback is never posted at all.
        EXECUTOR.execute(() -> MAIN_HANDLER.post(callback));
    }
}
