package vchat.account.login;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;

import vchat.common.login.ILoginSpi;

/**
 * The login page behind ILoginSpi (registered by MyApplication): opens the one-key login screen,
 * which falls back to the phone-code login, as the task on top of a new stack.
 */
public class ILoginPageImpl implements ILoginSpi {
    public static final String LOGIN_PATH = "/account/eddie_login";

    @Override
    public void login(String telPhoneNumber, ILoginSpiCallBack loginSpiCallBack) {
        ARouter.getInstance().build(LOGIN_PATH)
                .withString("telephone", telPhoneNumber)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation();
        if (loginSpiCallBack != null) {
            loginSpiCallBack.onComplete();
        }
    }
}
