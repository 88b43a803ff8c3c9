/*
 * Plays one of two roles over a shared message format. As sender, each interface method packs an
 * operation code and its arguments, passes them to transport and casts the reply. As receiver,
 * apply unpacks the same codes, calls the matching method on prefs and boxes any result. Because
 * the stub is itself a Function, a sender's transport can be a receiving stub, which routes calls
 * end to end. The codes in the sending methods and in the apply switch must stay in step, and
 * primitives cross as boxed wrappers, so both sides must use the same wrapper type.
 */
package com.elrelia;

import android.content.SharedPreferences;
import android.util.SparseArray;

import com.lorradex.ws.ATSKeep;

import java.util.Map;
import java.util.Set;
import java.util.function.Function;

// Built around a Function, every call is sent to it as a SparseArray message whose slot 0 holds
// the operation code and slots 1 and 2 the arguments. Built around a local instance, apply()
// executes such messages on that instance.
@com.lorradex.meta.ClassId(value = {0, 1, 958, 28})
@ATSKeep
public class RemotePreferencesStub implements RemotePreferences, Function
{
    // Non-null only when built from a Function; the sending methods need it. Volatile, so the
    // reference set in the constructor is visible to threads that call in later.
    public volatile Function transport;
    // Non-null only when built from a RemotePreferences; apply runs each decoded message on it, so
    // apply needs this set.
    public volatile RemotePreferences prefs;

    // Receiving role: transport stays null, so equals and hashCode delegate to prefs.
    public RemotePreferencesStub(RemotePreferences arg) {
        prefs = arg;
    }

    // Sending role: prefs stays null, so equals and hashCode delegate to transport.
    public RemotePreferencesStub(Function arg) {
        transport = arg;
    }

    // Code 8 carries no arguments; apply calls prefs.clear() and replies null, which is dropped
    // here.
    @Override
    public void clear()
    {
        SparseArray args = new SparseArray();
        args.put(0, 8);
        transport.apply(args);
    }

    // Example: readFloat("volume", 0.5f) sends {0: 13, 1: "volume", 2: Float 0.5}; apply case 13
    // unboxes 0.5f, calls prefs.readFloat, and boxes its result, say 0.8f, which the cast below
    // unboxes back to 0.8f.
    @Override
    public float readFloat(String key, float defaultValue)
    {
        SparseArray args = new SparseArray();
        args.put(0, 13);
        args.put(1, key);
        args.put(2, defaultValue);
        Object ret = transport.apply(args);
        // A null reply yields 0, not defaultValue.
        if(ret != null) {
            return (float)ret;
        }
        return 0;
    }

    // Code 7 sends only the key in slot 1; slot 2 stays empty.
    @Override
    public void remove(String key)
    {
        SparseArray args = new SparseArray();
        args.put(0, 7);
        args.put(1, key);
        transport.apply(args);
    }

    // Code 11; the default travels as an Integer, matching the int cast in apply, and the Integer
    // reply is unboxed, with null giving 0.
    @Override
    public int readInt(String key, int defaultValue)
    {
        SparseArray args = new SparseArray();
        args.put(0, 11);
        args.put(1, key);
        args.put(2, defaultValue);
        Object ret = transport.apply(args);
        if(ret != null) {
            return (int)ret;
        }
        return 0;
    }

    @Override
    public void putFloat(String key, float value)
    {
        SparseArray args = new SparseArray();
        args.put(0, 3);
        args.put(1, key);
        args.put(2, value);
        transport.apply(args);
    }

    // Code 12. A message built elsewhere must carry a Long in slot 2, because an Integer there
    // makes the long cast in apply throw ClassCastException.
    @Override
    public long readLong(String key, long defaultValue)
    {
        SparseArray args = new SparseArray();
        args.put(0, 12);
        args.put(1, key);
        args.put(2, defaultValue);
        Object ret = transport.apply(args);
        if(ret != null) {
            return (long)ret;
        }
        return 0;
    }

    // Code 1 opens the write range 1 to 6, which apply serves with the matching put call on prefs.
    @Override
    public void putInt(String key, int value)
    {
        SparseArray args = new SparseArray();
        args.put(0, 1);
        args.put(1, key);
        args.put(2, value);
        transport.apply(args);
    }

