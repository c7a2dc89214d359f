/*
 * Stand-in for China Telecom's one-tap sign-in SDK (cn.com.chinatelecom.account.sdk.CtAuth, a
 * vendor jar no registry serves). The carrier's sign-in service is not rebuilt: it keeps the app's
 * credentials and, through AccessCodeClient, refuses every sign-in.
 */
package cn.com.chinatelecom.account.sdk;

import android.content.Context;

public class CtAuth {

    private static final CtAuth INSTANCE = new CtAuth();

    private String appId;

    public static CtAuth getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, String appSecret, boolean debug) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }
}
