package com.velraria.deviceinfo;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.json.JSONArray;

public class AppLauncher {

    private Context context = null;

    public AppLauncher(Context context) {
        this.context = context;
    }

    /**
     * 应用列表。
     * Application list.
     *
     * @return 始终返回空的JSON数组。Always returns an empty JSON array.
     */
    public String getAppList() {
        JSONArray jsonArray = new JSONArray();
        return jsonArray.toString();
    }

    /**
     * 启动指定包名的App。
     * Start the app with the specified package name.
     *
     * @param packageName 指定App的包名。 Package name of the specified App.
     * @return 1表示启动成功，2表示启动失败。"1" if launch success, "2" if launch fail.
     */
    public String launchApp(String packageName) {
        // getLaunchIntentForPackage returns null when the package is absent or has no launcher
        // activity. The resulting exception is caught and reported as "2".
        int result = 0;

        try {
            PackageManager packageManager = context.getPackageManager();
            Intent intent = packageManager.getLaunchIntentForPackage(packageName);
            // NEW_TASK is needed because the context need not be an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            context.startActivity(intent);
            result = 1;
        } catch (Throwable ignored) {
        }

        return result == 1 ? "1" : "2";
    }
}