    // Code 15. No null check: whatever the receiver's readString returns, null included, reaches
    // the caller; only a non-String reply fails the cast.
    @Override
    public String readString(String key, String defaultValue)
    {
        SparseArray args = new SparseArray();
        args.put(0, 15);
        args.put(1, key);
        args.put(2, defaultValue);
        Object ret = transport.apply(args);
        return (String)ret;
    }

    @Override
    public void putLong(String key, long value)
    {
        SparseArray args = new SparseArray();
        args.put(0, 2);
        args.put(1, key);
        args.put(2, value);
        transport.apply(args);
    }

    // Code 16; the default set goes into the message as the same object, and the reply set is
    // returned without copying here.
    @Override
    public Set readStringSet(String key, Set values)
    {
        SparseArray args = new SparseArray();
        args.put(0, 16);
        args.put(1, key);
        args.put(2, values);
        Object ret = transport.apply(args);
        return (Set)ret;
    }

    @Override
    public void putString(String key, String value)
    {
        SparseArray args = new SparseArray();
        args.put(0, 5);
        args.put(1, key);
        args.put(2, value);
        transport.apply(args);
    }

    // Code 9 carries no arguments; it differs from commit's code 10, and both reach void methods
    // on the receiving side.
    @Override
    public void applyChanges()
    {
        SparseArray args = new SparseArray();
        args.put(0, 9);
        transport.apply(args);
    }

    @Override
    public void putStringSet(String key, Set values)
    {
        SparseArray args = new SparseArray();
        args.put(0, 6);
        args.put(1, key);
        args.put(2, values);
        transport.apply(args);
    }

    // Code 14; a null reply yields false rather than defaultValue.
    @Override
    public boolean readBoolean(String key, boolean defaultValue)
    {
        SparseArray args = new SparseArray();
        args.put(0, 14);
        args.put(1, key);
        args.put(2, defaultValue);
        Object ret = transport.apply(args);
        if(ret != null) {
            return (boolean)ret;
        }
        return false;
    }

    @Override
    public void putBoolean(String key, boolean value)
    {
        SparseArray args = new SparseArray();
        args.put(0, 4);
        args.put(1, key);
        args.put(2, value);
        transport.apply(args);
    }

    // Code 24 carries only the key; the Boolean reply is unboxed, and a null reply counts as
    // absent.
    @Override
    public boolean contains(String key)
    {
        SparseArray args = new SparseArray();
        args.put(0, 24);
        args.put(1, key);
        Object ret = transport.apply(args);
        if(ret != null) {
            return (boolean)ret;
        }
        return false;
    }

    // Code 25 with no arguments; the reply is the Editor the receiver's prefs.edit() produced,
    // passed back unchanged through the Function.
    @Override
    public SharedPreferences.Editor edit()
    {
        SparseArray args = new SparseArray();
        args.put(0, 25);
        Object ret = transport.apply(args);
        return (SharedPreferences.Editor)ret;
    }

    // Equality delegates to the wrapped object, transport first. Example: stubs A and B both
    // wrapping Function T; A.equals(B) calls B.equals(T), which calls T.equals(T) and is true for
    // a reflexive equals.
    @Override
    public boolean equals(Object obj) {
        if(obj == null) {
            return false;
        }
        if(transport != null) {
            return obj.equals(this.transport);
        }
        if(prefs != null) {
            return obj.equals(this.prefs);
        }
        // With neither field set, Object's identity equality applies.
        return super.equals(obj);
    }

    // Code 17 carries no arguments; the Map reply is returned as it came, null if the reply was
    // null.
    @Override
    public Map getAll()
    {
        SparseArray args = new SparseArray();
        args.put(0, 17);
        Object ret = transport.apply(args);
        return (Map)ret;
    }

    // Codes 18 to 23 are the standard SharedPreferences getters, kept apart from the read* codes
    // 11 to 16, so apply calls getBoolean and readBoolean separately on prefs. Here code 23
    // carries getBoolean.
    @Override
    public boolean getBoolean(String key, boolean defValue)
    {
        SparseArray args = new SparseArray();
        args.put(0, 23);
        args.put(1, key);
        args.put(2, defValue);
        Object ret = transport.apply(args);
        if(ret != null) {
            return (boolean)ret;
        }
        return false;
    }

