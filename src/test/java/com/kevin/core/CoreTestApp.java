package com.kevin.core;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.kevin.core.app.CoreApplication;

import java.util.Collections;

/**
 * The core library's start as the app does it (CoreApplication, utilcode, ARouter), until the app's
 * MyApplication compiles. Under Robolectric ARouter finds no dex, so its route cache names the
 * tests' route root (the /core/configinfo provider that RestSyncClient asks for its keys).
 */
public class CoreTestApp extends CoreApplication {

    @Override
    public void onCreate() {
        getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
                .putStringSet("ROUTER_MAP", Collections.singleton("com.alibaba.android.arouter.routes.ARouter$$Root$$coretest"))
                .putString("LAST_VERSION_NAME", "1.0")
                .putInt("LAST_VERSION_CODE", 1)
                .commit();
        super.onCreate();
        Utils.init(this);
        ARouter.init(this);
    }
}
