/*
 * Ties RemotePreferencesStub to RemotePreferencesService: built from a service it executes
 * messages in apply, and built from a Function it forwards calls.
 */
package com.elrelia;

import com.lorradex.ws.ATSKeep;

import java.util.function.Function;

@com.lorradex.meta.ClassId(value = {0, 1, 958, 122})
@ATSKeep
public class RemotePreferencesEndpoint extends RemotePreferencesStub implements RemotePreferencesService, Function
{
    public RemotePreferencesEndpoint(RemotePreferencesService arg) {
        super(arg);
    }
    public RemotePreferencesEndpoint(Function arg) {
        super(arg);
    }
}
