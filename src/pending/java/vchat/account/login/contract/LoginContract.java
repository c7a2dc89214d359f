package vchat.account.login.contract;

import vchat.common.mvp.ForegroundPresenter;
import vchat.common.mvp.ForegroundView;

/**
 * The login screens and their presenters: one-key login (EddieLoginActivity) and SMS-code login
 * (PhoneCodeLoginActivity with PhoneCodeLoginPresenter).
 */
public interface LoginContract {

    interface EddieView extends ForegroundView {
    }

    interface PhoneCodeView extends ForegroundView {
        /** The server sent the SMS code; the send button starts its cooldown. */
        void onPhoneCodeSent();
    }

    abstract class PhoneCodePresenter extends ForegroundPresenter<PhoneCodeView> {
    }
}
