package com.mob.secverify.ope.cm.response;

import com.mob.secverify.ope.cm.model.LoginRecord;

import org.json.JSONObject;

/**
 * China Mobile's answer to the pre-verify request, read into a PreVerifyResponse: the masked
 * number ("number", else "fallbackNumber"), the token, the secret and the public key for the token
 * request. No response is made from an answer that is not JSON.
 */
public class PreVerifyParser {
    public PreVerifyResponse response;

    public PreVerifyParser parse(String data) {
        try {
            JSONObject json = new JSONObject(data);
            PreVerifyResponse parsed = new PreVerifyResponse();
            parsed.number = json.optString("number", null);
            parsed.fallbackNumber = json.optString("fallbackNumber", null);
            parsed.token = json.optString("token", null);
            parsed.secret = json.optString("secret", null);
            parsed.pubKey = json.optString("pubKey", null);
            response = parsed;
        } catch (Exception e) {
            response = null;
        }
        return this;
    }

    /** The request's record is told the answer's number. */
    public PreVerifyParser withRecord(LoginRecord record) {
        if (response != null && record != null) {
            record.phoneNumberMissing = response.number == null && response.fallbackNumber == null;
        }
        return this;
    }

    public static class PreVerifyResponse {
        public String number;
        public String fallbackNumber;
        public String token;
        public String secret;
        public String pubKey;

        public String describe() {
            return "PreVerifyResponse{number=" + number + ", fallbackNumber=" + fallbackNumber + "}";
        }
    }
}
