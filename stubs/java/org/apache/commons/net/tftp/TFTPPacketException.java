// Stand-in for commons-net's TFTPPacketException under the name the in-tree copy uses (the served
// commons-net jar would clash with that copy's class of the same name).
package org.apache.commons.net.tftp;

public class TFTPPacketException extends Exception {
    public TFTPPacketException(String message) {
        super(message);
    }
}
