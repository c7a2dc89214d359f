package com.kevin.core;

import android.content.Context;

import com.alibaba.android.arouter.core.TestRoutes;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.kevin.core.app.CoreApplication;

import java.util.Collections;
import java.util.Set;

/**
 * The core library's start as the app does it (CoreApplication, utilcode, ARouter), until the app's
 * MyApplication compiles. Under Robolectric ARouter finds no dex, so its route cache names the
 * route classes to load: here the tests' route root (the /core/configinfo provider that
 * RestSyncClient asks for its keys).
 */
public class CoreTestApp extends CoreApplication {

    protected Set<String> routeClasses() {
        return Collections.singleton("com.alibaba.android.arouter.routes.ARouter$$Root$$coretest");
    }

    @Override
    public void onCreate() {
        getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
                .putStringSet("ROUTER_MAP", routeClasses())
                .putString("LAST_VERSION_NAME", "1.0")
                .putInt("LAST_VERSION_CODE", 1)
                .commit();
        super.onCreate();
        Utils.init(this);
        TestRoutes.restart();
        ARouter.init(this);
    }
}
