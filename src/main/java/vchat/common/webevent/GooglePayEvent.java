package vchat.common.webevent;

import org.json.JSONException;
import org.json.JSONObject;

import vchat.common.web.event.Event;

/**
 * Google Play billing is not part of this build: the page is told the payment failed.
 */
public class GooglePayEvent extends Event {
    @Override
    public String execute(String param) {
        JSONObject message = new JSONObject();
        try {
            message.put("code", -1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callJavascript("payCallBackMsg", message.toString());
        return null;
    }
}
