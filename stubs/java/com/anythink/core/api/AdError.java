// Stand-in for the AnyThink (Taku) ad SDK's load error: only the members the code calls.
// The stand-in SDK only ever reports no fill.
package com.anythink.core.api;

public class AdError {
    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    @Override
    public String toString() {
        return "code[ " + code + " ],desc[ " + desc + " ]";
    }
}
