// Stand-in for the http library's SSL settings (in-tree copy com.github.jalvovia), written from its caller.
package com.github.jalvovia;

public class SslParams {
    public boolean enabled;
}
