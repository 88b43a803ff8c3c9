/*
 * Starts the pitaya service once, with retries, and tracks whether it is ready. startInit runs
 * only when plugins are allowed and the named plugin is installed and is loaded or active. The
 * initializing flag lets one attempt run at a time. The PitayaTracker subclass passed to init
 * records timing and sets ready from the reported result. It then either schedules a retry or, on
 * success, cancels pending retries, refreshes the Updatable managers and registers a data
 * provider. Exceptions and a missing service take the onInitFailure path, which also schedules
 * retries on the main handler with a linearly growing delay.
 */
package com.lorradex.pitaya;

import com.lorradex.adcallback.CallbackWrapper;
import com.lorradex.adfeature.AdFeatureManager;
import com.lorradex.annotation.ClassMetadata;
import com.lorradex.datacenter.DataCenter;
import com.lorradex.adinteract.AdUserInteractBusiness;
import com.lorradex.logswitch.AdLogSwitch;
import com.lorradex.monitor.PitayaMonitor;
import com.lorradex.pitayaapi.PitayaDataProvider;
import com.lorradex.pitayaapi.PitayaError;
import com.lorradex.pitayaapi.PitayaTaskInfo;
import com.lorradex.pitayaservice.PitayaService;
import com.lorradex.plugin.PluginState;
import com.lorradex.service.ServiceRegistry;
import com.lorradex.task.NamedRunnable;
import com.lorradex.thread.TaskExecutor;
import com.lorradex.update.Updatable;
import com.lorradex.oj.AppLog;
import com.lorradex.util.MainHandler;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

@ClassMetadata(value = {0, 1, 682, 37})
public class PitayaUtils {
    // Set from each onReport while not yet ready. Once true, startInit returns at once and later
    // reports are ignored.
    public static volatile boolean ready = false;
    // Stops init attempts from overlapping. startInit claims it with compareAndSet, and
    // onInitFailure and onReport both reset it to false.
    public static final AtomicBoolean initializing = new AtomicBoolean(false);
    // The single Runnable that scheduleRetry posts. It is kept so a later schedule or a successful
    // init can first remove it from the main handler.
    public static volatile Runnable retryTask = null;
    // Retries scheduled so far. Each init result passes it to PitayaMonitor.
    public static volatile int retryCount = 0;

    // Clears the in-progress flag before scheduling so the retried startInit can claim it again,
    // and records a false consent result.
    private static void onInitFailure() {
        initializing.set(false);
        AdUserInteractBusiness.getInstance().recordConsent(false);
        scheduleRetry();
    }

    public static Runnable getRetryTask() {
        return retryTask;
    }

    public static Runnable setRetryTask(Runnable runnable) {
        retryTask = runnable;
        return runnable;
    }

    // The delay grows with each attempt: the first retry waits 1000 ms, the second 2000, and the
    // fifth 5000. After five, the task is dropped and nothing is posted. Removing the existing
    // task first keeps at most one copy queued on the main handler.
    private static void scheduleRetry() {
        int i = retryCount;
        if (i >= 5) {
            retryTask = null;
            return;
        }
        Runnable task = retryTask;
        if (task == null) {
            task = new Runnable() {
                @Override
                public void run() {
                    startInit();
                }
            };
            retryTask = task;
        } else {
            MainHandler.get().removeCallbacks(task);
        }
        retryCount = i + 1;
        MainHandler.get().postDelayed(task, retryCount * 1000L);
    }

    public static boolean isReady() {
        return ready;
    }

    public static boolean isPitayaReady() {
        return ready;
    }

    // The two managers refreshed after a successful init, in this order.
    public static List<? extends Updatable> getUpdatables() {
        return Arrays.asList(AdUserInteractBusiness.getInstance(), AdFeatureManager.getInstance());
    }

    // Stops at the first update that throws. onReport catches that, so later managers in the list
    // may go without an update.
    private static void updateAll() {
        Iterator<? extends Updatable> it = getUpdatables().iterator();
        while (it.hasNext()) {
            it.next().update();
        }
    }

    public static void update() {
        updateAll();
    }

    public static int getRetryCount() {
        return retryCount;
    }

    public static void retry() {
        scheduleRetry();
    }

    public static boolean setReady(boolean pitayaIsReady) {
        ready = pitayaIsReady;
        return pitayaIsReady;
    }

    public static AtomicBoolean getInitializing() {
        return initializing;
    }

    // Null input gives null. If a put throws, the object keeps only the fields set before it.
    public static JSONObject errorToJson(PitayaError errors) {
        if (errors == null) {
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", errors.getCode());
            jsonObject.put("subCode", errors.getSubCode());
            jsonObject.put("domain", errors.getDomain());
            jsonObject.put("summary", errors.getSummary());
            jsonObject.put("stacks", errors.getStacks());
        } catch (Exception unused) {
        }
        return jsonObject;
    }

