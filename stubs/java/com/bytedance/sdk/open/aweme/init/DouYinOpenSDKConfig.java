// Stand-in for the DouYin open SDK's init config: only the members the code calls.
package com.bytedance.sdk.open.aweme.init;

import android.content.Context;

import com.bytedance.sdk.open.aweme.core.OpenLogService;

public class DouYinOpenSDKConfig {
    private final Context context;
    private final String clientKey;
    private final OpenLogService logService;

    private DouYinOpenSDKConfig(Builder builder) {
        context = builder.context;
        clientKey = builder.clientKey;
        logService = builder.logService;
    }

    public OpenLogService getLogService() {
        return logService;
    }

    public static class Builder {
        private Context context;
        private String clientKey;
        private OpenLogService logService;
        private boolean autoStartTracker;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder clientKey(String clientKey) {
            this.clientKey = clientKey;
            return this;
        }

        public Builder logService(OpenLogService logService) {
            this.logService = logService;
            return this;
        }

        public Builder autoStartTracker(boolean autoStart) {
            this.autoStartTracker = autoStart;
            return this;
        }

        public DouYinOpenSDKConfig build() {
            return new DouYinOpenSDKConfig(this);
        }
    }
}
