/*
 * Declares one call that sends a request's URL, payload, headers, method, boundary and timeout and
 * yields a Response.
 */
package com.lorradex.net;

import java.util.Map;

public interface HttpClient {

    Response execute(String url, byte[] payload, Map<String, String> headers, String method, String boundary,
                     int timeout);
}
