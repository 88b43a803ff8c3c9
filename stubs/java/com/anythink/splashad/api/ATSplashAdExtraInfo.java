// Stand-in for the AnyThink (Taku) ad SDK's splash dismiss info: only the members the code calls.
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
    private int dismissType;

    public int getDismissType() {
        return dismissType;
    }
}
