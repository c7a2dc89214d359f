package com.uc.webview.export.internal.utility;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;
import android.util.Pair;

import com.uc.webview.export.cyclone.UCCyclone;
import com.uc.webview.export.internal.setup.SetupConfig;
import com.uc.webview.export.internal.tasks.CoreTasks;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Helpers of the SDK's setup: values read from setup attributes, the SDK's data folders, the
 * process, and the size and date of a file to download.
 */
public final class ConfigUtils {

    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }

    public static boolean isTrue(Boolean value) {
        return value != null && value;
    }

    public static boolean isFalse(Boolean value) {
        return value != null && !value;
    }

    /** An attribute given as a Boolean or as its text ("true"/"false"); null when absent. */
    public static Boolean getBoolean(Map<String, Object> params, String key) {
        Object value = params.get(key);
        if (value == null || value instanceof Boolean) return (Boolean) value;
        return Boolean.valueOf(value.toString());
    }

    /** Whether the app set the flag (UCCore.setSdkFlag). */
    public static boolean isEnabled(String flag) {
        return CoreTasks.sdkFlags.contains(flag);
    }

    /** Whether the app asked for statistics to be saved and sent (global value "enable_stat"). */
    public static boolean isStatEnabled() {
        return SharedStore.getInstance().getBoolean("enable_stat");
    }

    /** The setup's files as its attributes name them (dexFilePath, soFilePath, resFilePath, ucmZipFile). */
    public static SetupConfig getConfig(Context context, Map<String, Object> attributes) {
        SetupConfig config = new SetupConfig();
        String dex = (String) attributes.get("dexFilePath");
        if (dex != null) config.loaderPair = new Pair<>(dex, getDataDir(context, "odexs").getAbsolutePath());
        config.libraryDir = (String) attributes.get("soFilePath");
        config.firstStagePair = new Pair<>((String) attributes.get("resFilePath"), null);
        config.filePair = new Pair<>((String) attributes.get("ucmZipFile"), null);
        return config;
    }

    /** A folder of the SDK's data, made when missing. */
    public static File getDataDir(Context context, String name) {
        return UCCyclone.ensureDirectory(new File(UCCyclone.getDataFolder(context), name));
    }

    public static File getChildFile(File folder, String name) {
        return UCCyclone.ensureDirectory(new File(folder, name));
    }

    /** The name, or the app's package name when it is empty. */
    public static String getSafeName(Context context, String name) {
        return isEmpty(name) ? context.getPackageName() : name;
    }

    /** The name with every character outside letters, digits, '.', '_' and '-' made '_'. */
    public static String toSafeName(String name) {
        return name.replaceAll("[^A-Za-z0-9._-]", "_");
    }

    public static String getStackTraceString(Throwable error) {
        return android.util.Log.getStackTraceString(error);
    }

    public static String getProcessName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null && manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) return info.processName;
            }
        }
        return null;
    }

    public static boolean isMainProcess(Context context) {
        String name = getProcessName(context);
        return name == null || name.equals(context.getPackageName());
    }

    /** Length and last-modified time of a local file, or of a URL as its server reports them. */
    public static Pair<Long, Long> getFileInfo(String url, Map<String, String> headers) {
        if (!url.contains("://")) {
            File file = new File(url);
            return new Pair<>(file.length(), file.lastModified());
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("HEAD");
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            return new Pair<>(connection.getContentLengthLong(), connection.getLastModified());
        } catch (IOException e) {
            throw new com.uc.webview.export.internal.setup.UCSetupException(2004, e);
        } finally {
            if (connection != null) connection.disconnect();
        }
    }
}
