/*
 * Reads resultCode and token from a JSON string, leaving them unset when keys are absent or the
 * text is not JSON.
 */
package com.mob.secverify.ope.cm.response;

import org.json.JSONObject;

/**
 * China Mobile's answer to the token request: the token ("token").
 */
public class LoginResponseParser {
    public String resultCode;
    public String token;

    public LoginResponseParser parse(String data) {
        try {
            JSONObject json = new JSONObject(data);
            resultCode = json.optString("resultCode", null);
            token = json.optString("token", null);
        } catch (Exception ignored) {
        }
        return this;
    }

    public String describe() {
        // Prints the token as *** so a log shows only whether one arrived.
        return "LoginResponse{resultCode=" + resultCode + ", token=" + (token == null ? null : "***") + "}";
    }
}
