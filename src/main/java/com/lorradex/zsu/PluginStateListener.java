/*
 * Adapts plugin-framework state notifications for a remote PluginStateCallback.
 * onStateChangeOnCurThread filters by state code, turns the first extra argument into a string and
 * makes the remote call. The state passed to the constructor is only stored and returned by
 * getState.
 */
package com.lorradex.zsu;

import android.os.RemoteException;

import com.lorradex.uau.PluginStateCallback;
import com.lorradex.wxl.ClassMetadata;
import com.bytedance.pangle.ZeusPluginStateListener;

/**
 * 插件状态监听器
 * 只把状态 5、7、6 转发给远端回调
 */
@ClassMetadata(data = {0, 1, 2310, 23})
public class PluginStateListener extends ZeusPluginStateListener {

    public final PluginStateCallback callback;
    // Plays no part in filtering; the incoming code i decides what is forwarded.
    public final int state;

    public PluginStateListener(PluginStateCallback callback, int state) {
        super();
        this.callback = callback;
        this.state = state;
    }

    public int getState() {
        return state;
    }

    @Override
    public void onStateChangeOnCurThread(String str, int i, Object... objArr) {
        // 只处理状态 5、7、6
        if (i != 5 && i != 7 && i != 6) {
            return;
        }

        try {
            // Empty when no extra argument arrives, and a null first element becomes the text
            // "null" through String.valueOf.
            String str3 = "";
            if (objArr != null && objArr.length > 0) {
                str3 = String.valueOf(objArr[0]);
            }
            // A RemoteException is swallowed, so a dead remote end never propagates into the
            // framework's notification loop.
            this.callback.onStateChange(str, i, str3);
        } catch (RemoteException unused) {
        }
    }
}
