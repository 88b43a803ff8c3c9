/*
 * Declares a request builder whose configuration methods each return a RequestBuilder, so calls
 * can be chained. setCallback and cancel return nothing, build yields a Result, and getBytes and
 * getExtras return data.
 */
package com.lorradex.net;

import java.util.Map;

import org.json.JSONObject;

public interface RequestBuilder {

    RequestBuilder setUrl(String url);

    RequestBuilder addQuery(String name, String value);

    RequestBuilder setHeader(String name, String value);

    RequestBuilder setParams(Map<String, Object> params);

    RequestBuilder setJson(JSONObject json);

    RequestBuilder setBody(byte[] body);

    RequestBuilder addBinary(String name, byte[] data);

    RequestBuilder addFile(String name, String filename, byte[] data);

    RequestBuilder setRetryCount(int retry);

    RequestBuilder putHeader(String name, String value);

    RequestBuilder enableCache();

    RequestBuilder setCookie(String name, String value);

    RequestBuilder setUserAgent(String userAgent);

    /**
     * Returns void, so a chain of setters cannot continue past this call.
     */
    void setCallback(Callback callback);

    RequestBuilder setParser(ResponseParser parser);

    Result build();

    void cancel();

    byte[] getBytes();

    Map<String, Object> getExtras();
}