    @Override
    public float getFloat(String key, float defValue)
    {
        SparseArray args = new SparseArray();
        args.put(0, 22);
        args.put(1, key);
        args.put(2, defValue);
        Object ret = transport.apply(args);
        if(ret != null) {
            return (float)ret;
        }
        return 0;
    }

    // Code 20; an Integer crosses both ways, and a null reply gives 0.
    @Override
    public int getInt(String key, int defValue)
    {
        SparseArray args = new SparseArray();
        args.put(0, 20);
        args.put(1, key);
        args.put(2, defValue);
        Object ret = transport.apply(args);
        if(ret != null) {
            return (int)ret;
        }
        return 0;
    }

    // Code 21; a Long crosses both ways, and a null reply gives 0.
    @Override
    public long getLong(String key, long defValue)
    {
        SparseArray args = new SparseArray();
        args.put(0, 21);
        args.put(1, key);
        args.put(2, defValue);
        Object ret = transport.apply(args);
        if(ret != null) {
            return (long)ret;
        }
        return 0;
    }

    // Code 18; no null check, so a null reply returns null even when defValue is not null.
    @Override
    public String getString(String key, String defValue)
    {
        SparseArray args = new SparseArray();
        args.put(0, 18);
        args.put(1, key);
        args.put(2, defValue);
        Object ret = transport.apply(args);
        return (String)ret;
    }

    @Override
    public Set getStringSet(String key, Set defValues)
    {
        SparseArray args = new SparseArray();
        args.put(0, 19);
        args.put(1, key);
        args.put(2, defValues);
        Object ret = transport.apply(args);
        return (Set)ret;
    }

    // Mirrors equals: the hash is that of the wrapped transport or prefs, so stubs wrapping the
    // same object hash alike; with neither set, Object's identity hash applies.
    @Override
    public int hashCode() {
        if(transport != null) {
            return this.transport.hashCode();
        }
        if(prefs != null) {
            return this.prefs.hashCode();
        }
        return super.hashCode();
    }

    // Code 10; no result is read back, since the receiving commit is void.
    @Override
    public void commit()
    {
        SparseArray args = new SparseArray();
        args.put(0, 10);
        transport.apply(args);
    }

