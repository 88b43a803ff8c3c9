/*
 * Subtype of RemotePreferences with no added members; RemotePreferencesEndpoint implements it.
 */
package com.elrelia;

public interface RemotePreferencesService extends RemotePreferences {



    }
