/*
 * Opens the complaint page for the user_id in the JSON parameter, under the anti-fraud title.
 */
package vchat.common.webevent;

import org.json.JSONException;
import org.json.JSONObject;

import vchat.common.R;
import vchat.common.web.WebUtil;
import vchat.common.web.event.Event;

/**
 * 举报: {"user_id": id} opens the complaint page for that user.
 */
public class ReportEvent extends Event {
    @Override
    public String execute(String param) {
        try {
            // A missing or non-numeric user_id throws JSONException; it is logged and no page
            // opens.
            long userId = new JSONObject(param).getLong("user_id");
            WebUtil.openUrl(getContext(), getContext().getString(R.string.common_text_anti_fraud),
                    "https://web.example/complain.html?user_id=" + userId);
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }
        return null;
    }
}
