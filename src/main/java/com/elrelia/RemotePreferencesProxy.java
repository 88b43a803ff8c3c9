/*
 * Ties RemotePreferencesStub to RemotePreferencesClient: built from a client it executes messages
 * in apply, and built from a Function it forwards calls.
 */
package com.elrelia;

import com.lorradex.ws.ATSKeep;

import java.util.function.Function;

@com.lorradex.meta.ClassId(value = {0, 1, 958, 37})
@ATSKeep
public class RemotePreferencesProxy extends RemotePreferencesStub implements RemotePreferencesClient, Function
{
    public RemotePreferencesProxy(RemotePreferencesClient arg) {
        super(arg);
    }
    public RemotePreferencesProxy(Function arg) {
        super(arg);
    }
}
