/*
 * Stand-in for the OpenInstall SDK core (io.openinstall.sdk, obfuscated vendor code that no
 * registry serves). The attribution service is not rebuilt: no server matches installs to link
 * clicks, so install parameters come back empty; a wake-up link's parameters are read from the
 * link itself. Results arrive on the main thread.
 */
package io.openinstall.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.fm.openinstall.Configuration;
import com.fm.openinstall.listener.AppInstallListener;
import com.fm.openinstall.listener.AppWakeUpListener;
import com.fm.openinstall.model.AppData;

import org.json.JSONObject;

import java.lang.ref.WeakReference;

public class SdkCore {

    private final Handler main = new Handler(Looper.getMainLooper());
    private Boolean firstRun;

    private SdkCore() {
    }

    public static SdkCore create(Context context, String appKey, Configuration configuration) {
        return new SdkCore();
    }

    /**
     * Starts the SDK with the first-run flag and the activity that called init.
     */
    public void start(Boolean firstRun, WeakReference<Activity> activity) {
        this.firstRun = firstRun;
    }

    /**
     * Install parameters: none without an attribution server.
     */
    public void getInstall(Boolean clipboard, int timeout, AppInstallListener listener) {
        main.post(() -> listener.onInstallFinish(new AppData(), null));
    }

    /**
     * Wake-up parameters: the link's "channel" query parameter, and all its query parameters as
     * JSON data.
     */
    public void getWakeUp(Intent intent, AppWakeUpListener listener) {
        Uri uri = intent.getData();
        JSONObject data = new JSONObject();
        try {
            for (String name : uri.getQueryParameterNames()) {
                data.put(name, uri.getQueryParameter(name));
            }
        } catch (Exception ex) {
            main.post(() -> listener.onWakeUpFinish(null, ex.toString()));
            return;
        }
        String channel = uri.getQueryParameter("channel");
        AppData appData = new AppData(channel == null ? "" : channel, data.toString());
        main.post(() -> listener.onWakeUpFinish(appData, null));
    }
}
