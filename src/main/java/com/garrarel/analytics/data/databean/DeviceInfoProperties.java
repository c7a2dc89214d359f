package com.garrarel.analytics.data.databean;

/**
 * Device values that DeviceInfo sends under "properties".
 */
public class DeviceInfoProperties {

    public int screen_width;
    public int screen_height;
    public String provider;//运营商
    public String network;//网络类型
}
