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
        public abstract void requestWxPay(PayPresenter.WxPayBizInfo wxPayBizInfo, String extra);

        public abstract void setLoading(boolean loading);

        public abstract void payAutoSayHi(boolean success);
    }

    /**
     * Callbacks through which the pay presenter reports authorization, order, payment and WeChat pay
     * info to the screen.
     */
    interface View extends ForegroundView {
        void showAuthError(int code, String message);

        void showOrderCreated(String result, String message);

        void showPayError(int code, String message);

        void showPayResult(boolean success, String message);

        void showWxPayInfo(PayPresenter.WxPayInfo wxPayInfo);
    }
}
