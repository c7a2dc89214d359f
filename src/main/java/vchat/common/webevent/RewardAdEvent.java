package vchat.common.webevent;

import org.json.JSONObject;

import vchat.common.web.event.Event;

/**
 * Ads: no ad service is part of this build. A show request (action 1) that names a callback
 * gets "0" (no ad shown); preloads and closes do nothing.
 */
public class RewardAdEvent extends Event {
    @Override
    public String execute(String param) {
        try {
            JSONObject object = new JSONObject(param);
            String callback = object.optString("callback");
            if (object.optInt("action") == 1 && !callback.isEmpty()) {
                callJavascript(callback, "0");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
