/*
 * Drives a per-frame callback from Choreographer: start posts it, doFrame reposts itself each
 * frame while running, and stop removes it. The listener receives the milliseconds since the last
 * frame it was given.
 */
package com.lorradex.ol;

import android.view.Choreographer;

import com.lorradex.wxl.ClassMetadata;

@ClassMetadata(value = {0, 1, 2294, 28})
public class FrameLoop implements Choreographer.FrameCallback {
    public final FrameListener callback;
    public long lastFrameTime = 0;
    public boolean running = false;
    public double frameIntervalMs = 16.66666603088379;  // 預設 60fps

    public FrameLoop(FrameListener callback) {
        this.callback = callback;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        if (!running)
            return;

        // The first frame after start has no earlier time to compare with, so it only records one
        // and reports nothing.
        if (lastFrameTime != 0) {
            // nanos to ms, cap at 100ms
            double dt = (frameTimeNanos - lastFrameTime) / 1_000_000.0;
            if (dt > 100)
                dt = 100;
            // skip over-fast frames（≥50%間隔）
            if (dt >= frameIntervalMs * 0.5) {
                callback.onFrame(dt);
                lastFrameTime = frameTimeNanos;
            }
        } else {
            lastFrameTime = frameTimeNanos;
        }
        // 重新註冊下一幀回調
        Choreographer.getInstance().postFrameCallback(this);
    }

    public void start() {
        if (running)
            return;

        running = true;
        lastFrameTime = 0;
        Choreographer.getInstance().postFrameCallback(this);
    }

    public void stop() {
        if (!running)
            return;

        running = false;
        Choreographer.getInstance().removeFrameCallback(this);
    }

    public interface FrameListener {
        void onFrame(double deltaMs);
    }
}
