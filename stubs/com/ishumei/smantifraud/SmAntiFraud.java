/*
 * Stand-in for the Shumei device-fingerprint SDK, com.ishumei.smantifraud.SmAntiFraud (vendor
 * SDK with native code, no registry serves it): the device id is issued by the vendor's server,
 * which cannot be reached here, so create() reports failure and the registered callback gets
 * onError.
 */
package com.ishumei.smantifraud;

import android.content.Context;

public class SmAntiFraud {

    /** Error code given to IServerSmidCallback.onError: the service is not available. */
    public static final int ERROR_SERVICE_UNAVAILABLE = -1;

    private static IServerSmidCallback serverIdCallback;

    private SmAntiFraud() {
    }

    public static synchronized void registerServerIdCallback(IServerSmidCallback callback) {
        serverIdCallback = callback;
    }

    /** Starts the SDK; false: it could not start, and no device id will come. */
    public static boolean create(Context context, SmOption option) {
        IServerSmidCallback callback;
        synchronized (SmAntiFraud.class) {
            callback = serverIdCallback;
        }
        if (callback != null) {
            callback.onError(ERROR_SERVICE_UNAVAILABLE);
        }
        return false;
    }

    public interface IServerSmidCallback {
        void onSuccess(String deviceId);

        void onError(int errCode);
    }

    public static class SmOption {
        private String organization;
        private String appId;
        private String publicKey;

        public String getOrganization() {
            return organization;
        }

        public void setOrganization(String organization) {
            this.organization = organization;
        }

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getPublicKey() {
            return publicKey;
        }

        public void setPublicKey(String publicKey) {
            this.publicKey = publicKey;
        }
    }
}
