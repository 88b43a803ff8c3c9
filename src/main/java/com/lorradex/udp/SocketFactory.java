/*
 * Creates the DatagramSocket that BaseUdpSocket.open() configures and uses.
 */
package com.lorradex.udp;

import java.net.DatagramSocket;
import java.net.SocketException;

public interface SocketFactory {

    DatagramSocket create() throws SocketException;
}
