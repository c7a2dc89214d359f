/*
 * Opens a private conversation with the account named by ryId, passing an optional message in the
 * conversation_message extra. When a message is present, the web activity is also finished after
 * navigating. Without one it stays open beneath the conversation. Empty parameters and parse
 * failures do nothing, and the result is always null.
 */
package vchat.common.webevent;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kevin.core.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

import vchat.common.constant.Values;
import vchat.common.web.event.Event;

/**
 * 运营账号直接跳转到会话界面用
 */
public class GoConversationEvent extends Event {
    @Override
    public String execute(String param) {
        if (!TextUtils.isEmpty(param)) {
            try {
                JSONObject object = new JSONObject(param);
                // getString throws when ryId is missing, which skips the whole call. message is
                // optional and defaults to an empty string, which is still passed as the extra.
                String ryId = object.getString("ryId");
                String msg = "";
                if (object.has("message")) {
                    msg = object.getString("message");
                }
                LogUtil.d("dev_web", "h5 跳到运营账号 => ryid：" + ryId + " message:" + msg);
                if (!TextUtils.isEmpty(ryId) && !TextUtils.isEmpty(msg)) {
                    Postcard postcard = ARouter.getInstance().build("/message/conversation/detail");
                    postcard.withString("targetId", ryId);
                    postcard.withString("conversation_message", msg);
                    postcard.withInt("type", Values.PRIVATE_CONVERSATION_TYPE);
                    postcard.navigation(delegate.getContext());
                    // Because the web activity finishes only in this branch, leaving the
                    // conversation returns past the web page when a message was sent along.
                    delegate.getActivity().finish();
                } else if (!TextUtils.isEmpty(ryId)) {
                    Postcard postcard = ARouter.getInstance().build("/message/conversation/detail");
                    postcard.withString("targetId", ryId);
                    postcard.withString("conversation_message", msg);
                    postcard.withInt("type", Values.PRIVATE_CONVERSATION_TYPE);
                    postcard.navigation(delegate.getContext());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
