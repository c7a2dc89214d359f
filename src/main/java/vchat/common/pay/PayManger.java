/*
 * Handles Alipay payment and Alipay identity binding, reporting results through EventBus rather
 * than return values. `createOrderAndPay` sends the product and user parameters to the server's
 * quickPay endpoint, reads a voucher from the reply, and passes it to `toPay`. `toPay` runs
 * `PayTask` on the top activity and posts a `PayResultEvent` with a mapped code.
 * `authenticateAlipay` fetches auth parameters, runs `AuthTask`, and on one particular status pair
 * binds the returned auth code before posting an `AliAuthResultEvent`. Each flow does its work in
 * `fetchValueSync` of an `IExec` given to `RxTools2Kt.runAsync`. `pendingParams` keeps order
 * creation to one request at a time.
 */
package vchat.common.pay;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ActivityUtils;
import com.kevin.core.http.net.RestClient;
import com.kevin.core.http.net.RestClientBuilder;
import com.kevin.core.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import vchat.common.R;
import vchat.common.analytics.Analytics;
import vchat.common.event.AliAuthResultEvent;
import vchat.common.event.PayResultEvent;
import vchat.common.manager.UserManager;
import vchat.common.mvp.IExec;
import vchat.common.mvp.LocaleException;
import vchat.common.mvp.RxTools2Kt;
import vchat.common.widget.CommonToast;

public class PayManger {
    /**
     * Non-null while an order request is in flight. The success and error callbacks of that
     * request clear it, and until then further calls are refused with a toast.
     */
    private PayParams pendingParams;

    public static class PayOrder {
        /**
         * Order string from the server, passed unchanged to `payV2`.
         */
        public String voucher;
    }

    /**
     * `recipientId` and `invitorId` are sent only when above zero. `channelId` is sent and also
     * picks the analytics action. `sceneId` is used only for analytics.
     */
    public static class PayParams {
        public String appId;
        public int channelId;
        public int invitorId;
        public int productId;
        public int recipientId;
        public String sceneId;
    }

    /**
     * realName is sent as real_name and idCard as id_card. The outcome, including request errors, is
     * posted as an AliAuthResultEvent.
     */
    public void authenticateAlipay(final String realName, final String idCard) {
        RxTools2Kt.runAsync(new IExec<Map<String, String>>() {
            @Override
            public Map<String, String> fetchValueSync() throws Exception {
                RestClientBuilder builder = RestClient.builder();
                builder.setUrl("/pay/payCenterApi/GetMerchantInfo");
                builder.addParam("real_name", realName);
                builder.addParam("id_card", idCard);
                String response = builder.toSyncClient(String.class).execute();
                JSONObject json = new JSONObject(response);
                String authInfo = json.optJSONObject("data").optString("params");
                Activity topActivity = ActivityUtils.getTopActivity();
                // With no foreground activity the flow returns without posting any event, so a
                // listener waiting for one receives nothing.
                if (topActivity == null) {
                    return null;
                }
                Map<String, String> authResult = new AuthTask(topActivity).authV2(authInfo, true);
                AliAuthResult aliAuthResult = new AliAuthResult(authResult, true);
                // The status from the auth result is kept unless `resultStatus` is "9000" and
                // `resultCode` is "200". In that case `BindAli` is called and the server's
                // `bind_result` replaces it. "9000" with any other result code skips binding.
                int statusCode = aliAuthResult.getStatusCode();
                if ("9000".equals(aliAuthResult.getResultStatus()) && "200".equals(aliAuthResult.getResultCode())) {
                    RestClientBuilder bindBuilder = RestClient.builder();
                    bindBuilder.setUrl("/pay/payCenterApi/BindAli");
                    bindBuilder.addParam("auth_code", aliAuthResult.getAuthCode());
                    statusCode = new JSONObject(bindBuilder.toSyncClient(String.class).execute()).optJSONObject("data").optInt("bind_result");
                }
                AliAuthResultEvent aliAuthResultEvent = new AliAuthResultEvent();
                aliAuthResultEvent.resultCode = statusCode;
                // The memo comes from the auth step even when the bind step supplied the code.
                aliAuthResultEvent.resultMessage = aliAuthResult.getMemo();
                EventBus.getDefault().post(aliAuthResultEvent);
                return null;
            }

            @Override
            public void onGetValueSuccessful(Map<String, String> map) {
            }

            @Override
            public void onGetValueError(@NotNull LocaleException localeException) {
                if (localeException != null) {
                    AliAuthResultEvent aliAuthResultEvent = new AliAuthResultEvent();
                    aliAuthResultEvent.resultCode = localeException.getCode();
                    aliAuthResultEvent.resultMessage = localeException.getMessage();
                    EventBus.getDefault().post(aliAuthResultEvent);
                }
            }
        });
    }

