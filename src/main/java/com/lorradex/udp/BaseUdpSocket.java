/*
 * State for a UDP socket opened through a pluggable factory with a read timeout.
 */
package com.lorradex.udp;

import java.net.DatagramSocket;
import java.net.SocketException;

/**
 * UDP Socket 基类
 */
@com.lorradex.meta.ClassMetadata({0, 1, 495, 21})
public abstract class BaseUdpSocket {
    public static final SocketFactory DEFAULT_FACTORY = new DefaultSocketFactory();
    public SocketFactory factory;
    public int timeout;
    public DatagramSocket socket;
    public boolean open;

    // Uses the factory field, not DEFAULT_FACTORY, so one must be assigned first; if setting the
    // timeout throws, open stays false.
    public void open() throws SocketException {
        socket = factory.create();
        socket.setSoTimeout(timeout);
        open = true;
    }

    public boolean isOpen() {
        return open;
    }
}
