/*
 * Declares a phone-number login call that reports completion through a callback, plus a
 * loading-cancel hook.
 */
package vchat.common.login;

public interface ILoginSpi {

    interface ILoginSpiCallBack {

        void onComplete();
    }

    interface ILoginPageShowAndCanCancelLoading {

        void canCancelLoading();
    }

    void login(String telPhoneNumber, ILoginSpiCallBack loginSpiCallBack);

}
