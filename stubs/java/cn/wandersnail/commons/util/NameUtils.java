// Stand-in for cn.wandersnail.commons (commons-android): NameUtils.
package cn.wandersnail.commons.util;

import java.util.UUID;

public final class NameUtils {
    private NameUtils() {
    }

    /**
     * A name no other call returns (for files and the like).
     */
    public static String uniqueName() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
