// Stand-in for the AnyThink (Taku) ad SDK's download-confirm info; the code only passes it on.
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
