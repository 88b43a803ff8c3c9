// Stand-in for the AnyThink (Taku) ad SDK's native-ad prepare info: only the members the code calls.
package com.anythink.nativead.api;

public class ATNativePrepareExInfo {
}
