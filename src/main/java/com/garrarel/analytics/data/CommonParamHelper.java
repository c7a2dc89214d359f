/*
 * Static source of shared event parameters: dynamic ones fetched from a provider, plus one held
 * common object; either may be null.
 */
package com.garrarel.analytics.data;

import com.garrarel.analytics.GrowthDynamicProperties;

import org.json.JSONObject;

public class CommonParamHelper {

    private static JSONObject commonParams;//公共参数
    private static GrowthDynamicProperties dynamicProperties;//动态公共参数

    public static JSONObject getDynamicParams() {
        if (dynamicProperties != null) {
            // The provider is asked again for every event, so its values can differ between
            // events.
            return dynamicProperties.getDynamicProperties();
        }
        return null;
    }

    public static JSONObject getCommonParams() {
        return commonParams;
    }
}
