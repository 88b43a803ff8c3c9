// Stand-in for the AnyThink (Taku) ad SDK's self-render material of a native ad: only the members the code calls.
package com.anythink.nativead.api;

public interface ATNativeMaterial {
    String getTitle();

    String getDescriptionText();
}
