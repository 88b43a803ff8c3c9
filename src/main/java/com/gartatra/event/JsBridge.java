/*
 * Outbound calls addressed by a method string plus a name or callback string, in several payload
 * shapes: parameter maps, two ints, an int with text or a flag, or a params string.
 * sendWithCallback and sendWithResult also take a Callback, and hasFeature answers a boolean for a
 * method and name pair.
 */
package com.gartatra.event;

import java.util.Map;

public interface JsBridge {
    void sendParams(String method, String name, Map<String, Object> args);
    void sendInts(String method, String name, int x, int y);
    void sendWithCallback(String method, String cb, String name, Map<String, Object> args, Callback onSuccess);
    boolean sendWithResult(String method, String name, int type, Map<String, Object> params, Map<String, Object> args, Callback onSuccess);
    boolean hasFeature(String method, String name);
    void respond(String method, String name, int type, String params);
    void sendIntAndText(String method, String cb, int type, String name);
    void sendIntAndFlag(String method, String cb, int type, boolean value);
    void notifyText(String method, String cb, int type, String params);
    void reportText(String method, String cb, int type, String name);
}
