// Stand-in for the Beizi ad SDK's entry point (renamed com.dalrilor), which can't be had here: only the members the code calls.
package com.dalrilor.fusion;

public class BeiZis {
    public static String getSdkVersion() {
        return "stand-in";
    }
}
