/*
 * Holds process-wide static setup state: caller parameters, policy, the latest status and the
 * class loader for the core. initSdkSetup copies the parameters and derives the flags and policy
 * from them. initClassLoader loads the dex at most once, and onSetupStatus can also replace the
 * loader. onSetupStatus records each incoming status and acts on some codes. reportCoreStatus
 * sends each statistic code once, through a thread pool.
 */
package com.uc.webview.export.internal.setup;

import android.content.Context;

import com.uc.webview.export.internal.SDKFactory;
import com.uc.webview.export.internal.uc.startup.StartupReport;
import com.uc.webview.export.internal.uc.startup.StartupTrace;
import com.uc.webview.export.internal.utility.ConfigUtils;
import com.uc.webview.export.internal.utility.Log;
import com.uc.webview.export.internal.utility.ThreadPoolHelper;

import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class SetupController {
    public static ConcurrentHashMap<String, Object> setupParams;
    public static boolean useSdkSetup;
    public static boolean hardwareAcceleration;
    public static SetupConfig setupConfig;
    public static Context context;
    public static ClassLoader classLoader;
    public static int setupPolicy;
    public static int setupStatus;
    public static AtomicBoolean sdkStarted;
    /**
     * Serves two roles: its monitor guards every read and write of classLoader, and its value
     * turns true once initClassLoader has claimed the one-time dex load.
     */
    public static final AtomicBoolean setupLock;
    public static final AtomicBoolean coreLoaded;
    public static HashSet<Integer> reportedStatuses;

    static {
        setupParams = new ConcurrentHashMap();
        useSdkSetup = true;
        hardwareAcceleration = true;
        // This is the default until setClassLoader or initClassLoader replaces it.
        classLoader = SetupController.class.getClassLoader();
        setupPolicy = 0;
        setupStatus = 0;
        sdkStarted = new AtomicBoolean(false);
        setupLock = new AtomicBoolean(false);
        reportedStatuses = new HashSet();
        coreLoaded = new AtomicBoolean(false);
    }

    public static ClassLoader getClassLoader() {
        synchronized (setupLock) {
            return classLoader;
        }
    }

    public static ClassLoader initClassLoader(String coreFile, String dexFile, String dexOptPath) {
        StartupTrace.mark(532);
        synchronized (setupLock) {
            // Only the first caller sees false, and it runs LoadDexJob on its own thread while
            // holding the monitor, so concurrent callers wait. Later calls skip loading.
            if (setupLock.compareAndSet(false, true)) {
                LoadDexJob job = new LoadDexJob(coreFile, dexFile, dexOptPath);
                job.run();
                setClassLoader(job.loader);
            }
        }
        StartupTrace.mark(533);
        // Returns the current loader rather than a job result, so later calls get whatever is
        // installed, including a loader set by onSetupStatus(1).
        return getClassLoader();
    }

    public static final Object getParam(String key) {
        return setupParams.get(key);
    }

    // each status is reported only once
    public static void reportCoreStatus(int status) {
        boolean should = false;
        // Membership is checked and recorded under the set's lock, and the task is posted after
        // the lock is released. Calling reportCoreStatus(2) twice posts one task.
        synchronized(reportedStatuses){
            if (!reportedStatuses.contains(status)) {
                reportedStatuses.add(status);
                should = true;
            }
        }

        if (should) {
            Log.d("SetupController", "doCoreStatusStat status:" + status);
            final CoreStatusTask coreStatusTask = new CoreStatusTask(status);
            ThreadPoolHelper.execute(coreStatusTask);
        }
    }

    public static void onSetupStatus(int status, Object... params) {
        Log.info("SetupController", "onReveiveSetupStatus status:" + status);
        // Every code is stored here, even codes the switch ignores.
        setupStatus = status;
        switch (status) {
            case 1:
                // params[0] must be present; a null value keeps the current loader, but core setup
                // still starts.
                ClassLoader dexLoader = (ClassLoader) params[0];
                if (dexLoader != null) {
                    setClassLoader(dexLoader);
                }
                InitUtil.startCoreSetup();
                break;
            case 5:
                // For a core type other than 2, the 9003 report is sent, and 9010 is also sent if
                // coreLoaded is already true under its monitor.
                if (2 != SDKFactory.getCoreType()) {
                    sdkStarted.set(true);
                    StartupReport.report(9003, null);
                    synchronized (coreLoaded) {
                        if (coreLoaded.get()) {
                            StartupReport.report(9010, null);
                        }
                    }
                }
                StartupTrace.mark(42);
                reportCoreStatus(2);
                break;
            case 8:
                reportCoreStatus(3);
                break;
            case 7:
                reportCoreStatus(4);
                break;
            case 9:
                StartupTrace.begin();
                // params[0] must be a Context here.
                Context ctx = (Context) params[0];
                SetupCleaner.cleanup(ctx);
                break;
            case 10:
                StartupTrace.end();
                break;
        }
    }

    public static void initSdkSetup(ConcurrentHashMap<String, Object> params) {
        long start = StartupTrace.now();
        setupParams.putAll(params);
        context = (Context) setupParams.get("CONTEXT");
        useSdkSetup = !ConfigUtils.isFalse((Boolean) setupParams.get("sdk_setup"));
        hardwareAcceleration = InitUtil.resolveHwAccel(ConfigUtils.getBoolean(params, "AC"));
        // If the key is absent, the value from an earlier call or the initial 0 stays in place.
        Integer policy = (Integer) setupParams.get("startup_policy");
        if (policy != null) {
            setupPolicy = policy.intValue();
        }
        // A zero policy becomes 128, so a first call without "startup_policy" ends with 128.
        if (setupPolicy == 0) {
            setupPolicy = 128;
        }
        StartupTrace.record(15, String.valueOf(setupPolicy));
        // Records the time spent in this method, measured from start.
        StartupTrace.record(310, StartupTrace.now() - start);
        Log.info("SetupController", "initSdkSetup sSetupPolicy:" + setupPolicy + ", sUseSdkSetup:" + useSdkSetup + ", sIsHardwareAccleration:" + hardwareAcceleration);
    }

    public static void setClassLoader(ClassLoader loader) {
        synchronized (setupLock) {
            classLoader = loader;
        }
    }

    public static boolean isPolicyAllowed() {
        // True only when bit 128 is clear: 1 gives true, while 128 or 129 give false, so the
        // default from initSdkSetup disallows.
        return (setupPolicy & 128) == 0;
    }

    public static void resetSetupStatus() {
        // reportedStatuses is not cleared, so codes already reported stay suppressed.
        setupStatus = 0;
    }
}
