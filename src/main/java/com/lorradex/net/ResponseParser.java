/*
 * Turns a raw input stream into a value of type T.
 */
package com.lorradex.net;

import java.io.InputStream;

public interface ResponseParser<T> {

    T parse(InputStream inputStream);
}
