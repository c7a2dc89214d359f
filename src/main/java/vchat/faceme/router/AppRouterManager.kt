/*
 * Once an activity is available, initSdk starts third-party SDKs in a fixed order: data tracking,
 * install attribution, Reyun tracking, anti-fraud, Rongyun, face verification and Bugly crash
 * reporting. Reyun setup may wait for an asynchronous OAID lookup before initReyunSdk picks a
 * device identifier and records the gathered identifiers through DataTrackerLocalManager.
 * ConfigManager's isRunning flag guards the whole sequence. An exception raised during startup is
 * stored as a message instead of propagating.
 */
package vchat.faceme.router

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Process
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.security.realidentity.RPVerify
import com.fm.openinstall.OpenInstall
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.norvarel.open.manager.AppOaidListener
import com.norvarel.open.manager.CnOaidManager
import com.norvarel.open.manager.SmAntiFraudManager
import com.norvarel.platform.datatracker.DataTracker
import com.kevin.core.app.KlCore
import com.kevin.core.utils.LogUtil
import com.reyun.tracking.sdk.InitParameters
import com.reyun.tracking.sdk.Tracking
import com.tencent.bugly.crashreport.CrashReport
import vchat.account.login.contract.AppRouterBase
import vchat.common.analytics.DataTrackerProvider
import vchat.common.manager.ConfigManager
import vchat.common.manager.DataTrackerLocalManager
import vchat.common.util.ChannelUtil
import vchat.common.util.DeviceInfoUtil
import vchat.faceme.application.MyApplication
import vchat.faceme.tasks.delayinittask.initRongyunTask

/**
 * 初始化相关
 */
@Route(path = "/app/sdk")
class AppRouterManager : AppRouterBase {
    override fun init(context: Context?) {


    }

    /**
     * 腾讯bugly初始化
     */
    private fun buglyInit() {
        val context =
            KlCore.getApplicationContext()
        val packageName = context.packageName
        val processName: String? = MyApplication.getProcessName(Process.myPid())
        val strategy = CrashReport.UserStrategy(context)
        // Crash reports are uploaded only when the process name equals the package name, that is,
        // from the main process. A process name that cannot be found also counts as the main
        // process.
        strategy.setUploadProcess(processName == null || processName == packageName)
        //设置app渠道号
        strategy.setAppChannel(ChannelUtil.getChannel())
        strategy.setAppVersion(DeviceInfoUtil.getAppVersion(KlCore.getApplicationContext()).toString() + "")
        strategy.setAppPackageName(packageName)
        // The false argument is initCrashReport's debug flag.
        CrashReport.initCrashReport(
            context,
            "YOUR_BUGLY_APP_ID",
            false,
            strategy
        )
    }

    /**
     * 获取热云oaid，可能为oaid或imei或androidId
     */
    private fun getReyunOaid(): String {
        val oaid: String =
            DeviceInfoUtil.getOaid(KlCore.getApplicationContext())
        var imei = DeviceInfoUtil.getPhoneImei(KlCore.getApplicationContext())
        val androidID = DeviceInfoUtil.getAndroidId(KlCore.getApplicationContext())

        LogUtil.d(
            "xyl",
            "这里的数据imei:" + imei + "----oaid:" + oaid + "----androidID:" + androidID
        )
        // Priority is IMEI, then OAID, then Android ID, and an empty string is returned when none
        // qualifies. An OAID made only of '0' and '-' characters is treated as absent, because
        // nothing remains after both replacements.
        if (!imei.isNullOrEmpty())
            return imei
        else if (oaid.isNotEmpty() && oaid.replace("-", "").replace("0", "").isNotEmpty())
            return oaid
        else if (!androidID.isNullOrEmpty())
            return androidID
        else
            return ""

    }

    /**
     * 初始化热云
     */
    private fun initReyun(activity: Activity) {
        // The flag is set before any OAID lookup, so it is already true while initialisation may
        // still be waiting on the callback.
        ConfigManager.getInstance().isReyunInit = true
        val oaidValue = DeviceInfoUtil.getOaid(KlCore.getApplicationContext())
        val oaidMap = HashMap<String, String>()
        // Records the OAID as read at this moment, which may be empty.
        oaidMap["oaid"] = oaidValue
        DataTrackerLocalManager.getInstance().setReyunInitData(oaidMap)
        // With no OAID available, a CnOaidManager lookup runs, and its callback calls initReyunSdk
        // whether the lookup succeeds or fails; only the recorded result differs. The oaid passed
        // to OnIdsResult is not used: getReyunOaid later reads DeviceInfoUtil again.
        if (oaidValue.isEmpty()) {
            val oaidManager = CnOaidManager()
            oaidManager.init(MyApplication.get())
            oaidManager.getOaid(
                KlCore.getApplicationContext(), object : AppOaidListener {
                    override fun OnIdsResult(oaid: String?) {
                        val oaidHashMap = HashMap<String, String>()
                        oaidHashMap["result"] = "success"
                        DataTrackerLocalManager.getInstance().setReyunOaidData(oaidHashMap)
                        initReyunSdk(activity)
                    }

                    override fun onIdsError(errorMsg: String?) {
                        val oaidHashMap = HashMap<String, String>()
                        oaidHashMap["result"] = "fail"
                        DataTrackerLocalManager.getInstance().setReyunOaidData(oaidHashMap)
                        initReyunSdk(activity)
                    }
                })
        } else {
            initReyunSdk(activity)
        }
    }