    public static JSONObject appInfoToJson(PitayaTaskInfo taskInfo) {
        if (taskInfo == null) {
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", taskInfo.getName());
            jsonObject.put("version", taskInfo.getVersion());
            jsonObject.put("buildTime", taskInfo.getBuildTime());
            jsonObject.put("taskType", taskInfo.getTaskType());
            jsonObject.put("from", taskInfo.getFrom());
            jsonObject.put("deployment", taskInfo.getDeployment());
        } catch (Exception unused) {
        }
        return jsonObject;
    }

    public static void startInit() {
        // Does nothing unless the runtime allows plugins and the named plugin is installed.
        if (!CallbackWrapper.getRuntimeState().isPluginAllowed() || !PluginState.isInstalled("com.byted.csj.ext")) {
            return;
        }
        // A plugin that is installed but neither loaded nor active goes to the else branch, which
        // marks the interact business done instead of starting init.
        if (PluginState.isLoaded("com.byted.csj.ext") || PluginState.isActive("com.byted.csj.ext")) {
            // compareAndSet makes the check and the claim one atomic step, so a second caller
            // returns here while an attempt is in progress.
            if (ready || !initializing.compareAndSet(false, true)) {
                return;
            }
            try {
                AdUserInteractBusiness.getInstance().markDismissed();
                // A missing "pitaya_new" service counts as a failed attempt and schedules a retry.
                final PitayaService pitaya = (PitayaService) ServiceRegistry.get("pitaya_new");
                if (pitaya == null) {
                    onInitFailure();
                } else {
                    // One start time serves both measurements: onInit stores the time until init
                    // completes, and onReport reports the total time until the result arrives.
                    final long startTime = System.currentTimeMillis();
                    pitaya.init(CallbackWrapper.getContext(), new PitayaTracker() {
                        public long initDuration = 0L;

                        @Override
                        public void onReport(boolean success, PitayaError error, JSONObject result) {
                            super.onReport(success, error, result);
                            // A success sets ready, so any later report is ignored. A failure
                            // leaves ready false, so the next report is handled as well.
                            if (PitayaUtils.isPitayaReady()) {
                                return;
                            }
                            PitayaUtils.setReady(success);
                            PitayaUtils.getInitializing().set(false);
                            PitayaMonitor.getInstance().reportInitResult(initDuration, System.currentTimeMillis() - startTime, success, error, result, PitayaUtils.getRetryCount());
                            AdUserInteractBusiness.getInstance().recordConsent(success);
                            if (!success) {
                                // Failure retries share the limit of five with onInitFailure,
                                // because both go through scheduleRetry and one counter.
                                PitayaUtils.retry();
                                return;
                            }
                            // On success any queued retry is removed and forgotten so it cannot
                            // run startInit again.
                            Runnable pending = PitayaUtils.getRetryTask();
                            if (pending != null) {
                                MainHandler.get().removeCallbacks(pending);
                            }
                            PitayaUtils.setRetryTask(null);
                            // Update failures are swallowed so the data provider below is still
                            // registered.
                            try {
                                PitayaUtils.update();
                            } catch (Exception unused) {
                            }
                            pitaya.registerDataProvider("data_center", new PitayaDataProvider() {
                                @Override
                                public JSONObject provide(JSONObject request) {
                                    if (request == null) {
                                        return null;
                                    }
                                    // A missing or unparseable data_type reads as -1, and so does
                                    // an actual -1. All of these, and a null request, give null
                                    // instead of DataCenter data.
                                    int dataType = request.optInt("data_type", -1);
                                    if (dataType == -1) {
                                        return null;
                                    }
                                    return DataCenter.getData(dataType);
                                }
                            });
                        }

                        @Override
                        public void onInit() {
                            super.onInit();
                            initDuration = System.currentTimeMillis() - startTime;
                        }
                    });
                }
            } catch (Exception e) {
                // Any exception while starting init is logged and reported, then handled the same
                // way as a missing service.
                AppLog.error("PitayaUtils", "doPitayaInitTask error:" + e.getMessage());
                PitayaMonitor.getInstance().reportException("pitaya_init", null, e);
                onInitFailure();
            }
        } else {
            AdUserInteractBusiness.getInstance().markDone();
        }
    }

    public static void logEvent(final String eventName, final JSONObject params) {
        // The service is looked up on the caller's thread. The params are turned into a string
        // only inside the background task, so edits made to params before it runs are included.
        // Errors thrown by the service are logged, not propagated.
        if (AdLogSwitch.isPitayaLogEnabled()) {
            final PitayaService pitaya = (PitayaService) ServiceRegistry.get("pitaya_new");
            if (pitaya == null) {
                return;
            }
            TaskExecutor.execute(new NamedRunnable("csj-pitaya-applog") {
                @Override
                public void run() {
                    try {
                        pitaya.onAppLogEvent(eventName, params != null ? params.toString() : null);
                    } catch (Throwable th) {
                        AppLog.error("AdLogSwitchUtils", "pitaya onAppLogEvent error:" + th.getMessage());
                    }
                }
            });
        }
    }
}
