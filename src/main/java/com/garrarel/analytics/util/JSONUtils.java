/*
 * Wraps JsonPaser.toJsonObject so that any error, including the NullPointerException from a null
 * argument, is printed and becomes a null result instead of an exception.
 */
package com.garrarel.analytics.util;

import org.json.JSONObject;

public class JSONUtils {
    /**
     * JsonPaser.toJsonObject
     */
    public static JSONObject toJson(Object obj) {
        JSONObject jsonObject = null;
        try {
            jsonObject = JsonPaser.toJsonObject(obj);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return jsonObject;

    }
}
