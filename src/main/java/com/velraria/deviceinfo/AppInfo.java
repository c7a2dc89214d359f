package com.velraria.deviceinfo;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.List;

import org.json.JSONObject;

import com.velraria.constants.IntConstants;
import com.velraria.util.ContextChecker;
import com.velraria.util.KeyResolver;

/**
 * Process-wide singleton for app metadata. Most getters swallow every Throwable and return a
 * fallback (0, -1, "" or "2") instead of failing.
 */
public class AppInfo {
    private static AppInfo instance = null;
    private Context context = null;
    private PackageInfo packageInfo = null;

    /**
     * A failed lookup leaves packageInfo null. getSignature retries it later, and the version and
     * time getters query again without signatures.
     */
    private AppInfo(Context context) {
        this.context = context;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(
                    this.context.getPackageName(), PackageManager.GET_SIGNATURES);
        } catch (Throwable ignored) {
        }
    }

    /**
     * The first Context passed is kept, and later arguments are ignored. A null first context is
     * tolerated: the constructor's failure is swallowed and the getters that check context return
     * their fallbacks.
     */
    public static AppInfo getInstance(Context context) {
        if (instance == null) {
            instance = new AppInfo(context);
        }
        return instance;
    }

    /**
     * 获取数字签名。
     * Retrieve the digital signature.
     *
     * @return 签名。Signatures.
     */
    private Signature getSignature() {
        Signature signature = null;

        try {
            // Retries a lookup the constructor may have missed; a success is cached for later
            // calls.
            if (packageInfo == null) {
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(),
                        PackageManager.GET_SIGNATURES);
            }
            if (packageInfo == null) {
                return null;
            }
            // Only the first signature is used. A null or empty signatures array throws here, and
            // the method returns null.
            signature = packageInfo.signatures[0];
        } catch (Throwable ignored) {
        }

        return signature;
    }

    /**
     * 获取应用的uid。
     * Retrieve the UID of the application.
     *
     * @return uid
     */
    public int getUid() {
        // -1 marks a missing context, since real uids are never negative.
        if (context == null) {
            return -1;
        }
        return context.getApplicationInfo().uid;
    }

    /**
     * 当前应用是否处于调试状态。
     * Check if the current app is in debug mode.
     *
     * @return 1表示处于调试状态，0表示处于发布状态。Return 1 if the app is in debug mode, otherwise return 0.
     */
    public int isDebuggable() {
        // An int rather than a boolean, to match the 1/0 values written by toJson.
        return (context != null &&
                (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) ? 1 : 0;
    }

    /**
     * 当前应用环境检查的结果。
     * Result of the environment check for the current app.
     *
     * @return "1" if the check succeeds, otherwise "0".
     **/
    public String getSecurityFlag() {
        return ContextChecker.check(context) ? "1" : "0";
    }

    /**
     * 当前APP的存活状态。
     * The survival status of the current app.
     *
     * @return Result = "1" means the app is in the foreground; "2" means it is not.
     */
    public String getForegroundState() {
        boolean isAppOnForeground = false;
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                // Matching is by substring, so a process such as "pkg:remote" also counts. A null
                // process list throws inside the try and yields "2".
                if (appProcess.processName.contains(context.getPackageName()) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    isAppOnForeground = true;
                    break;
                }
            }
        } catch (Throwable ignored) {
        }

        return isAppOnForeground ? "1" : "2";
    }

    /**
     * 获取当前应用的名字。
     * Obtain the name of the application.
     *
     * @return 应用的名字。the name of the application.
     */
    public String getAppName() {
        String applicationName = "";

        try {
            if (context != null) {
                PackageManager packageManager = context.getPackageManager();
                // The label may be any CharSequence, so it is converted to a String.
                applicationName = packageManager.getApplicationLabel(context.getApplicationInfo()).toString();
            }
        } catch (Throwable ignored) {
        }

        return applicationName;
    }

    /**
     * 当前APP基本信息。
     * Basic information of the current app.
     */
    public JSONObject toJson() {
        // Each put can throw. The first failure skips all later keys, so the object may be
        // partial.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(KeyResolver.getKey(IntConstants.constantValue003), getAppName());
            jsonObject.put(KeyResolver.getKey(IntConstants.constantValue004), getApkSize());
            jsonObject.put(KeyResolver.getKey(IntConstants.constantValue005), getUid());
            jsonObject.put(KeyResolver.getKey(IntConstants.constantValue007), getPackageName());
            jsonObject.put(KeyResolver.getKey(IntConstants.constantValue006), getFirstInstallTime());
            jsonObject.put(KeyResolver.getKey(IntConstants.constantValue008), getLastUpdateTime());
            jsonObject.put(KeyResolver.getKey(IntConstants.constantValue009), isAllowBackup());
            jsonObject.put(KeyResolver.getKey(IntConstants.constantValue001), isDebuggable());
            jsonObject.put(KeyResolver.getKey(IntConstants.constantValue010), getSecurityFlag());
            jsonObject.put(KeyResolver.getKey(IntConstants.constantValue011), getPermissionsMask());
            jsonObject.put(KeyResolver.getKey(IntConstants.constantValue012), getApkPath());
            jsonObject.put(KeyResolver.getKey(IntConstants.constantValue014), getFilesDirPath());
            // The version code is stored as a string, unlike the other numeric values.
            jsonObject.put(KeyResolver.getKey(IntConstants.constantValue013), "" + getVersionCode());
            jsonObject.put(KeyResolver.getKey(IntConstants.constantValue015), getVersionName());
            jsonObject.put(KeyResolver.getKey(IntConstants.constantValue016), getCertificateSubject());
            jsonObject.put(KeyResolver.getKey(IntConstants.constantValue018), getSignatureHash());
            jsonObject.put(KeyResolver.getKey(IntConstants.constantValue017), getSignatureText());

        } catch (Throwable ignored) {
        }

        return jsonObject;
    }

    /**
     * 当前应用的Apk路径。
     * The APK path of the application.
     *
     * @return 返回Apk文件路径, 如果失败返回空字符串。 Returns the APK file path, Return an empty string if it fails.
     */
    public String getApkPath() {
        if (context == null) {
            return "";
        }

        return context.getPackageResourcePath();
    }

    /**
     * 当前应用的Apk大小。
     * APK size of the application.
     *
     * @return 应用的Apk大小, 单位为字节数。 The APK size of the application, in bytes.
     */
    public long getApkSize() {
        long size = 0;
        String apkPath = getApkPath();
        if (!TextUtils.isEmpty(apkPath)) {
            try {
                File file = new File(apkPath);
                try (FileInputStream fileInputStream = new FileInputStream(file)) {
                    // On a freshly opened stream, available() counts the bytes left to read, which is
                    // the whole file, as an int. Any failure leaves 0.
                    size = fileInputStream.available();
                }
            } catch (Throwable ignored) {
            }
        }
        return size;
    }

    /**
     * 当前应用的版本号。
     * The version code of the application.
     *
     * @return 当前应用的版本号。Return the version code of the application.
     */
    public int getVersionCode() {
        int versionCode = 0;
        try {
            if (packageInfo != null) {
                // Uses the cached info when present. The fallback query passes flags 0 because no
                // signatures are needed. 0 means unavailable.
                versionCode = packageInfo.versionCode;
            } else if (context != null) {
                PackageManager packageManager = context.getPackageManager();
                PackageInfo info = packageManager.getPackageInfo(getPackageName(), 0);
                versionCode = info.versionCode;
            }
        } catch (Throwable ignored) {
        }

        return versionCode;
    }

    /**
     * 当前应用的版本名字。
     * The version name of the application.
     *
     * @return 当前应用的版本名。The version name of the application.
     */
    public String getVersionName() {
        String versionName = "";
        try {
            if (packageInfo != null) {
                versionName = packageInfo.versionName;
            } else if (context != null) {
                PackageManager packageManager = context.getPackageManager();
                PackageInfo info = packageManager.getPackageInfo(getPackageName(), 0);
                versionName = info.versionName;
            }
        } catch (Throwable ignored) {
        }

        return versionName;
    }

    /**
     * 获取App的沙箱文件目录。
     * Obtain the sandbox file directory for the application.
     *
     * @return 应用的沙箱文件目录。Return the sandbox file directory for the application.
     */
    public String getFilesDirPath() {
        String filesDirPath = "";

        if (context == null) {
            return filesDirPath;
        }

        try {
            File filesDir = context.getFilesDir();
            if (filesDir != null) {
                // The canonical path resolves symbolic links, so it can differ from
                // getFilesDir().getPath().
                filesDirPath = filesDir.getCanonicalPath();
            }
        } catch (Throwable ignored1) {
        }

        return filesDirPath;
    }

    /**
     * 第一次安装程序的时间。
     * The time of the first installation of a program.
     *
     * @return 数值，软件安装的第一时间。The value is the time the software was first installed.
     */
    public long getFirstInstallTime() {
        long time = 0;

        try {
            if (packageInfo != null) {
                // Milliseconds since the epoch; 0 means unavailable. getLastUpdateTime follows the
                // same pattern.
                time = packageInfo.firstInstallTime;
            } else {
                if (context != null) {
                    PackageManager packageManager = context.getPackageManager();
                    PackageInfo info = packageManager.getPackageInfo(getPackageName(), 0);
                    time = info.firstInstallTime;
                }
            }
        } catch (Throwable ignored) {
        }

        return time;
    }

    /**
     * 软件的包名。
     * Package name of the APP.
     *
     * @return 返回包名。Return package name.
     */
    public String getPackageName() {
        String packageName = "";

        if (context != null) {
            packageName = context.getPackageName();
        }

        return packageName;
    }

    /**
     * 软件最后一次更新的时间。
     * Time of the last update of the application.
     *
     * @return 数值，最后一次更新的时间。The time of the last update.
     */
    public long getLastUpdateTime() {
        long time = 0;

        try {
            if (packageInfo != null) {
                time = packageInfo.lastUpdateTime;
            } else {
                if (context != null) {
                    PackageManager packageManager = context.getPackageManager();
                    PackageInfo info = packageManager.getPackageInfo(getPackageName(), 0);
                    time = info.lastUpdateTime;
                }
            }
        } catch (Throwable ignored) {
        }

        return time;
    }

    /**
     * 当前应用权限的集合。
     * A collection of permissions set for the application.
     *
     * @return 应用权限的集合。A collection of permissions set for the application.
     */
    public int getPermissionsMask() {
        // Runtime permission checks exist only from API 23 (M). Below that, or without a context,
        // the mask is 0.
        if (context != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Bit positions come from array order, so inserting or reordering entries changes the
            // meaning of every later bit.
            String[] permissions = new String[]{
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_PHONE_STATE",
                    "android.permission.ACCESS_NETWORK_STATE",
                    "android.permission.ACCESS_WIFI_STATE",
                    "", // 空位不检查。Empty slots are skipped.
                    "",
                    "android.permission.WRITE_SETTINGS",
            };
            int mask = 0;

            // 每个已授予的权限对应一个比特位。Each granted permission sets the bit at its index.
            for (int i = 0; i < permissions.length; i++) {
                try {
                    if (TextUtils.isEmpty(permissions[i])) {
                        continue;
                    }
                    if (context.checkSelfPermission(permissions[i]) == PackageManager.PERMISSION_GRANTED) {
                        // For example, if READ_PHONE_STATE (index 2) and WRITE_SETTINGS (index 7)
                        // are granted, the mask is 4 + 128 = 132.
                        mask += (1 << i);
                    }
                } catch (Throwable ignored) {
                }
            }
            return mask;
        }

        return 0;
    }

    /**
     * 当前应用签名的哈希值。
     * Hash value of the application's signature.
     *
     * @return 当前APP签名的哈希值，失败返回-1。The signature hash of the current app, -1 if unavailable.
     */
    public int getSignatureHash() {
        Signature signature = getSignature();
        if (signature == null) {
            // A real hash can also equal -1, so -1 alone does not prove the signature is
            // unavailable.
            return -1;
        }
        return signature.hashCode();
    }

    /**
     * 获取当前APP签名证书信息。
     * Obtain current APP signing certificate information.
     */
    public String getCertificateSubject() {
        Signature signature = getSignature();
        String subject = "";
        if (signature == null) {
            return subject;
        }

        try {
            byte[] signatureBytes = signature.toByteArray();
            ByteArrayInputStream inputStream = new ByteArrayInputStream(signatureBytes);
            // Parses the signature bytes as an X.509 certificate. Any parse failure leaves the
            // subject as "".
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            X509Certificate x509Certificate = (X509Certificate) certificateFactory.generateCertificate(inputStream);

            if (x509Certificate != null) {
                subject = x509Certificate.getSubjectDN().toString();
            }
        } catch (Throwable ignored) {
        }

        return subject;
    }

    /**
     * 当前应用签名文本字符串。
     * The string of the current application signature text.
     *
     * @return String 返回当前应用签名文本字符串。Returns a string representing the text of the current application signature.
     */
    public String getSignatureText() {
        Signature signature = getSignature();
        if (signature == null) {
            return "";
        }

        // The hex text from toCharsString goes through KeyResolver.encodeString before it is
        // returned.
        return KeyResolver.encodeString(signature.toCharsString());
    }

    /**
     * App是否允许备份。
     * Whether the app allows backup.
     *
     * @return 1:允许，0:不允许。1: allowed, 0: not allowed.
     */
    public int isAllowBackup() {
        // 1/0 int, like isDebuggable.
        return (context != null &&
                (context.getApplicationInfo().flags & ApplicationInfo.FLAG_ALLOW_BACKUP) != 0) ? 1 : 0;
    }
}
