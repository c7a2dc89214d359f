/*
 * Static helpers that bring up the core and its settings. getKit creates the shared web kit once
 * and caches it in SDKFactory.webKit, guarded by the initialized flag. startCoreSetup publishes
 * the class loader, times stats initialization and hands a CoreInitTask to the TaskScheduler.
 * resolveHwAccel, initVideoSetting and setLocationManagerProvider read SetupController state; the
 * latter two act only when useSdkSetup is set, and setLocationManagerProvider relies on
 * SDKFactory.webKit, which getKit assigns, already being non-null.
 */
package com.uc.webview.export.internal.setup;

import android.content.Context;
import android.location.LocationManager;
import android.os.Build;

import com.uc.webview.export.extension.ILocationManager;
import com.uc.webview.export.internal.InvokeBridge;
import com.uc.webview.export.internal.SDKFactory;
import com.uc.webview.export.internal.interfaces.UCMobileWebKit;
import com.uc.webview.export.internal.uc.CoreFactory;
import com.uc.webview.export.internal.uc.startup.StartupStats;
import com.uc.webview.export.internal.uc.startup.StartupTrace;
import com.uc.webview.export.internal.utility.Log;
import com.uc.webview.export.internal.utility.SharedStore;
import com.uc.webview.export.utility.Utils;

import java.util.concurrent.atomic.AtomicBoolean;

public final class InitUtil {

    private static final String TAG = "InitUtil";

    /**
     * Set once getKit has created the kit; the same object is also the lock, so concurrent first
     * calls create only one kit.
     */
    public static AtomicBoolean initialized = new AtomicBoolean(false);

    public static UCMobileWebKit getKit(Context context) {
        synchronized (initialized) {
            // Later calls return the cached kit without creating another.
            if (initialized.get()) return SDKFactory.webKit;

            StartupTrace.mark(231);
            SDKFactory.webKit = CoreFactory.createWebKit(context, SetupController.hardwareAcceleration, false);
            InvokeBridge.init(SDKFactory.webKit);

            StartupTrace.mark(232);

            // Set only after kit creation and InvokeBridge.init finish; if either throws, the flag
            // stays false and the next call tries again.
            initialized.set(true);
        }
        return SDKFactory.webKit;
    }

    /**
     * 启动UCCore
     */
    public static void startCoreSetup() {
        // The class loader is published to SDKFactory before the core init task is scheduled
        // below.
        SDKFactory.classLoader = SetupController.getClassLoader();
        {
            // Times StartupStats.init alone and records the elapsed time under trace id 311.
            final long start = StartupTrace.currentTime();
            StartupStats.init();
            StartupTrace.record(311, StartupTrace.currentTime() - start);
        }

        // Core initialization goes through the scheduler as a CoreInitTask in the default check
        // group, under the SETUP_CORE_FACTORY name.
        TaskScheduler.getInstance().submit(TaskScheduler.CheckGroup.DEFAULT, TaskScheduler.TaskName.SETUP_CORE_FACTORY, TaskScheduler.getInstance().new ScheduledTask<Object>(new CoreInitTask(), null), null);
    }


    /**
     * An explicit user setting always wins; with null, acceleration is on only when the API level
     * is at least 14 and Utils reports support. Example: null on API 13 gives false, and
     * Boolean.FALSE gives false on any level.
     */
    public static boolean resolveHwAccel(Boolean userSetting) {
        final boolean hwAccel;
        if (userSetting == null) {
            final boolean supportHwAccel = Build.VERSION.SDK_INT >= 14;
            if (supportHwAccel && Utils.isHardwareAccelerationSupported()) {
                hwAccel = true;
            } else {
                hwAccel = false;
            }
        } else {
            hwAccel = userSetting;
        }
        return hwAccel;
    }


    /**
     * Hands CoreFactory's core handler to SDKFactory and records how long that took under trace id
     * 308.
     */
    public static void initSdkCore() {
        long start = StartupTrace.currentTime();
        SDKFactory.setCoreHandler(CoreFactory.getCoreHandler());
        StartupTrace.record(308, StartupTrace.currentTime() - start);
    }

    public static void initVideoSetting() {
        Log.info(TAG, "initVideoSetting begin");
        final Context context = SetupController.context;

        if (SetupController.useSdkSetup) {
            StartupTrace.mark(235);

            boolean hardwareAccelerated = SetupController.hardwareAcceleration;
            // True only when the stored VIDEO_AC value is 1; a missing value (read as -1) or any
            // other number gives false.
            boolean videoAc = getVideoAcValue() != -1 && getVideoAcValue() == 1;

            // Video acceleration is forced off whenever the core itself runs without hardware
            // acceleration.
            if (hardwareAccelerated == false && videoAc) {
                Log.info(TAG, "UC Core not support Hardware accelerated.");
                videoAc = false;
            }

            // Below API 14 the global setting is written false whatever videoAc is; from 14 on it
            // follows videoAc, and a true value also enables feature bit 1 << 20.
            if (Build.VERSION.SDK_INT < 14) {
                if (videoAc) {
                    Log.info(TAG, "Video Hardware accelerated is supported start at api level 14 and now is " + Build.VERSION.SDK_INT);
                }
                CoreFactory.getGlobalSettings().setBoolValue("video_hardward_accelerate", false);
            } else {
                CoreFactory.getGlobalSettings().setBoolValue("video_hardward_accelerate", videoAc);
                if (videoAc) {
                    SDKFactory.enableFeature(1 << 20);
                }
            }

            // Order kept here: initialize media settings, pass setup params and context, then
            // apply the media settings.
            SDKFactory.initMediaSettings();

            SDKFactory.setSetupParams(SetupController.setupParams);
            SDKFactory.setContext(context);
            SDKFactory.applyMediaSettings();

            StartupTrace.mark(236);
        }
        Log.info(TAG, "initVideoSetting end");
    }
    /**
     * 设置定位功能
     */
    public static void setLocationManagerProvider() {
        // Does nothing when SDK setup is off or no kit has been created yet.
        if (SetupController.useSdkSetup) {
            final UCMobileWebKit kit = SDKFactory.webKit;
            if (kit != null) {
                kit.setLocationManager(new LocationManagerImpl(SetupController.context));
            }
        }
    }

    static final class LocationManagerImpl implements ILocationManager {

        public LocationManagerImpl(Context context) {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        }
    }

    /**
     * Reads VIDEO_AC from the shared store and returns -1 when it is absent; a stored value that
     * is not an Integer makes the cast throw ClassCastException.
     */
    public static int getVideoAcValue() {
        Integer videoAcValue = (Integer) SharedStore.getInstance().get("VIDEO_AC");
        if (videoAcValue != null){
            return videoAcValue;
        }
        return -1;
    }
}
