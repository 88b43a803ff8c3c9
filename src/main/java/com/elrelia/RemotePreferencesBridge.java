/*
 * Ties RemotePreferencesStub to RemotePreferencesHost: built from a host it executes messages in
 * apply, and built from a Function it forwards calls.
 */
package com.elrelia;

import com.lorradex.ws.ATSKeep;

import java.util.function.Function;

@com.lorradex.meta.ClassId(value = {0, 1, 958, 59})
@ATSKeep
public class RemotePreferencesBridge extends RemotePreferencesStub implements RemotePreferencesHost, Function
{
    public RemotePreferencesBridge(RemotePreferencesHost arg) {
        super(arg);
    }
    public RemotePreferencesBridge(Function arg) {
        super(arg);
    }
}
