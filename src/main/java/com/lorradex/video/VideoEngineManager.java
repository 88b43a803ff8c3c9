/*
 * Configures a shared video engine library and builds player engines from it. initEngine applies
 * global cache, value and uploader settings, then sets a flag that makes any later call do
 * nothing. createEngine starts the data loader on its first call and returns a newly configured
 * engine. setLogEnabled switches logging for the engine and its media loader together.
 */
package com.lorradex.video;

import android.content.Context;

import com.bykv.vk.component.ttvideo.TTVideoEngine;
import com.bykv.vk.component.ttvideo.log.VideoEventEngineUploader;
import com.bykv.vk.component.ttvideo.mediakit.medialoader.AVMDLLog;
import com.bykv.vk.component.ttvideo.utils.TTVideoEngineLog;
import com.lorradex.annotation.ClassMetadata;

import java.util.concurrent.atomic.AtomicBoolean;

@ClassMetadata(values = {0, 1, 49, 21})
public class VideoEngineManager {
    public static volatile boolean initialized;
    // Ensures the data loader is started only once.
    public static final AtomicBoolean loaderStarted = new AtomicBoolean(false);

    public static void initEngine(Context context, String value, int intValue, String[] cacheKeys, long[] cacheValues, VideoEventEngineUploader uploader) {
        if (!initialized) {
            try {
                TTVideoEngine.setCacheInfoLists(cacheKeys, cacheValues);
                TTVideoEngine.setStringValue(0, value);
                TTVideoEngine.setIntValue(1, intValue);
                TTVideoEngine.setIntValue(11, 5);
                TTVideoEngine.setIntValue(2, 10);
                TTVideoEngine.setIntValue(3, 10);
                TTVideoEngine.setIntValue(4, 3);
                TTVideoEngine.setVideoEventUploader(uploader);
            } catch (Exception ignored) {
            }

            // Set even when a setting call threw, so later calls skip configuration entirely.
            initialized = true;
        }
    }

    public static void setLogEnabled(boolean enabled) {
        if (enabled) {
            TTVideoEngineLog.turnOn(1, 1);
            AVMDLLog.turnOn(1, 1);
        } else {
            TTVideoEngineLog.turnOn(1, 0);
            AVMDLLog.turnOn(1, 0);
        }
    }

    public static TTVideoEngine createEngine(Context context) {
        // getAndSet returns the previous value, so only the first caller sees false and starts the
        // loader; every other call goes straight to building an engine.
        if (!loaderStarted.getAndSet(true)) {
            TTVideoEngine.startDataLoader(context);
        }

        TTVideoEngine engine = new TTVideoEngine(context, 0);
        engine.setIntOption(160, 1);
        engine.setIntOption(11, 10);
        engine.setIntOption(12, 10);
        // These options apply to this engine only; the data loader is shared by all engines.
        engine.setMaxRetryCount(2);
        engine.setScreenOnWhilePlaying(true);
        return engine;
    }
}
