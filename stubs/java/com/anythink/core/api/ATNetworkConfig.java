// Stand-in for the AnyThink (Taku) ad SDK's per-network init config: only the members the code calls.
package com.anythink.core.api;

public class ATNetworkConfig {
}
