/*
 * Subtype of RemotePreferences with no added members; RemotePreferencesProxy implements it.
 */
package com.elrelia;

public interface RemotePreferencesClient extends RemotePreferences {

    }
