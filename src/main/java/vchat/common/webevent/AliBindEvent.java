/*
 * Reads a user name and ID card number from the JSON parameter and hands them to the hosting
 * WebActivity's Alipay binding. Any other host activity is skipped. The page always gets null
 * back.
 */
package vchat.common.webevent;

import androidx.fragment.app.FragmentActivity;

import org.json.JSONException;
import org.json.JSONObject;

import vchat.common.web.event.Event;
import vchat.common.web.view.WebActivity;

public class AliBindEvent extends Event {
    @Override
    public String execute(String param) {
        try {
            JSONObject json = new JSONObject(param);
            // optString yields an empty string for a missing key, so absent fields still reach
            // bindAlipay.
            String userName = json.optString("user_name");
            String IdCard = json.optString("id_card");

            FragmentActivity activity = delegate.getActivity();
            if (activity instanceof WebActivity) {
                ((WebActivity) activity).bindAlipay(userName, IdCard);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
