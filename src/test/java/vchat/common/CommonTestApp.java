package vchat.common;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.kevin.core.app.CoreApplication;

import java.util.Arrays;
import java.util.HashSet;

/**
 * The start the data layer needs (KlCore, utilcode, ARouter with the app's own routes, among them
 * the /core/configinfo provider that hands RestSyncClient the session's keys), until the app's
 * MyApplication compiles. Under Robolectric ARouter finds no dex, so its route cache names the
 * route classes arouter-compiler generated.
 */
public class CommonTestApp extends CoreApplication {
    private static final String ROUTES = "com.alibaba.android.arouter.routes.ARouter$$";

    @Override
    public void onCreate() {
        getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
                .putStringSet("ROUTER_MAP", new HashSet<>(Arrays.asList(
                        ROUTES + "Root$$app", ROUTES + "Providers$$app",
                        ROUTES + "Root$$arouterapi", ROUTES + "Providers$$arouterapi")))
                .putString("LAST_VERSION_NAME", "1.0")
                .putInt("LAST_VERSION_CODE", 1)
                .commit();
        super.onCreate();
        Utils.init(this);
        ARouter.init(this);
    }
}
