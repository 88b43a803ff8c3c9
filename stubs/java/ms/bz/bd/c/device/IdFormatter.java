// Stand-in for the security SDK's id formatter, which can't be had here: ids pass as they are.
package ms.bz.bd.c.device;

public final class IdFormatter {
    public static String format(String id) {
        return id;
    }
}
