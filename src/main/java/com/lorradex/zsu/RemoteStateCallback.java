/*
 * Receiving side of the remote state callback. The stub's onStateChange hands the name, state code
 * and message unchanged to a local PluginStateHandler.
 */
package com.lorradex.zsu;

import android.os.RemoteException;

import com.lorradex.uau.PluginStateCallback;
import com.lorradex.uau.PluginStateHandler;
import com.lorradex.wxl.ClassMetadata;

/**
 * 远端状态监听回调的实现，在进行 RPC 调用时使用
 */
@ClassMetadata(data = {0, 1, 2310, 28})
public class RemoteStateCallback extends PluginStateCallback.PluginStateCallbackStub {
    public final PluginStateHandler callback;

    public RemoteStateCallback(PluginStateHandler callback) {
        this.callback = callback;
    }

    @Override
    public void onStateChange(String str, int i, String str2) throws RemoteException {
        // A null handler turns every incoming notification into a no-op instead of failing the
        // remote call.
        if (this.callback != null) {
            this.callback.onStateChange(str, i, str2);
        }
    }
}