    public void createOrderAndPay(final PayParams payParams) {
        // Only one order may be created at a time. A repeat tap during the request is rejected,
        // not queued.
        if (this.pendingParams != null) {
            CommonToast.showResource(R.string.pay_service_block);
            return;
        }
        this.pendingParams = payParams;
        RxTools2Kt.runAsync(new IExec<String>() {
            @Override
            public String fetchValueSync() throws Exception {
                HashMap hashMap = new HashMap();
                hashMap.put("app_id", payParams.appId);
                // `getUserInfo()` is dereferenced, so a logged-in user is required. Otherwise the
                // call throws and the error callback runs.
                hashMap.put("user_id", UserManager.getInstance().getUserInfo().userId);
                hashMap.put("product_id", Integer.valueOf(payParams.productId));
                hashMap.put("channel_id", Integer.valueOf(payParams.channelId));
                hashMap.put("from", "app");
                int recipientId = payParams.recipientId;
                // For example, `recipientId` 0 leaves the key out of the request entirely.
                if (recipientId > 0) {
                    hashMap.put("vip_order_recipient", Integer.valueOf(recipientId));
                }
                int invitorId = payParams.invitorId;
                if (invitorId > 0) {
                    hashMap.put("vip_order_invitor", Integer.valueOf(invitorId));
                }
                RestClientBuilder builder = RestClient.builder();
                builder.setUrl("/pay/payCenterApi/quickPay");
                builder.setParams(hashMap);
                // The raw reply is returned and parsed only in the success callback.
                return builder.toSyncClient(String.class).execute();
            }

            @Override
            public void onGetValueSuccessful(String response) {
                StringBuilder sb = new StringBuilder();
                sb.append("--createOrderAndPay--info:");
                sb.append(response);
                LogUtil.d("morgan", sb.toString());
                // An empty reply clears the guard and stops there, with no payment and no
                // analytics.
                if (TextUtils.isEmpty(response)) {
                    PayManger.this.pendingParams = null;
                    return;
                }
                // A parse failure, such as a missing `data` object, is caught and printed.
                // Analytics and the guard reset below still run. `toPay` starts its own async work
                // and does not block this callback.
                try {
                    JSONObject data = new JSONObject(response).optJSONObject("data");
                    PayOrder payOrder = new PayOrder();
                    payOrder.voucher = data.optString("voucher");
                    PayManger.this.toPay(payOrder);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                HashMap hashMap = new HashMap();
                hashMap.put("scene_id", payParams.sceneId);
                hashMap.put("product_id", payParams.productId + "");
                // `channelId` 2 gives "1101" and any other value gives "1100". `product_id` is
                // sent as text, so 5 becomes "5".
                String actionId = "1101";
                if (payParams.channelId != 2) {
                    actionId = "1100";
                }
                hashMap.put("pre_pay_state", "1");
                Analytics.getInstance().trackAction(actionId, "pre_pay", hashMap);
                // Cleared last so a new order can start once this one has been handed to payment.
                PayManger.this.pendingParams = null;
            }

            @Override
            public void onGetValueError(@NotNull LocaleException localeException) {
                StringBuilder sb = new StringBuilder();
                sb.append("--createOrderAndPay--errorCode:");
                sb.append(localeException.getCode());
                sb.append("--msg:");
                sb.append(localeException.getMessage());
                LogUtil.d("morgan", sb.toString());
                // The same analytics event as on success, with the error code and message added.
                HashMap hashMap = new HashMap();
                hashMap.put("scene_id", payParams.sceneId);
                hashMap.put("product_id", payParams.productId + "");
                String actionId = "1101";
                if (payParams.channelId != 2) {
                    actionId = "1100";
                }
                hashMap.put("pre_pay_state", "1");
                hashMap.put("code", localeException.getCode() + "");
                hashMap.put("message", localeException.getMessage());
                Analytics.getInstance().trackAction(actionId, "pre_pay", hashMap);
                // Cleared here as well, so a failed request does not block later orders.
                PayManger.this.pendingParams = null;
            }
        });
    }

    /**
     * Also callable directly with a voucher. It does not check or set `pendingParams`.
     */
    public void toPay(final PayOrder payOrder) {
        RxTools2Kt.runAsync(new IExec<Map<String, String>>() {
            @Override
            public Map<String, String> fetchValueSync() throws Exception {
                Activity topActivity = ActivityUtils.getTopActivity();
                // No top activity gives a null map, so the success callback posts and logs
                // nothing.
                if (topActivity != null) {
                    return new PayTask(topActivity).payV2(payOrder.voucher, true);
                }
                return null;
            }

            @Override
            public void onGetValueSuccessful(Map<String, String> map) {
                // Mapping: "9000" gives 0 and "6001" gives -2. Any other numeric status passes
                // through, so "4000" gives 4000. A non-numeric or missing status gives -1000.
                if (map != null) {
                    String resultStatus = map.get("resultStatus");
                    PayResultEvent payResultEvent = new PayResultEvent();
                    payResultEvent.payType = 2;
                    if ("9000".equals(resultStatus)) {
                        payResultEvent.resultCode = 0;
                    } else if ("6001".equals(resultStatus)) {
                        payResultEvent.resultCode = -2;
                    } else {
                        try {
                            payResultEvent.resultCode = Integer.parseInt(resultStatus);
                        } catch (Exception e) {
                            payResultEvent.resultCode = -1000;
                        }
                    }
                    EventBus.getDefault().post(payResultEvent);
                }
                if (map != null) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("--toPay--resultStatus:");
                    sb.append(map.get("resultStatus"));
                    sb.append("--memo:");
                    sb.append(map.get("memo"));
                    sb.append('\n');
                    sb.append("--result:");
                    sb.append(map.get("result"));
                    LogUtil.i("morgan", sb.toString());
                }
            }

            @Override
            public void onGetValueError(@NotNull LocaleException localeException) {
                PayResultEvent payResultEvent = new PayResultEvent();
                payResultEvent.payType = 2;
                // An SDK or runtime failure reports -1000, the same code as an unparseable status,
                // plus the exception message.
                payResultEvent.resultCode = -1000;
                payResultEvent.errorMsg = localeException.getMessage();
                EventBus.getDefault().post(payResultEvent);
                StringBuilder sb = new StringBuilder();
                sb.append("--toPay--errorCode:");
                sb.append(localeException.getCode());
                sb.append("--msg:");
                sb.append(localeException.getMessage());
                LogUtil.d("morgan", sb.toString());
            }
        });
    }
}
