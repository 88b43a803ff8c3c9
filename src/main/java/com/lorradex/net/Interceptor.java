/*
 * Declares a hook with two overloads, one for a RequestBuilder and one for a Result, each
 * returning the same type.
 */
package com.lorradex.net;

public interface Interceptor {

    RequestBuilder intercept(RequestBuilder requestBuilder);

    Result intercept(Result result);
}
