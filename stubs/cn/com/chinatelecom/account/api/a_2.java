/*
 * Stand-in for China Telecom's sign-in SDK request entry (cn.com.chinatelecom.account.api.a_2,
 * obfuscated vendor jar no registry serves). The carrier's gateway can't be reached: every request
 * is answered with a refusal, {"result": -8100, "msg": ...}.
 */
package cn.com.chinatelecom.account.api;

import org.json.JSONException;
import org.json.JSONObject;

public class a_2 {

    /** Code of the refusal: the carrier's sign-in service is not available. */
    public static final int RESULT_UNAVAILABLE = -8100;

    private static final a_2 INSTANCE = new a_2();

    public static a_2 a() {
        return INSTANCE;
    }

    /**
     * Asks for the phone number's access code; the answer goes to the callback.
     */
    public void a(Object config, c_2 callback) {
        JSONObject answer = new JSONObject();
        try {
            answer.put("result", RESULT_UNAVAILABLE);
            answer.put("msg", "carrier sign-in is not available");
        } catch (JSONException ignored) {
            // constant keys
        }
        callback.a(answer.toString());
    }
}
