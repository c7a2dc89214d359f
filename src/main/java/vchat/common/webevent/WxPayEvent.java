/*
 * Handles a payment request passed in as a JSON string and hands it to the hosting WebActivity. It
 * reads the product and scene, then picks the WeChat flow when pay_type is 1 or absent and the
 * recharge flow otherwise. It always returns null. A malformed string or a missing required key
 * ends in a swallowed JSONException, and no payment is started.
 */
package vchat.common.webevent;

import androidx.fragment.app.FragmentActivity;

import com.kevin.core.utils.BuildTypeUtil;

import org.json.JSONException;
import org.json.JSONObject;

import vchat.common.pay.PayManger;
import vchat.common.pay.PayPresenter;
import vchat.common.web.event.Event;
import vchat.common.web.view.WebActivity;
import vchat.common.widget.CommonToast;

public class WxPayEvent extends Event {

    @Override public String execute(String params) {
        try {
            JSONObject data = new JSONObject(params);
            // product_id and from are required, because getInt and getString throw JSONException
            // when a key is absent, which aborts the whole request.
            int productId = data.getInt("product_id");
            String from = data.getString("from");
            // Recipient and invitor ids stay 0 when their keys are missing.
            int vipOrderRecipient = 0, vipOrderInvitor = 0;
            if (data.has("vip_order_recipient")) {
                vipOrderRecipient = data.getInt("vip_order_recipient");
            }
            if (data.has("vip_order_invitor")) {
                vipOrderInvitor = data.getInt("vip_order_invitor");
            }
            if (data.optInt("pay_type", 1) == 1) {
                PayPresenter.WxPayBizInfo wxParam = new PayPresenter.WxPayBizInfo(productId, from, vipOrderRecipient, vipOrderInvitor);
                if (!BuildTypeUtil.isRelease()) {
                    CommonToast.show("购买商品：" + productId);
                }
                FragmentActivity activity = delegate.getActivity();
                // Nothing starts when the activity is null or of another type, since instanceof is
                // false for both.
                if (activity instanceof WebActivity) {
                    ((WebActivity) activity).startWechatPay(wxParam);
                }
            } else {
                // Any pay_type other than 1, for example 2, takes this path and always uses
                // channel 2.
                PayManger.PayParams payParams = new PayManger.PayParams();
                payParams.appId = "YOUR_PAY_APP_ID";
                payParams.productId = productId;
                payParams.channelId = 2;
                payParams.sceneId = from;
                payParams.recipientId = vipOrderRecipient;
                payParams.invitorId = vipOrderInvitor;
                FragmentActivity activity = delegate.getActivity();
                if (activity instanceof WebActivity) {
                    ((WebActivity) activity).startRecharge(payParams);
                }
            }
        } catch (JSONException e) {
        }
        return null;
    }
}
