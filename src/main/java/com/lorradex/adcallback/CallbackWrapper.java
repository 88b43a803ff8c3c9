/*
 * Holds process-wide shared state: the Context lives in a ContextProvider stored under the
 * "system_context" key, while RuntimeState and AdManager are created lazily on first request using
 * double-checked locking on volatile fields. getAdManager builds its AdManagerImpl from
 * getContext(), so a provider must be stored and its context set before the first getAdManager
 * call.
 */
package com.lorradex.adcallback;

import android.content.Context;

import com.lorradex.admanager.AdManager;
import com.lorradex.admanager.AdManagerImpl;
import com.lorradex.annotation.ClassMetadata;
import com.lorradex.context.ContextProvider;
import com.lorradex.runtime.RuntimeState;
import com.lorradex.store.KeyValueStore;

@ClassMetadata(flags = {0,1,266,9})
public class CallbackWrapper {
    public volatile static RuntimeState runtimeState;
    public volatile static AdManager adManager;
    // The cast throws ClassCastException if the stored value is not a ContextProvider, and calling
    // getContext throws NullPointerException if the stored value is null.
    public static Context getContext(){
        Object systemKeyValueStore = KeyValueStore.get("system_context");
        ContextProvider contextProvider = (ContextProvider) systemKeyValueStore;
        return contextProvider.getContext();

    }


    // Being static synchronized, this locks CallbackWrapper.class, the same monitor getAdManager
    // uses, so a context change cannot interleave with the first AdManager construction.
    public static synchronized void setContext(Context context){
        Object systemKeyValueStore = KeyValueStore.get("system_context");
        ContextProvider contextProvider = (ContextProvider) systemKeyValueStore;
        contextProvider.setContext(context);
    }

    // The volatile field lets the unlocked first check see a fully built instance, and the second
    // check under the lock stops two racing threads from each creating one.
    public static RuntimeState getRuntimeState() {
        if (runtimeState == null) {
            synchronized (RuntimeState.class) {
                if (runtimeState == null) {
                    runtimeState = new RuntimeState();
                }
            }
        }
        return runtimeState;
    }
    public static AdManager getAdManager(){
        if(adManager==null){
            synchronized (CallbackWrapper.class){

                if(adManager==null){
                    // The manager receives whatever Context the provider holds at this moment.
                    adManager = new AdManagerImpl(getContext());
                }
            }
        }
        return adManager;
    };

}
