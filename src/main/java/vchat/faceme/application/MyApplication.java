/*
 * Sets up the app's services at startup in a fixed order. attachBaseContext installs MultiDex and
 * starts MMKV before onCreate runs. onCreate stores the static instance and, only in the process
 * whose type is 0, sets up push and config, registers service implementations, configures image
 * loading, and runs a first task batch through the shared TaskDispatcher. It then loads reminder
 * settings and starts camera setup on a background thread. onCreateAfterHost, called separately,
 * runs a second batch on the same dispatcher, enables the heart manager and starts a delayed
 * dispatcher.
 */
package vchat.faceme.application;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.blankj.utilcode.util.SPUtils;
import com.getkeepsafe.relinker.ReLinker;
import com.norvarel.framework.core.service.QKServiceManager;
import com.kevin.core.app.CoreApplication;
import com.kevin.core.app.IGetOneKeyLoginClass;
import com.kevin.core.http.ILoginManagerService;
import com.kevin.core.imageloader.FaceImage;
import com.kevin.core.imageloader.FaceImageView;
import com.kevin.core.imageloader.FaceUriInterceptor;
import com.kevin.core.rxtools.RxTools;
import com.kevin.core.utils.LogUtil;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;

import io.agora.capture.video.camera.CameraManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import me.jessyan.autosize.AutoSizeConfig;

import vchat.account.login.IGetOneKeyLoginClassImpl;
import vchat.account.login.ILoginPageImpl;
import vchat.common.ILoginManagerServiceImpl;
import vchat.common.IPrivateConversationActivity;
import vchat.common.agora.QTTBeautyProcessor;
import vchat.common.beauty.BeautyEffectManager;
import vchat.common.lanunchstarter.DelayInitDispatcher;
import vchat.common.lanunchstarter.TaskDispatcher;
import vchat.common.login.ILoginSpi;
import vchat.common.manager.ConfigManager;
import vchat.common.manager.HeartManager;
import vchat.common.manager.MsgRemindManager;
import vchat.common.manager.NoFaceCheckManager;
import vchat.common.util.LaunchTimer;
import vchat.common.util.PushManager;
import vchat.common.video.FaceVideoFloatWindowManager;
import vchat.common.widget.Utils;
import vchat.faceme.message.IPrivateConversationActivityImpl;
import vchat.faceme.runtime.FaceMeRunTime;
import vchat.faceme.tasks.ClosePdDialogTask;
import vchat.faceme.tasks.CrashHandlerTask;
import vchat.faceme.tasks.InitARouterTask;
import vchat.faceme.tasks.InitDownloadTask;
import vchat.faceme.tasks.InitStethoTask;
import vchat.faceme.tasks.MmkvTask;
import vchat.faceme.tasks.PlayerSettingTask;
import vchat.faceme.tasks.RegisterLifeCycleTask;
import vchat.faceme.tasks.RestClientTask;
import vchat.faceme.tasks.RxjavaOnErrorTask;
import vchat.faceme.tasks.SVGAParserTask;
import vchat.faceme.tasks.VmPolicyTask;
import vchat.faceme.tasks.delayinittask.InitCityInfoTask;
import vchat.faceme.tasks.delayinittask.InitMonitorTask;

public class MyApplication extends CoreApplication {
    private static final String TAG = "MyApplication";
    private static MyApplication instance;
    private final int imageCount;

    public MyApplication() {
        imageCount = 0;
    }

