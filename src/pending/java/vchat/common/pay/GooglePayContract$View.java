package vchat.common.pay;

import vchat.common.mvp.ForegroundView;

/**
 * Callbacks through which the pay presenter reports authorization, order, payment and WeChat pay
 * info to the screen.
 */
public interface GooglePayContract$View extends ForegroundView {
    void showAuthError(int code, String message);

    void showOrderCreated(String result, String message);

    void showPayError(int code, String message);

    void showPayResult(boolean success, String message);

    void showWxPayInfo(PayPresenter.WxPayInfo wxPayInfo);
}
