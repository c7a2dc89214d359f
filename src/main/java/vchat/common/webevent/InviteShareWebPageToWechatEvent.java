/*
 * Shares a web page to WeChat from the page's JSON parameter. It builds a web page message from
 * url, title and description, and sends it to the moments feed for type "timeline" or to a chat
 * otherwise, through the API that WxPayUtil creates for the current context.
 */
package vchat.common.webevent;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.json.JSONException;
import org.json.JSONObject;

import vchat.common.web.WxPayUtil;
import vchat.common.web.event.Event;

/**
 * 分享网页到微信: {"url", "title", "description", "type": "session"|"timeline"}.
 */
public class InviteShareWebPageToWechatEvent extends Event {
    @Override
    public String execute(String param) {
        try {
            JSONObject object = new JSONObject(param);
            WXWebpageObject page = new WXWebpageObject();
            // A missing url makes getString throw JSONException, which is logged, and nothing is
            // sent; title and description fall back to empty through optString.
            page.webpageUrl = object.getString("url");
            WXMediaMessage message = new WXMediaMessage(page);
            message.title = object.optString("title");
            message.description = object.optString("description");
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The current time in milliseconds keeps each request's transaction distinct.
            req.transaction = "invite_share_web_" + System.currentTimeMillis();
            req.message = message;
            // Any type other than exactly "timeline", including a missing one, goes to a chat.
            req.scene = "timeline".equals(object.optString("type"))
                    ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
            WxPayUtil.createWxApi(getContext()).sendReq(req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
