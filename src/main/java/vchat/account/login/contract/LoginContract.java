package vchat.account.login.contract;

import vchat.account.login.bean.OneKeyLoginBean;
import vchat.common.entity.response.UserInfo;
import vchat.common.mvp.ForegroundPresenter;
import vchat.common.mvp.ForegroundView;

/**
 * The login screens and their presenters: one-key login (EddieLoginActivity) and SMS-code login
 * (PhoneCodeLoginActivity with PhoneCodeLoginPresenter).
 */
public interface LoginContract {

    interface EddieView extends ForegroundView {
        void onLoginStart();

        /** The carrier answered preVerify (code 0, or the error's code and message). */
        void onPreVerifyResult(String operator, int code, String message);

        /** The carrier confirmed the SIM's number; its token goes to the server next. */
        void onVerifySuccess(String operator, String token, String openId, String uniqueId);

        void onOneKeyLoginResult(OneKeyLoginBean oneKeyLoginBean);

        void onUserInfo(UserInfo userInfo);

        /** The carrier sign-in failed; the screen falls back to the phone-code login. */
        void onLoginFailed(int code, String method, String message, String extra);

        void onLoginError(Throwable throwable);
    }

    interface PhoneCodeView extends ForegroundView {
        /** The server sent the SMS code; the send button starts its cooldown. */
        void onPhoneCodeSent();
    }

    abstract class EddiePresenter extends ForegroundPresenter<EddieView> {
    }

    abstract class PhoneCodePresenter extends ForegroundPresenter<PhoneCodeView> {
    }
}
