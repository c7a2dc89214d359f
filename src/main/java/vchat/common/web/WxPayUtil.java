/*
 * Sends WeChat payment requests through the open SDK. createWxApi installs a log implementation,
 * creates the API and registers the app id, and the returned API is then handed to sendPayRequest.
 * That method copies the order fields from a WxPayInfo into a PayReq, sends it, and records the
 * send result in the log and in Analytics.
 */
package vchat.common.web;

import android.content.Context;

import com.google.gson.Gson;
import com.kevin.core.utils.LogUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.opensdk.utils.Log;

import java.util.HashMap;
import java.util.Map;

import vchat.common.analytics.Analytics;
import vchat.common.pay.PayPresenter;
import vchat.common.pay.WXSDKLogImpl;

public class WxPayUtil {
    public static IWXAPI createWxApi(Context context){
        // The log implementation is set before the API is created, so SDK output during creation
        // also goes through WXSDKLogImpl.
        Log.setLogImpl(new WXSDKLogImpl());
        IWXAPI api = WXAPIFactory.createWXAPI(context, getAppId(), true);
        // Registers with the same id that getAppId later puts into every PayReq.
        api.registerApp(getAppId());
        return api;
    }

    public static String getAppId() {
        return "YOUR_WECHAT_APP_ID";
    }

    public static void sendPayRequest(IWXAPI api, PayPresenter.WxPayInfo info, String pageName) {
        // The fields are copied from info without change, and the signature is taken from info
        // rather than computed here, so these fields must keep the values that were signed.
        PayReq req = new PayReq();
        req.appId = getAppId();
        req.partnerId = info.getPartnerid();
        req.prepayId = info.getPrepayid();
        req.packageValue = info.getP_package();
        req.nonceStr = info.getNoncestr();
        req.timeStamp = info.getTimestamp();
        req.sign = info.getSign();
        // Only whether sendReq accepted the request is known here; no payment outcome is awaited.
        boolean isSendPayRequest = api.sendReq(req);

        LogUtil.i("wxpaylog", "微信支付sendReq发起页面：" + pageName + "---数据：" + new Gson().toJson(req)+"---结果："+isSendPayRequest);
        // The same serialized request and result go to the "wx_send_req" analytics event, together
        // with the calling page.
        Map<String ,String> params = new HashMap<>();
        params.put("page", pageName);
        params.put("payReq", new Gson().toJson(req));
        params.put("result", String.valueOf(isSendPayRequest));
        Analytics.getInstance().trackClick("wx_send_req", params);
    }

}
