// Stand-in for cn.wandersnail.commons (commons-android): the date helper callers know only by its R8 name.
package cn.wandersnail.commons.util;

import java.util.Calendar;

public final class g_2 {
    private g_2() {
    }

    /**
     * The start (00:00:00.000, local time) of the day the given time falls on, in ms.
     */
    public static long u(long timeMillis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timeMillis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }
}
