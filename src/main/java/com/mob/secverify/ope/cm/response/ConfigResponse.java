package com.mob.secverify.ope.cm.response;

import org.json.JSONObject;

/**
 * China Mobile's answer to the config request: its result code and the config it carries.
 */
public class ConfigResponse {
    public String resultCode;
    private JSONObject json = new JSONObject();

    public ConfigResponse parse(String data) {
        try {
            json = new JSONObject(data);
        } catch (Exception e) {
            json = new JSONObject();
        }
        resultCode = json.optString("resultCode", null);
        return this;
    }

    public String toJson() {
        return json.toString();
    }
}
