// Stand-in for commons-net's TFTPRequestPacket under the names the in-tree copy uses: h() is the
// file name, i() the transfer mode (the served commons-net jar would clash with that copy).
package org.apache.commons.net.tftp;

import java.net.DatagramPacket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;

public abstract class TFTPRequestPacket {
    private final String filename;
    private final int mode;

    TFTPRequestPacket(InetAddress destination, int port, int type, String filename, int mode) {
        this.filename = filename;
        this.mode = mode;
    }

    // A request is: 2-byte opcode, file name, 0, mode name, 0.
    TFTPRequestPacket(int type, DatagramPacket datagram) throws TFTPPacketException {
        byte[] data = datagram.getData();
        int off = datagram.getOffset(), end = off + datagram.getLength();
        if (datagram.getLength() < 2 || data[off + 1] != type) {
            throw new TFTPPacketException("TFTP operator code does not match type.");
        }
        int nul = off + 2;
        while (nul < end && data[nul] != 0) nul++;
        int nul2 = nul + 1;
        while (nul2 < end && data[nul2] != 0) nul2++;
        if (nul2 >= end) {
            throw new TFTPPacketException("Bad filename and mode format.");
        }
        filename = new String(data, off + 2, nul - off - 2, StandardCharsets.US_ASCII);
        String name = new String(data, nul + 1, nul2 - nul - 1, StandardCharsets.US_ASCII);
        int m = 0;
        while (m < 2 && !a_2.u(m).equalsIgnoreCase(name)) m++;
        if (m == 2) {
            throw new TFTPPacketException("Unrecognized TFTP transfer mode.");
        }
        mode = m;
    }

    public final String h() {
        return filename;
    }

    public final int i() {
        return mode;
    }
}
