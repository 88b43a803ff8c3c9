// Stand-in for the OPPO (heytap) ad SDK's manager: only the members the code calls.
package com.heytap.msp.mobad.api;

public class MobAdManager {
    private static final MobAdManager INSTANCE = new MobAdManager();

    public static MobAdManager getInstance() {
        return INSTANCE;
    }

    public String getSdkVerName() {
        return "stand-in";
    }
}
