/*
 * Stand-in for China Telecom's sign-in SDK request entry
 * (cn.com.chinatelecom.account.api.AccessCodeClient, obfuscated vendor jar no registry serves).
 * The carrier's gateway can't be reached: every request is answered with a refusal,
 * {"result": -8100, "msg": ...}.
 */
package cn.com.chinatelecom.account.api;

import org.json.JSONException;
import org.json.JSONObject;

public class AccessCodeClient {

    /** Code of the refusal: the carrier's sign-in service is not available. */
    public static final int RESULT_UNAVAILABLE = -8100;

    private static final AccessCodeClient INSTANCE = new AccessCodeClient();

    public static AccessCodeClient getInstance() {
        return INSTANCE;
    }

    /**
     * Asks for the phone number's access code; the answer goes to the callback.
     */
    public void requestAccessCode(Object config, AccessCodeCallback callback) {
        JSONObject answer = new JSONObject();
        try {
            answer.put("result", RESULT_UNAVAILABLE);
            answer.put("msg", "carrier sign-in is not available");
        } catch (JSONException ignored) {
            // constant keys
        }
        callback.onResult(answer.toString());
    }
}
