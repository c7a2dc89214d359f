package vchat.common.pay;

import vchat.common.mvp.ForegroundPresenter;
import vchat.common.mvp.ForegroundView;

/**
 * The pay screen contract: the presenter requests WeChat payments and the screen hears back.
 */
public interface GooglePayContract {

    /**
     * Presenter side of the pay screen contract. It drives a GooglePayContract.View.
     */
    abstract class Presenter extends ForegroundPresenter<View> {
        public abstract void requestWxPay(PayPresenter.WxPayBizInfo wxPayBizInfo, String pageFrom);

        public abstract void setLoading(boolean loading);

        public abstract void payAutoSayHi(boolean success);
    }

    /**
     * Callbacks through which the pay presenter reports the prepay order (WeChat pay info or its
     * error), the real-person verify token and result, and the WeChat bind result to the screen.
     */
    interface View extends ForegroundView {
        void showPrePayError(int code, String message);

        void onAliVerifyToken(String verifyToken, String bizId);

        void showWxBindResult(int code, String message);

        void showVerifyResult(boolean success, String message);

        void showWxPayInfo(PayPresenter.WxPayInfo wxPayInfo);
    }
}
