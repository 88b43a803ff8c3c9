// Stand-in for cn.wandersnail.commons (commons-android): IntervalTimer (c_2 in R8 builds), a repeating tick.
package cn.wandersnail.commons.base.entity;

import android.os.Handler;
import android.os.Looper;

import java.util.Timer;
import java.util.TimerTask;

public abstract class IntervalTimer {
    private final boolean callOnMainThread;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Timer timer;

    /**
     * @param callOnMainThread whether onTick runs on the main thread (else on the timer's thread)
     */
    public IntervalTimer(boolean callOnMainThread) {
        this.callOnMainThread = callOnMainThread;
    }

    /**
     * Called once every period after start, until stop.
     */
    protected abstract void onTick();

    /**
     * Starts ticking after delay ms, then every period ms. A running timer starts over.
     */
    public synchronized void start(long delay, long period) {
        stop();
        timer = new Timer("IntervalTimer", true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (callOnMainThread) {
                    mainHandler.post(IntervalTimer.this::tickIfRunning);
                } else {
                    onTick();
                }
            }
        }, Math.max(0, delay), period);
    }

    private void tickIfRunning() {
        boolean running;
        synchronized (this) {
            running = timer != null;
        }
        if (running) {
            onTick();
        }
    }

    /**
     * Stops ticking; a tick already posted to the main thread is dropped.
     */
    public synchronized void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
