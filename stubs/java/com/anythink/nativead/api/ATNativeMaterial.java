// Stand-in for the AnyThink (Taku) ad SDK's self-render material of a native ad; the code only passes it on.
package com.anythink.nativead.api;

public interface ATNativeMaterial {
}
