/*
 * Default factory: a DatagramSocket bound to any free local port on the wildcard address.
 */
package com.lorradex.udp;

import java.net.DatagramSocket;
import java.net.SocketException;

@com.lorradex.meta.ClassMetadata({0, 1, 495, 23})
public class DefaultSocketFactory implements SocketFactory {
    @Override
    public DatagramSocket create() throws SocketException {
        return new DatagramSocket();
    }
}