    /**
     * 请求获取IMEI权限
     */
    private fun initReyunPermission(activity: Activity) {
        // Whether the phone-state permission is granted or denied, the outcome is recorded and
        // initReyunSdk follows, so Reyun starts with or without IMEI access.
        XXPermissions.with(activity)
            .permission(Manifest.permission.READ_PHONE_STATE)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, all: Boolean) {
                    val permissionMap = HashMap<String, String>()
                    permissionMap["permission"] = "success"
                    DataTrackerLocalManager.getInstance().setReyunPermissionData(permissionMap)
                    initReyunSdk(activity)
                }

                override fun onDenied(permissions: List<String>, never: Boolean) {
                    val permissionMap = HashMap<String, String>()
                    permissionMap["permission"] = "fail"
                    DataTrackerLocalManager.getInstance().setReyunPermissionData(permissionMap)
                    initReyunSdk(activity)
                }
            })
    }

    /**
     * 初始化热云sdk
     */
    private fun initReyunSdk(activity: Activity) {
        val reyunRegisterMap = HashMap<String, String>()
        Tracking.setDebugMode(false)
        val initParameters = InitParameters()
        initParameters.appKey = "YOUR_REYUN_APP_KEY"
        initParameters.channelId = "10000"
        initParameters.oid = null
        // The identifier comes from getReyunOaid. When it is empty, the oaid parameter is left
        // unset and Reyun gets no identifier from this code.
        val reyunOaid = getReyunOaid()
        if (reyunOaid.isNotEmpty()) {
            initParameters.oaid = reyunOaid
            LogUtil.i("xyl", "热云oaid：$reyunOaid")
        }
        initParameters.assetFileName = "com.reyun.chicken.cert.pem"
        initParameters.oaidLibraryString = "msaoaidsec"
        Tracking.initWithKeyAndChannelId(activity.application, initParameters)
        reyunRegisterMap["reyunOaid"] = reyunOaid
        val oaid = DeviceInfoUtil.getOaid(KlCore.getApplicationContext())
        reyunRegisterMap["oaid"] = oaid
        val imei = DeviceInfoUtil.getPhoneImei(KlCore.getApplicationContext())
        reyunRegisterMap["imei"] = imei
        val androidId = DeviceInfoUtil.getAndroidId(KlCore.getApplicationContext())
        reyunRegisterMap["androidID"] = androidId
        // Reyun's own device ID and second IMEI are read after initialisation and added only when
        // non-null. Each getter is called twice, once to test and once to read.
        if (Tracking.getDeviceId() != null) {
            val deviceId: String = Tracking.getDeviceId()
            reyunRegisterMap["deviceId"] = deviceId
        }
        if (Tracking.getImei2() != null) {
            val imei2: String = Tracking.getImei2()
            reyunRegisterMap["imei2"] = imei2
        }
        // The stored map holds the chosen identifier alongside the raw oaid, imei and androidID
        // values, plus deviceId and imei2 when present.
        DataTrackerLocalManager.getInstance().setRegisterSdkData(reyunRegisterMap)
        LogUtil.i("xyl", "热云参数信息" + reyunRegisterMap)
    }

    /**
     * 初始化sdk
     */
    override fun initSdk(activity: Activity) {
        // The sequence runs only while isRunning is false. The flag is set afterwards even when an
        // SDK threw, so a failed startup is not attempted again on a later call.
        if (!ConfigManager.getInstance().isRunning) {
            try {
                // Order matters here: the first SDK that throws skips every one after it. For
                // example, an exception from OpenInstall.init leaves Reyun, anti-fraud, Rongyun,
                // face verification and Bugly uninitialised.
                DataTracker.init(
                    KlCore.getApplicationContext(),
                    DataTrackerProvider()
                )
                //初始化 OpenInstall SDK
                OpenInstall.init(activity)
                initReyun(activity)

                //初始化反欺诈SDK
                SmAntiFraudManager.getInstance().start()
                //融云初始化
                initRongyunTask().initRongyun()
                //人脸识别初始化
                RPVerify.init(activity)
                //腾讯bugly初始化
                buglyInit()
            } catch (e: Exception) {
                // Only the exception's message is kept. A null message becomes the text "null"
                // through toString.
                val noticeMap = HashMap<String, String>()
                noticeMap["message"] = e.message.toString()
                DataTrackerLocalManager.getInstance().setReyunResultData(noticeMap)
            }
            ConfigManager.getInstance().isRunning = true
        }
    }
}
