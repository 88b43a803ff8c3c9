/*
 * Exposes an outcome's success flag, status, message, headers, body as JSON, bytes or text,
 * content type, encoding, elapsed time, timings, error and file.
 */
package com.lorradex.net;

import java.io.File;
import java.util.Map;

import org.json.JSONObject;

public interface Result {

    boolean isSuccess();

    int getStatusCode();

    String getMessage();

    Map<String, String> getHeaders();

    String getHeader(String key);

    /**
     * Header lookup like getHeader that also takes a fallback, defValue.
     */
    String getHeaderOr(String key, String defValue);

    JSONObject getJson();

    byte[] getBytes();

    String getText();

    String getContentType();

    String getEncoding();

    long getElapsedTime();

    Timings getTimings();

    Throwable getError();

    File getFile();
}
