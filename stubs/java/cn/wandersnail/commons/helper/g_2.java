// Stand-in for cn.wandersnail.commons (commons-android): the permission requester base that callers know only
// by its R8 name; a_2 is its result callback.
package cn.wandersnail.commons.helper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class g_2 {
    public interface a_2 {
        /**
         * @param refusedPermissions the permissions still not granted (empty: all granted)
         */
        void a(List<String> refusedPermissions);
    }

    protected a_2 callback;

    public void setCallback(a_2 callback) {
        this.callback = callback;
    }

    /**
     * Whether every one of the permissions is granted.
     */
    public abstract boolean f(List<String> permissions);

    /**
     * Asks the system for the permissions (the ones not granted yet).
     */
    protected abstract void a(List<String> permissions);

    /**
     * Requests the permissions not yet granted; the callback gets those still refused.
     */
    public void checkAndRequest(List<String> permissions) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (!f(Collections.singletonList(p))) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            if (callback != null) {
                callback.a(missing);
            }
        } else {
            a(missing);
        }
    }
}
