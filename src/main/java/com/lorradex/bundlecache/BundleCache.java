/*
 * Keeps one process-wide map from integer ids to Bundle objects behind a lazily created singleton;
 * callers save, read and remove entries by id, and the synchronized map lets threads do this
 * without their own locking.
 */
package com.lorradex.bundlecache;

import android.os.Bundle;

import com.lorradex.meta.ClassMetadata;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@ClassMetadata(data = {0, 1, 185, 28})
public class BundleCache {
    public static BundleCache instance;
    public Map<Integer, Bundle> bundles = Collections.synchronizedMap(new HashMap<>());

    private BundleCache() {
    }

    // Synchronized so that two first callers cannot each create an instance.
    public static synchronized BundleCache getInstance() {
        if (instance == null) {
            instance = new BundleCache();
        }
        return instance;
    }

    public void removeBundle(int i) {
        this.bundles.remove(Integer.valueOf(i));
    }

    public void saveBundle(int i, Bundle bundle) {
        this.bundles.put(Integer.valueOf(i), bundle);
    }

    // Returns null when nothing was saved under the id or it was removed.
    public Bundle getBundle(int i) {
        return this.bundles.get(Integer.valueOf(i));
    }
}