    // Code 26 puts the listener reference in slot 1 and leaves slot 2 empty; apply hands that same
    // reference to prefs. Unregistering uses code 27 the same way.
    @Override
    public void registerOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener)
    {
        SparseArray args = new SparseArray();
        args.put(0, 26);
        args.put(1, listener);
        transport.apply(args);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener)
    {
        SparseArray args = new SparseArray();
        args.put(0, 27);
        args.put(1, listener);
        transport.apply(args);
    }

    // Receiving side; requires prefs. obj1 must be a SparseArray with an Integer in slot 0: any
    // other type throws ClassCastException, and an empty slot 0 throws NullPointerException on
    // unboxing.
    @Override
    public Object apply(Object obj1)
    {
        SparseArray args = (SparseArray)obj1;
        // The codes must match the sending methods above, so renumbering only one side sends calls
        // to the wrong method.
        int mid = (int) args.get(0);
        switch (mid) {
            // Codes 1 to 10 call void methods, so each replies null, which the sending methods
            // ignore.
            case 1: // putInt
                String key;
                int value;
                key = (String) args.get(1);
                value = (int) args.get(2);
                this.prefs.putInt(key, value);
                return null;
            case 2: // putLong
                key = (String) args.get(1);
                long lvalue = (long) args.get(2);
                this.prefs.putLong(key, lvalue);
                return null;
            case 3: // putFloat
                key = (String) args.get(1);
                float fvalue = (float) args.get(2);
                this.prefs.putFloat(key, fvalue);
                return null;
            case 4: // putBoolean
                key = (String) args.get(1);
                boolean bvalue = (boolean) args.get(2);
                this.prefs.putBoolean(key, bvalue);
                return null;
            case 5: // putString
                key = (String) args.get(1);
                String svalue = (String) args.get(2);
                this.prefs.putString(key, svalue);
                return null;
            case 6: // putStringSet
                key = (String) args.get(1);
                Set ssvalue = (Set) args.get(2);
                this.prefs.putStringSet(key, ssvalue);
                return null;
            case 7: // remove
                key = (String) args.get(1);
                this.prefs.remove(key);
                return null;
            case 8: // clear
                this.prefs.clear();
                return null;
            case 9: // applyChanges
                this.prefs.applyChanges();
                return null;
            case 10: // commit
                this.prefs.commit();
                return null;

            // Codes 11 to 16 reply with the result boxed as Integer, Long, Float or Boolean, or
            // the String or Set itself, matching the casts in the sending read methods.
            case 11: // readInt
                key = (String) args.get(1);
                int readIntv = (int) args.get(2);
                int ridrslt = this.prefs.readInt(key, readIntv);
                return ridrslt;
            case 12: // readLong
                key = (String) args.get(1);
                long readLongv = (long) args.get(2);
                long rldrslt = this.prefs.readLong(key, readLongv);
                return rldrslt;
            case 13: // readFloat
                key = (String) args.get(1);
                float readFloatv = (float) args.get(2);
                float rfdrslt = this.prefs.readFloat(key, readFloatv);
                return rfdrslt;
            case 14: // readBoolean
                key = (String) args.get(1);
                boolean readBooleanv = (boolean)args.get(2);
                boolean rbrslt = this.prefs.readBoolean(key, readBooleanv);
                return rbrslt;
            case 15: // readString
                key = (String) args.get(1);
                String readStringv = (String) args.get(2);
                String rsrslt = this.prefs.readString(key, readStringv);
                return rsrslt;
            case 16: // readStringSet
                key = (String) args.get(1);
                Set readStringSetv = (Set) args.get(2);
                Set rssettrslt = this.prefs.readStringSet(key, readStringSetv);
                return rssettrslt;
            case 17: // getAll
                Map amap = (Map) this.prefs.getAll();
                return amap;
            case 18: // getString
                key = (String) args.get(1);
                String getStringv = (String) args.get(2);
                String gsrslt = this.prefs.getString(key, getStringv);
                return gsrslt;
            case 19: // getStringSet
                key = (String) args.get(1);
                Set getStringSetv = (Set) args.get(2);
                Set gssetrslt = this.prefs.getStringSet(key, getStringSetv);
                return gssetrslt;
            case 20: // getInt
                key = (String) args.get(1);
                int getIntv = (int) args.get(2);
                int girslt = this.prefs.getInt(key, getIntv);
                return girslt;
            case 21: // getLong
                key = (String) args.get(1);
                long getLongv = (long) args.get(2);
                long glrslt = this.prefs.getLong(key, getLongv);
                return glrslt;
            case 22: // getFloat
                key = (String) args.get(1);
                float getFloatv = (float) args.get(2);
                float gfrslt = this.prefs.getFloat(key, getFloatv);
                return gfrslt;
            case 23: // getBoolean
                key = (String) args.get(1);
                boolean getBooleanv = (boolean) args.get(2);
                boolean gbrslt = this.prefs.getBoolean(key, getBooleanv);
                return gbrslt;
            case 24: // contains
                key = (String) args.get(1);
                boolean crslt = this.prefs.contains(key);
                return crslt;
            case 25: // edit
                SharedPreferences.Editor editor = this.prefs.edit();
                return editor;
            case 26: // registerOnSharedPreferenceChangeListener
                this.prefs.registerOnSharedPreferenceChangeListener((SharedPreferences.OnSharedPreferenceChangeListener) args.get(1));
                return null;
            case 27: // unregisterOnSharedPreferenceChangeListener
                this.prefs.unregisterOnSharedPreferenceChangeListener((SharedPreferences.OnSharedPreferenceChangeListener) args.get(1));
                return null;

            default:
                // Unknown operation codes are ignored
                break;
        }

        // Reached only for codes outside 1 to 27; a null reply makes the sending int, long, float
        // and boolean methods return 0 or false and the others return null.
        return null;
    }
}
