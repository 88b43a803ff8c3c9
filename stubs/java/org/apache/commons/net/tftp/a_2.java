// Stand-in for commons-net's TFTP mode names under the name the in-tree copy uses: u(mode) is the mode's name.
package org.apache.commons.net.tftp;

public final class a_2 {
    private static final String[] MODES = {"netascii", "octet"};

    public static String u(int mode) {
        return MODES[mode];
    }
}