    /**
     * Reads the first line of /proc/<pid>/cmdline and trims it, which also strips trailing NUL
     * characters because trim drops every char at or below a space. A null or empty line is
     * returned untouched, any failure is printed and yields null, and the reader is closed in
     * finally either way.
     */
    public static String getProcessName(int pid) {
        BufferedReader reader  = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (TextUtils.isEmpty(processName)) {
                return processName;
            }
            processName = processName.trim();
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Runs on a new thread through RxTools. Each step has its own try, so a failed camera init is
     * logged and the beauty effect lists still load.
     */
    private void initCameraManager() {
        RxTools.executeInNewThread(new RxTools.IRxNewThread<Object>() {
            public void onDone(final Object result) {
            }

            public Object onExecute(final Object unused) {
                try {
                    CameraManager.getInstance().init(MyApplication.this, new QTTBeautyProcessor(MyApplication.this));
                } catch (final Exception exception) {
                    LogUtil.e("CameraManager", "init() error", exception);
                }
                try {
                    BeautyEffectManager.getInstance().loadAllLists();
                } catch (final Exception exception) {
                    LogUtil.e("BeautyEffectManager", "init() error", exception);
                }
                return null;
            }
        });
    }

    public static MyApplication get() {
        return instance;
    }

    private boolean isXiaomi() {
        return false;
    }

    /**
     * Registers service implementations before the managers below start, then hands the
     * HeartManager singleton to Utils for both of its parameters.
     */
    private void onCreateHighLevel() {
        this.registerSPI();
        Utils.init(this);
        Utils.setupHeart(HeartManager.Companion.getInstance(), HeartManager.Companion.getInstance());
        boolean loaded = ConfigManager.getInstance().isLoaded;
        AutoSizeConfig.getInstance().setCustomFragment(true);
        NoFaceCheckManager.Companion.getInstance().init(this);
        FaceVideoFloatWindowManager.getInstance().init(this);
    }

    private void onCreateLowLevel() {
        MsgRemindManager.Companion.getInstance().loadSettings();
        Log.e("MyApplication", "onCreateLowLevel: --->");
    }

    private void onCreateMiddleLevel() {
        FaceImage.init(this);
        FaceImage.setUriInterceptor(new FaceUriInterceptor() {
            public String intercept(final FaceImageView iv, final String url) {
                String correctUrl;
                if (TextUtils.isEmpty(Uri.parse(url).getScheme())) {
                    correctUrl = Uri.fromFile(new File(url)).toString();
                } else {
                    correctUrl = url;
                }
                boolean loaded = ConfigManager.getInstance().isLoaded;
                return correctUrl;
            }
        });
        LaunchTimer.start();
        // TaskDispatcher.init runs before getInstance, and sort is called after the last addTask
        // and before start. This batch uses the HOST RestClient variant; onCreateAfterHost later
        // adds the OTHERS variant to the same dispatcher.
        TaskDispatcher.init(this);
        final TaskDispatcher dispatcher = TaskDispatcher.getInstance();
        dispatcher.addTask(new InitARouterTask());
        dispatcher.addTask(new RestClientTask(RestClientTask.RestClientEnum.HOST));
        dispatcher.addTask(new VmPolicyTask());
        dispatcher.addTask(new CrashHandlerTask());
        dispatcher.addTask(new MmkvTask());
        dispatcher.addTask(new ClosePdDialogTask());
        dispatcher.addTask(new RxjavaOnErrorTask());
        dispatcher.addTask(new InitStethoTask());
        dispatcher.sort();
        dispatcher.start();
    }

    /**
     * Registers four implementations under the fully qualified names of their interfaces, all with
     * the flag true.
     */
    private void registerSPI() {
        QKServiceManager.add(ILoginManagerService.class.getName(), ILoginManagerServiceImpl.class, true);
        QKServiceManager.add(ILoginSpi.class.getName(), ILoginPageImpl.class, true);
        QKServiceManager.add(IGetOneKeyLoginClass.class.getName(), IGetOneKeyLoginClassImpl.class, true);
        QKServiceManager.add(IPrivateConversationActivity.class.getName(), IPrivateConversationActivityImpl.class, true);
    }

    /**
     * Runs before onCreate. MultiDex is installed right after the base context attaches, MMKV is
     * rooted at <filesDir>/mmkv with native libraries loaded through ReLinker, and its logging is
     * switched off.
     */
    @Override
    protected void attachBaseContext(final Context base) {
        super.attachBaseContext(base);
        MultiDex.install(base);
        MMKV.initialize(MyApplication.this.getFilesDir().getAbsolutePath() + "/mmkv", new MMKV.LibLoader() {
            public void loadLibrary(final String name) {
                ReLinker.loadLibrary(base, name);
            }
        });
        MMKV.setLogLevel(MMKVLogLevel.LevelNone);
    }

    public void onCreate() {
        Log.e("MyApplication", "onCreate: ---》" + this);
        // Set before super.onCreate, so get() already returns this object while the parent's
        // startup runs.
        MyApplication.instance = this;
        super.onCreate();
        // Only process type 0 continues; every other type stops after the base setup, so none of
        // the managers or tasks below start there.
        if (FaceMeRunTime.getProcessType() == 1) {
            return;
        }
        if (FaceMeRunTime.getProcessType() != 0) {
            return;
        }
        PushManager.getInstance().init();
        ConfigManager.getInstance().isLoaded = false;
        // The force flag comes from the stored KEY_NOTIFY_CLOSED preference, which reads as true
        // when never saved.
        ConfigManager.getInstance().setForceFlag(SPUtils.getInstance().getBoolean("KEY_NOTIFY_CLOSED", true));
        // The stages run in this order: services and managers, then image loading and the first
        // batch, then reminder settings. Camera setup runs on a background thread, so it may still
        // be running when the launch mark is recorded.
        this.onCreateHighLevel();
        this.onCreateMiddleLevel();
        this.onCreateLowLevel();
        this.initCameraManager();
        LaunchTimer.mark("初始化完成>>>>>>");
    }

    /**
     * Not called from onCreate here. It gets the dispatcher that onCreateMiddleLevel initialized,
     * sorts and starts its new tasks, then hands three tasks to a new DelayInitDispatcher.
     */
    public void onCreateAfterHost() {
        final TaskDispatcher dispatcher = TaskDispatcher.getInstance();
        dispatcher.addTask(new RestClientTask(RestClientTask.RestClientEnum.OTHERS));
        dispatcher.addTask(new RegisterLifeCycleTask());
        dispatcher.addTask(new InitDownloadTask());
        dispatcher.addTask(new SVGAParserTask());
        dispatcher.sort();
        dispatcher.start();
        HeartManager.Companion.getInstance().enableHeart();
        final DelayInitDispatcher delayInitDispatcher = new DelayInitDispatcher();
        delayInitDispatcher.addTask(new InitCityInfoTask());
        delayInitDispatcher.addTask(new InitMonitorTask());
        delayInitDispatcher.addTask(new PlayerSettingTask());
        delayInitDispatcher.start();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Cancels outstanding RxTools work after the parent's terminate handling.
        RxTools.cancelAll();
    }
}
