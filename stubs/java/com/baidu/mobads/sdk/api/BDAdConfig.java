// Stand-in for the Baidu ad SDK's init config: only the members the code calls.
package com.baidu.mobads.sdk.api;

import java.util.HashMap;
import java.util.Map;

public class BDAdConfig {
    public static class Builder {
        private final Map<String, String> extraParams = new HashMap<>();
        private boolean closeShake;
        private String wxAppId;

        public Builder putExtraParam(String key, String value) {
            extraParams.put(key, value);
            return this;
        }

        public Builder setCloseShake(boolean closeShake) {
            this.closeShake = closeShake;
            return this;
        }

        public Builder setWXAppid(String wxAppId) {
            this.wxAppId = wxAppId;
            return this;
        }
    }
}
