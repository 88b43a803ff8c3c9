// Stand-in for the AnyThink (Taku) ad SDK's constants: only the members the code calls.
package com.anythink.core.api;

public class ATAdConst {
    public enum CURRENCY {
        RMB,
        USD
    }
}
