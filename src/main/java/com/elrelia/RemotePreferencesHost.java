/*
 * Subtype of RemotePreferences with no added members; RemotePreferencesBridge implements it.
 */
package com.elrelia;

public interface RemotePreferencesHost extends RemotePreferences {
}
