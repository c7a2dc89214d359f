package vchat.common.pay;

import vchat.common.mvp.ForegroundPresenter;

/**
 * Presenter side of the pay screen contract. It drives a GooglePayContract$View.
 */
public abstract class GooglePayContract$Presenter extends ForegroundPresenter<GooglePayContract$View> {
    public abstract void requestWxPay(PayPresenter.WxPayBizInfo wxPayBizInfo, String extra);

    public abstract void setLoading(boolean loading);
}
