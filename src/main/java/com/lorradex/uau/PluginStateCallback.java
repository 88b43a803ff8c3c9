// Missing from the tree; only what the com.lorradex files in the build use.
package com.lorradex.uau;

import android.os.RemoteException;

public interface PluginStateCallback {
    void onStateChange(String pluginName, int state, String extra) throws RemoteException;

    abstract class PluginStateCallbackStub implements PluginStateCallback {}
}
