package vchat.faceme.tasks;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.Arrays;
import java.util.HashSet;

import vchat.common.lanunchstarter.Task;
import vchat.common.lanunchstarter.TaskDispatcher;

/**
 * Starts ARouter. The route classes that arouter-compiler generates for this app (module "app")
 * and for ARouter itself are written into ARouter's own route cache first, under this install's
 * version, so that ARouter loads them from the cache instead of scanning the dex files.
 */
public class InitARouterTask extends Task {
    private static final String ROUTES = "com.alibaba.android.arouter.routes.ARouter$$";

    @Override
    public void run() {
        Application app = (Application) TaskDispatcher.getContext();
        String versionName = "";
        int versionCode = -1;
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
            versionName = info.versionName;
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        app.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
                .putStringSet("ROUTER_MAP", new HashSet<>(Arrays.asList(
                        ROUTES + "Root$$app", ROUTES + "Providers$$app",
                        ROUTES + "Root$$arouterapi", ROUTES + "Providers$$arouterapi")))
                .putString("LAST_VERSION_NAME", versionName)
                .putInt("LAST_VERSION_CODE", versionCode)
                .commit();
        ARouter.init(app);
    }
}
