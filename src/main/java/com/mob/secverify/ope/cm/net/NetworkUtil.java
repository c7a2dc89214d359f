package com.mob.secverify.ope.cm.net;

import android.content.Context;
import android.net.Network;

import com.mob.secverify.ope.cm.CmVerifier;
import com.mob.secverify.ope.cm.model.LoginRecord;

/**
 * Stand-in for the requests to China Mobile's sign-in servers. The carrier's sign-in is not
 * reached in this build (as with China Telecom's): every request fails, so the app falls back to
 * another sign-in.
 */
public class NetworkUtil {
    public final Context context;
    public CmVerifier operator;

    public interface NetworkCallback {
        void onSuccess(String data, String contentType);

        void onFailed(String code, String message, String exceptionTag);
    }

    public NetworkUtil(Context context) {
        this.context = context;
    }

    /** The operator whose prepared cellular connection a pre-verify would use. */
    public void bindOperator(CmVerifier operator) {
        this.operator = operator;
    }

    public void request(String url, String body, NetworkCallback callback, Network network, String method, LoginRecord record) {
        callback.onFailed("", "China Mobile's sign-in server is not reached in this build.", "NetworkUtil");
    }
}
