/*
 * Builds a PerfSnapshot from counts of live web views and players, a tracked counter, a stored OOM
 * count and the thread count. Each helper catches any Throwable and falls back to 0, or for
 * threads to the thread-group count, so snapshot does not throw from these sources. acquire and
 * release move the shared tracked counter, which snapshot reports as the native ad count.
 */
package com.lorradex.perfmon;

import com.lorradex.core.SdkContext;
import com.lorradex.oj.AppLog;
import com.lorradex.meta.ClassMetadata;
import com.lorradex.player.PlayerPool;
import com.lorradex.prefs.PrefStore;
import com.lorradex.storage.PrefsProvider;
import com.lorradex.webview.SSWebView;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

@ClassMetadata(data = {0, 1, 1018, 37})
public final class PerfCollector {
    public static final PerfCollector instance = new PerfCollector();
    public static final AtomicInteger trackedCount = new AtomicInteger(0);

    private PerfCollector() {
    }

    public static PerfCollector getInstance() {
        return instance;
    }

    private static int countThreads() {
        try {
            // Each entry under /proc/self/task is one thread of this process, so the listing
            // length is the thread count; a null or empty listing falls through to the
            // thread-group count.
            String[] list = new File("/proc/self/task").list();
            if (list != null && list.length > 0) {
                return list.length;
            }
        } catch (Throwable e) {
            AppLog.log("PerfMonitor", "countThreads proc err: " + e.getMessage());
        }
        return countThreadGroups();
    }

    // Fallback: count active threads starting from the root thread group
    private static int countThreadGroups() {
        try {
            ThreadGroup threadGroup = Thread.currentThread().getThreadGroup();
            if (threadGroup == null) {
                return 0;
            }
            while (threadGroup.getParent() != null) {
                threadGroup = threadGroup.getParent();
            }
            return threadGroup.activeCount();
        } catch (Throwable unused) {
            return 0;
        }
    }

    private static int countOom() {
        try {
            // Reads the count from the "sp_oom" preference store; a missing store or missing key
            // yields 0.
            PrefStore prefs = PrefsProvider.getPrefs(SdkContext.getContext(), "sp_oom");
            if (prefs == null) {
                return 0;
            }
            return prefs.getInt("oom_count", 0);
        } catch (Throwable e) {
            AppLog.log("PerfMonitor", "countOom err: " + e.getMessage());
            return 0;
        }
    }

    private static int countWebViews() {
        try {
            return SSWebView.getAliveCount();
        } catch (Throwable unused) {
            return 0;
        }
    }

    private static int countPlayers() {
        try {
            return PlayerPool.getAliveCount();
        } catch (Throwable unused) {
            return 0;
        }
    }

    private static int getTrackedCount() {
        return trackedCount.get();
    }

    public PerfSnapshot snapshot() {
        int countWebViews = countWebViews();
        int countPlayers = countPlayers();
        int trackedCount2 = getTrackedCount();
        int countOom = countOom();
        int countThreads = countThreads();
        // Cache size is always passed as 0L, and the tracked counter fills the native ad count
        // slot.
        return new PerfSnapshot(countWebViews, countPlayers, trackedCount2, countOom, 0L, countThreads);
    }

    public void acquire() {
        AtomicInteger atomicInteger = trackedCount;
        // Once the counter reaches Integer.MAX_VALUE, further calls leave it there instead of
        // wrapping to a negative value.
        if (atomicInteger.get() != Integer.MAX_VALUE) {
            atomicInteger.incrementAndGet();
        }
    }

    // Decrements the counter without letting it drop below zero
    public void release() {
        AtomicInteger atomicInteger;
        int i;
        do {
            atomicInteger = trackedCount;
            // Retries until no other thread changed the value between read and write; with the
            // counter at 1, one of two racing calls sets 0 and the other then reads 0 and returns.
            i = atomicInteger.get();
            if (i <= 0) {
                return;
            }
        } while (!atomicInteger.compareAndSet(i, i - 1));
    }
}
