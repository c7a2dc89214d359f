/*
 * Builds the shared parameter map that is attached to HTTP requests through the IEncrypt getParams
 * hook. Every call creates a new map. It always holds the base fields: platform, os, package,
 * version fields, channel and OS version. The token is added only when it is non-empty. Device
 * ids, user fields and network fields are added only while ConfigManager's isRunning flag is set.
 * Before the user fields are added, a copy of the map without the token is written to the debug
 * log.
 */
package vchat.common.util;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.DeviceUtils;
import com.garrarel.analytics.util.NetworkUtils;
import com.google.gson.Gson;
import com.norvarel.framework.core.utils.AppUtil;
import com.norvarel.open.manager.SmAntiFraudManager;
import com.kevin.core.app.KlCore;
import com.kevin.core.http.net.IEncrypt;
import com.kevin.core.utils.LogUtil;
import com.meituan.android.walle.WalleChannelReader;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import vchat.common.entity.response.UserInfo;
import vchat.common.http.HttpHelper;
import vchat.common.manager.ConfigManager;
import vchat.common.manager.UserManager;

public class ParamsUtils implements IEncrypt {

    private final static String TAG = "ParamsUtils";


    /**
     * Returns 12 on every call, and getParams sends it as the lan field.
     */
    public static int getParamVersion(){
        return 12;
    }

    /**
     * Returns null while KlCore has no context. Otherwise it returns the channel that
     * WalleChannelReader reads for that context.
     */
    public static String getChannel() {
        if (KlCore.getContext() == null) {
            return null;
        }
        return WalleChannelReader.getChannel(KlCore.getContext());
    }


    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> param = new WeakHashMap<>();
        // A null or empty token leaves the key out entirely rather than sending an empty value.
        if (!TextUtils.isEmpty(HttpHelper.getToken())) {
            param.put("token", HttpHelper.getToken());
        }

        param.put("platform", 1);
        param.put("os", "android");
        param.put("package_name", KlCore.getContext().getPackageName());
        param.put("version", DeviceInfoUtil.getVersion(KlCore.getContext()));
        param.put("app_version", "" + AppUtil.getAppVersion());
        param.put("app_version_name", AppUtil.getAppVersionName());
        // dtu carries whatever getChannel returns.
        param.put("dtu", getChannel());
        param.put("osversion", Build.VERSION.RELEASE);
        param.put("osversioncode", Build.VERSION.SDK_INT);

        // 识别是哪个app
        param.put("app_key", "mayme");

        // Device identifiers, user fields and network details are added only while isRunning is
        // set; otherwise only the base fields above are sent.
        if (ConfigManager.getInstance().isRunning) {
            param.put("deviceCode", DeviceInfoUtil.getDeviceCode(KlCore.getContext()));

            param.put("shumei_device_id", SmAntiFraudManager.Companion.getInstance().getDeviceId());
            param.put("deviceid", DeviceInfoUtil.getDeviceId(KlCore.getContext()));
            param.put("oaid", DeviceInfoUtil.getOaid(KlCore.getContext()));
            param.put("androidid", DeviceInfoUtil.getAndroidId(KlCore.getContext()));
            // 日志中不输出 token
            Map<String, Object> logParam = new HashMap<>(param);
            // Only the copy loses the token, so param still sends it with the request.
            logParam.remove("token");
            // This is logged before lan, brand, model, the user fields and the network fields are
            // added, so the log shows the base fields and device ids only.
            LogUtil.d(TAG, "数据打印"+new Gson().toJson(logParam));
            param.put("lan", getParamVersion());

            param.put("brand", DeviceUtils.getManufacturer());
            param.put("model", Build.MODEL);
            UserInfo user = UserManager.getInstance().getUserInfo();
            // global_nation is set on every path through this branch: to the user's nation when a
            // user with a non-zero id exists, otherwise to 0.
            if (user != null) {
                // A userId of 0 is treated like having no user, so uid, user_id, imei and mac are
                // left out.
                if (0 != user.userId) {
                    param.put("uid", user.userId);
                    param.put("user_id", user.userId);
                    param.put("global_nation", user.nation);

                    if (ConfigManager.getInstance().isRunning) {
                        param.put("imei", DeviceInfoUtil.getImei(KlCore.getContext()));
                        param.put("mac", DeviceUtils.getMacAddress());
                    }
                } else {
                    param.put("global_nation", 0);
                }
            } else {
                param.put("global_nation", 0);
            }

            param.put("os_version", DeviceUtil.getOsVersion());
            param.put("network", NetworkUtils.getNetworkType(KlCore.getContext()));
            param.put("uuid", DeviceUtil.getDeviceId(KlCore.getContext()));
        }
        return param;
    }

    /**
     * 原样返回传入的参数
     */
    @Deprecated
    public static Map<String, Object> passThrough(@Nullable Map<String, Object> param) {
        // Returns the same map reference it was given, so null in gives null out.
        return param;
    }
}
