/*
 * Snapshot of device identifiers copied from CoreConstant at construction, plus a properties JSON
 * built from screen size, provider and the current network type.
 */
package com.garrarel.analytics.data.databean;

import com.garrarel.analytics.CoreConstant;
import com.garrarel.analytics.util.ContextUtils;
import com.garrarel.analytics.util.JSONUtils;
import com.garrarel.analytics.util.NetworkUtils;

import org.json.JSONObject;

public class DeviceInfo {

    /**
     * Fixed at 0 for every instance; nothing here reads the platform.
     */
    public int os = 0;
    public String device;
    public String oaid;
    public String android_id;//androidId
    public String dtu;
    public String app_version_name;
    public int app_version_code;
    public String brand;//品牌
    public String model;//机型
    public String os_version;//系统版本
    public JSONObject properties;

    public DeviceInfo() {
        this.device = CoreConstant.device;
        this.oaid = CoreConstant.oaid;
        this.android_id = CoreConstant.androidId;
        this.dtu = CoreConstant.dtu;
        this.app_version_name = CoreConstant.appVersionName;
        this.app_version_code = CoreConstant.appVersionCode;
        this.brand = CoreConstant.brand;
        this.model = CoreConstant.model;
        this.os_version = CoreConstant.osVersion;

        // Screen, provider and network are collected in a separate bean and converted to JSON, so
        // they sit under properties and not as top-level fields.
        DeviceInfoProperties dp = new DeviceInfoProperties();
        dp.screen_height = CoreConstant.screenHeight;
        dp.screen_width = CoreConstant.screenWidth;
        dp.provider = CoreConstant.provider;
        // The network type is looked up live at construction, unlike the cached CoreConstant
        // values.
        dp.network = NetworkUtils.getNetworkType(ContextUtils.getApplicationContext());
        properties = JSONUtils.toJson(dp);

    }
}
