/*
 * Extends SharedPreferences with direct put*, remove and clear writes, read* lookups that take a
 * default, and void applyChanges and commit. RemotePreferencesStub implements it both to forward
 * these calls as messages and to execute them.
 */
package com.elrelia;

import android.content.SharedPreferences;

import java.util.Set;

public interface RemotePreferences extends SharedPreferences
{
    void clear();
    void remove(String name);
    void putFloat(String key, float value);
    void putInt(String key, int value);
    void putLong(String key, long value);
    void putString(String key, String value);
    void putStringSet(String key, Set<String> values);
    void putBoolean(String key, boolean value);


    float readFloat(String key, float defaultValue);
    int readInt(String key, int defaultValue);
    long readLong(String key, long defaultValue);
    String readString(String key, String defaultValue);
    Set<String> readStringSet(String key, Set<String> defaultValues);
    void applyChanges();
    boolean readBoolean(String key, boolean defaultValue);
    void commit();

}
