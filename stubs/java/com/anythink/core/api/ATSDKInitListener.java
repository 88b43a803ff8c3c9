// Stand-in for the AnyThink (Taku) ad SDK's init listener: only the members the code calls.
package com.anythink.core.api;

public interface ATSDKInitListener {
    void onSuccess();

    void onFail(String message);
}
