/*
 * Exposes a reply's status code, reason, body as text or raw bytes, redirect flag and error.
 */
package com.lorradex.net;

public interface Response {

    boolean isSuccessful();

    int getCode();

    String getBody();

    byte[] getData();

    boolean isRedirect();

    String getReason();

    Throwable getError();
}
