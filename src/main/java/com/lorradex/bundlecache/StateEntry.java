/*
 * Holds a mutable record of a string key, a count and two Ad references, exposed through plain
 * getters and setters with no checks or synchronization.
 */
package com.lorradex.bundlecache;

import com.lorradex.adconfig.Ad;
import com.lorradex.meta.ClassMetadata;

@ClassMetadata(data = {0, 1, 185, 37})
public class StateEntry {
    public int count;
    public String key;
    public Ad primary;
    public Ad secondary;

    public Ad getPrimary() {
        return this.primary;
    }

    public Ad getSecondary() {
        return this.secondary;
    }

    public int getCount() {
        return this.count;
    }

    // Only a positive count is active; zero, including the default, and negative values report
    // inactive.
    public boolean isActive() {
        return this.count > 0;
    }

    public String getKey() {
        return this.key;
    }

    public void setPrimary(Ad ad) {
        this.primary = ad;
    }

    public void setSecondary(Ad ad) {
        this.secondary = ad;
    }

    public void setCount(int i) {
        this.count = i;
    }

    public void setKey(String str) {
        this.key = str;
    }
}
