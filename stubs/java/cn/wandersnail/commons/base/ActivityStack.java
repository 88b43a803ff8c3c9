// Stand-in for cn.wandersnail.commons (commons-android): ActivityStack, the application's activity list.
// Written from its callers (R8 builds call it base.a_2; h() = getInstance()); members named as they call them.
package cn.wandersnail.commons.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class ActivityStack {
    private static final ActivityStack INSTANCE = new ActivityStack();
    private final List<Activity> activities = new ArrayList<>();
    private int startedCount;
    private Application application;

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    /**
     * Keeps track of the application's activities from now on (CommonsBase.init calls it).
     */
    synchronized void init(Application app) {
        if (application == app) {
            return;
        }
        // a new Application (a new process, or the next test under Robolectric): start over
        application = app;
        activities.clear();
        startedCount = 0;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                synchronized (ActivityStack.this) {
                    activities.remove(activity);
                    activities.add(activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                synchronized (ActivityStack.this) {
                    startedCount++;
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                synchronized (ActivityStack.this) {
                    if (startedCount > 0) {
                        startedCount--;
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                synchronized (ActivityStack.this) {
                    activities.remove(activity);
                }
            }
        });
    }

    /**
     * The application context, null before CommonsBase.init.
     */
    public synchronized Context getContext() {
        return application;
    }

    /**
     * The most recently created activity that is still alive.
     */
    public synchronized Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * The most recent live activity of the given class name.
     */
    public synchronized Activity getActivity(String className) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (activity.getClass().getName().equals(className)) {
                return activity;
            }
        }
        return null;
    }

    /**
     * Finishes every live activity except those of the given class name.
     */
    public void f(String className) {
        for (Activity activity : g()) {
            if (!activity.getClass().getName().equals(className) && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * The live activities, oldest first.
     */
    public synchronized List<Activity> g() {
        return new ArrayList<>(activities);
    }

    /**
     * Whether any activity of the application is started (the application is in the foreground).
     */
    public synchronized boolean n() {
        return startedCount > 0;
    }
}
