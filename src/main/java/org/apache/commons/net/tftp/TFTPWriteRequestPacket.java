/*
 * Write-request packet: both constructors pass type code 2 to the request base class, either
 * parsing a received datagram or building one from parts.
 */
package org.apache.commons.net.tftp;

import java.net.DatagramPacket;
import java.net.InetAddress;

public final class TFTPWriteRequestPacket extends TFTPRequestPacket {
    TFTPWriteRequestPacket(DatagramPacket datagram) throws TFTPPacketException {
        super(2, datagram);
    }

    @Override
    public String toString() {
        return super.toString() + " WRQ " + h() + " " + a_2.u(i());
    }

    public TFTPWriteRequestPacket(InetAddress destination, int port, String filename, int mode) {
        super(destination, port, 2, filename, mode);
    }
}
