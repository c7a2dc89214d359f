/*
 * Runs a WeChat payment for one product behind a dialog. onViewCreated checks the product and
 * scene ids, asks PayPresenter for a prepay order and registers for PayResultEvent. The presenter
 * answers through showWxPayInfo or showPrePayError, and showWxPayInfo sends the request to WeChat
 * if it is installed. The resulting PayResultEvent is logged and routed to the success, cancel or
 * failure handler. Each step records an analytics action, each result handler ends by dismissing,
 * and onDismiss unregisters from EventBus.
 */
package vchat.common.widget.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vchat.common.R;
import vchat.common.analytics.Analytics;
import vchat.common.entity.ProductInfo;
import vchat.common.event.PayResultEvent;
import vchat.common.mvp.BaseFragmentDialog;
import vchat.common.pay.GooglePayContract;
import vchat.common.pay.PayPresenter;
import vchat.common.web.WxPayUtil;
import vchat.common.widget.CommonToast;

public class PayDialog extends BaseFragmentDialog<GooglePayContract.Presenter> implements GooglePayContract.View {
    private int       productId;
    private String    sceneId;
    private CallBack  callBack;
    private IWXAPI    wxApi;

    /**
     * Used when the fragment is recreated; such an instance has productId 0 and no sceneId, so
     * onViewCreated closes it at once.
     */
    public PayDialog() {
    }

    public PayDialog(ProductInfo productInfo, String sceneId) {
        productId = productInfo.getId();
        this.sceneId = sceneId;
    }

    @Override
    protected GooglePayContract.Presenter createPresenter() {
        return new PayPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.pay_dialog, null);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // callBack, when set, gets onCancel on every dismissal, including after a successful
        // payment.
        super.onDismiss(dialog);
        if (callBack != null) {
            callBack.onCancel();
        }

        // Pairs with the register in onViewCreated so a dismissed dialog no longer receives pay
        // results.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayResultEvent payEvent) {
        if (payEvent == null) {
            return;
        }

        //分析：微信支付结果
        HashMap<String, String> params = new HashMap<>();
        params.put("page", "PayDialog");
        params.put("result_code", String.valueOf(payEvent.resultCode));
        params.put("pay_type", String.valueOf(payEvent.payType));
        params.put("error_msg", String.valueOf(payEvent.errorMsg));
        Analytics.getInstance().trackClick("wx_pay_result", params);

        //通知支付结果
        if (payEvent.resultCode == 0) {
            onPaySuccess(payEvent.payType);
        } else if (payEvent.resultCode == -2) {
            onPayCancelled(payEvent.payType);
        } else {
            onPayFailed(payEvent.payType, payEvent.resultCode, payEvent.errorMsg);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A missing product id or scene id closes the dialog before any request or EventBus
        // registration.
        if (productId == 0 || TextUtils.isEmpty(sceneId)) {
            dismiss();
            return;
        }
        //去支付的事件埋点
        Analytics.getInstance().trackEvent(sceneId);

        wxApi = WxPayUtil.createWxApi(getActivity());
        PayPresenter.WxPayBizInfo bizInfo = new PayPresenter.WxPayBizInfo(productId, "app", 0, 0);
        mPresenter.requestWxPay(bizInfo, "PayDialog");
        // Registration happens only on this path, so a dialog that closed early never subscribes.
        EventBus.getDefault().register(this);

        //分析：发起支付
        HashMap<String, String> params = new HashMap<>();
        params.put("scene_id", sceneId);
        params.put("product_id", productId + "");
        Analytics.getInstance().trackClick("1100", params);
    }

    @Override
    public void showWxPayInfo(PayPresenter.WxPayInfo bizInfo) {

        //分析： 预支付成功
        HashMap<String, String> params = new HashMap<>();
        params.put("scene_id", sceneId);
        params.put("pre_pay_state", "1");
        params.put("product_id", productId + "");
        params.put("page", "PayDialog");
        Analytics.getInstance().trackAction("1100", "pre_pay", params);

        // Without WeChat installed, the attempt is logged with pay_state -1 and a toast shown, but
        // the dialog stays open.
        boolean isInstalled = wxApi.isWXAppInstalled();
        if (!isInstalled) {
            //分析： 微信未安装，支付失败
            HashMap<String, String> failParams = new HashMap<>();
            failParams.put("scene_id", sceneId);
            failParams.put("pay_state", "-1");
            failParams.put("product_id", productId + "");
            failParams.put("page", "PayDialog");
            Analytics.getInstance().trackAction("1100", "pay", failParams);

            CommonToast.show(getString(R.string.pay_fail_not_install_wechat));
        } else {
            WxPayUtil.sendPayRequest(wxApi, bizInfo, "PayDialog");
        }
    }

    @Override
    public void showVerifyResult(boolean success, String message) {
    }

    @Override
    public void onAliVerifyToken(String verifyToken, String bizId) {

    }

    private void onPayFailed(int payType, int errCode, String result) {
        CommonToast.show(getString(R.string.payment_failed));
        //分析： 支付失败
        HashMap<String, String> params = new HashMap<>();
        params.put("scene_id", sceneId);
        params.put("pay_state", "-2");
        params.put("code", errCode + "");
        params.put("message", result);
        params.put("product_id", productId + "");
        // payType 1 logs under action "1100"; any other type logs under "1101".
        String action = payType == 1 ? "1100" : "1101";
        Analytics.getInstance().trackAction(action, "pay", params);
        // Failure and cancel set the presenter's loading flag to false before closing.
        mPresenter.setLoading(false);
        dismiss();
    }

    private void onPayCancelled(int payType) {
        CommonToast.show(getString(R.string.payment_cancelled));
        //分析： 支付取消
        HashMap<String, String> params = new HashMap<>();
        params.put("scene_id", sceneId);
        params.put("pay_state", "-3");
        params.put("product_id", productId + "");
        String action = payType == 1 ? "1100" : "1101";
        Analytics.getInstance().trackAction(action, "pay", params);
        mPresenter.setLoading(false);
        dismiss();
    }

    private void onPaySuccess(int payType) {
        CommonToast.show(getString(R.string.buy_diamond_success));
        //分析：支付成功
        HashMap<String, String> params = new HashMap<>();
        params.put("scene_id", sceneId);
        params.put("pay_state", "1");
        params.put("product_id", productId + "");
        params.put("page", "PayDialog");
        String action = payType == 1 ? "1100" : "1101";
        Analytics.getInstance().trackAction(action, "pay", params);
        // Unlike failure and cancel, success sets the loading flag to true before closing.
        mPresenter.setLoading(true);
        dismiss();
    }

    @Override
    public void showPrePayError(int errorCode, String errorMsg) {
        //分析：预支付失败
        HashMap<String, String> params = new HashMap<>();
        params.put("scene_id", sceneId);
        params.put("pre_pay_state", "-1");
        params.put("code", errorCode + "");
        params.put("message", errorMsg);
        params.put("product_id", productId + "");
        params.put("page", "PayDialog");
        // A prepay error is only logged; the dialog stays open.
        Analytics.getInstance().trackAction("1100", "pre_pay", params);
    }

    @Override
    public void showWxBindResult(int code, String message) {

    }

    @Override
    public void dismiss() {
        // dismissAllowingStateLoss lets the dialog close even after the host has saved its state,
        // as when a result arrives while in the background; any exception is printed and
        // swallowed.
        try {
            dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public interface CallBack {
        void onCancel();
    }
}
