/*
 * Keeps device, network and signing details in static fields shared across the package, filled
 * from DH request callbacks and read back through the getters. collectDeviceInfo refreshes carrier
 * and network type, plus the signing MD5 while it is unknown, and runs the given task from that
 * response. It also fetches an authorization once, requests the remaining identifiers, and marks
 * network and device ready in CarrierHelper. refreshNetworkState updates only network type and IP
 * address. Fields stay null until a response or setter writes them, so a getter read too early can
 * return null.
 */
package com.mob.secverify;

import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.mob.MobSDK;
import com.mob.commons.MobProduct;
import com.mob.commons.authorize.DeviceAuthorizer;
import com.mob.secverify.cache.EventReporter;
import com.mob.secverify.helper.CarrierHelper;
import com.mob.secverify.helper.TimeoutTask;
import com.mob.tools.utils.DH;

public class DHelper {
    public interface OnResultListener<T> {
        void onResult(T t);
    }

    private static String imsi;
    private static String deviceKey;
    private static String miuiVersion;
    private static String simSerialNumber;
    private static String appName;
    private static String deviceName;
    private static String imei;
    /**
     * Package-visible because NetworkTypeResponder writes it directly.
     */
    static String networkType;
    private static String ipAddress;
    /**
     * Package-visible because OdResponder reads and fills it directly.
     */
    static String od;
    private static PackageInfo pInfo;
    private static String authorization;

    private static String carrier;
    private static String signMD5;

    protected static String getCarrier() {
        return carrier;
    }

    /**
     * The task is run, or its handleException called, from the first request's response. If
     * building or sending that request throws, handleException is called at once and the rest of
     * the method still runs.
     */
    public static void collectDeviceInfo(TimeoutTask runnable, EventReporter logRecorder) {
        try {
            SystemClock.uptimeMillis();
            // The signature MD5 is only requested while it is not known yet
            (!TextUtils.isEmpty(signMD5)
                    ? DH.requester(MobSDK.getContext()).getCarrierForce(true).getNetworkTypeForce(true)
                    : DH.requester(MobSDK.getContext()).getSignMD5().getCarrierForce(true).getNetworkTypeForce(true))
                    .request(new DH.DHResponder() {
                public void onResponse(DH.DHResponse response) {
                    try {
                        // A signature MD5 that is already set, for example through setSignMD5, is
                        // kept. Only an empty one is replaced.
                        if (TextUtils.isEmpty(signMD5)) {
                            signMD5 = response.getSignMD5();
                        }
                        // Carrier and network type are replaced with the forced values from each
                        // response, overwriting anything set through setCarrier.
                        carrier = response.getCarrierForce();
                        networkType = response.getNetworkTypeForce();
                        if (runnable != null) {
                            runnable.run();
                        }
                    } catch (Throwable t) {
                        SecLogger.getInstance().logThrowable(t);
                        if (runnable != null) {
                            runnable.handleException(t);
                        }
                    }
                }
            });
        } catch (Throwable t) {
            // Missing classes or methods point to mismatched library versions, so a fixed error
            // message is logged as well as the throwable.
            if (t instanceof ClassNotFoundException || t instanceof NoClassDefFoundError
                    || t instanceof NoSuchMethodException || t instanceof NoSuchMethodError) {
                String log = "本产品进行了架构升级优化，为保证正常使用SDK，请确保相关架包升级到了最新版本，或者可至官网联系技术支持";
                Log.e("[SecPure] ==>%s", log);
            }
            SecLogger.getInstance().logThrowable(t);
            if (runnable != null) {
                runnable.handleException(t);
            }
        }

        // The authorization is computed once and reused while non-empty. The product passed in
        // reports the SecLogger SDK version and the SECVERIFY tag.
        if (TextUtils.isEmpty(authorization)) {
            authorization = DeviceAuthorizer.authorize(new MobProduct() {
                public int getSdkver() {
                    return SecLogger.getInstance().getSdkVersion();
                }

                public String getProductTag() {
                    return "SECVERIFY";
                }
            });
        }
        try {
            DH.requester(MobSDK.getContext())
                    .getIMSI().getDeviceKey().getMIUIVersion()
                    .getSimSerialNumber().getAppName().getDeviceName()
                    .getIMEI().getIPAddress().getOD()
                    .getPInfo(SecLogger.getInstance().getPackageName(), 128).request(
                    new DH.DHResponder() {
                        public void onResponse(DH.DHResponse res) {
                            // Fields are assigned in order, so a throw partway through leaves the
                            // earlier ones updated and the later ones unchanged.
                            try {
                                imsi = res.getIMSI();
                                deviceKey = res.getDeviceKey();
                                miuiVersion = res.getMIUIVersion();

                                simSerialNumber = res.getSimSerialNumber();
                                appName = res.getAppName();
                                deviceName = res.getDeviceName();

                                imei = res.getIMEI();
                                ipAddress = res.getIPAddress();
                                pInfo = res.getPInfo();

                                od = res.getOD();
                            } catch (Throwable th) {
                                SecLogger.getInstance().logThrowable(th);
                            }
                        }
                    });
        } catch (Throwable t) {
            SecLogger.getInstance().logThrowable(t);
        }
        // Set once both requests have been issued, even if either one threw above, since those
        // throws are caught.
        CarrierHelper.setNetworkReady(true);
        CarrierHelper.setDeviceReady(true);
    }

    public static void setCarrier(String carrier) {
        DHelper.carrier = carrier;
    }

    protected static String getImsi() {
        return imsi;
    }

    protected static String getDeviceKey2() {
        return deviceKey;
    }

    protected static String getMiuiVersion() {
        return miuiVersion;
    }

    protected static String getSimSerialNumber2() {
        return simSerialNumber;
    }

    protected static String getAppName2() {
        return appName;
    }

    protected static String getImei() {
        return imei;
    }

    protected static String getNetworkType() {
        return networkType;
    }

    protected static String getIpAddress() {
        // Stores an empty string in place of null or empty, so this getter never returns null.
        if (TextUtils.isEmpty(ipAddress)) {
            ipAddress = "";
        }
        return ipAddress;
    }

    protected static String getOd() {
        return od;
    }

    protected static String getAuthorization() {
        return authorization;
    }

    /**
     * With a null listener no request is made. Otherwise the listener gets true after both fields
     * are updated, or false if the request or its getters throw. A throw from the listener's own
     * true callback also leads to a second call with false.
     */
    public static void refreshNetworkState(final OnResultListener<Boolean> listener) {
        if (listener != null) {
            try {
                DH.requester(MobSDK.getContext()).getNetworkTypeForce(true).getIPAddress().request(
                        new DH.DHResponder() {
                            public void onResponse(DH.DHResponse response) {
                                try {
                                    networkType = response.getNetworkTypeForce();
                                    ipAddress = response.getIPAddress();
                                    listener.onResult(true);
                                } catch (Throwable t) {
                                    SecLogger.getInstance().logThrowable(t);
                                    listener.onResult(false);
                                }
                            }
                        });
            } catch (Throwable t) {
                SecLogger.getInstance().logThrowable(t);
                listener.onResult(false);
            }
        }
    }

    protected static String getSignMD52() {
        return signMD5;
    }

    /**
     * A non-empty value set here stops collectDeviceInfo from requesting the signature.
     */
    public static void setSignMD5(String md5) {
        signMD5 = md5;
    }
}
