// Stand-in for the AnyThink (Taku) ad SDK's base of a loaded custom ad; the code only passes it on.
package com.anythink.core.api;

public abstract class BaseAd {
}
