/*
 * Reads the host Function from InitConfig, keeps it in AtsCallbackHolder for later status reports,
 * and sends the chain report through it; a null config does nothing.
 */
package com.lorradex.ats;

import android.util.SparseArray;

import com.lorradex.config.InitConfig;

import java.util.function.Function;

@com.lorradex.meta.ClassMetadata({0, 1, 498, 23})
public class AtsInitializer {

    public static void init(InitConfig initConfig) {
        if (initConfig == null) {
            return;
        }
        Function<SparseArray<Object>, Object> callback = initConfig.getCallback();
        AtsCallbackHolder.setCallback(callback);
        AtsChainReporter.reportChain(callback);
    }
}
