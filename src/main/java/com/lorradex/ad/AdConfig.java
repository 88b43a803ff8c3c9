/*
 * Ad configuration with a count, a level and a name, read and written here.
 */
package com.lorradex.ad;

public interface AdConfig {

    int getCount();

    int getLevel();

    String getName();

    void setCount(int maxSize);

    void setLabel(String label);
    void setLevel(int level);

}
