/*
 * Ad SDK handle: per-slot readiness and expiry, name, token, type and version strings, and clear.
 */
package com.lorradex.ad;

public interface AdSdkApi {

    void clear();
    boolean checkReady(AdInfo slot);
    long getExpireTime(AdInfo slot);
    String getName();

    void setName(String name);

    String getToken();
    String getType();
    String getVersion();
}
