package vchat.account.login;

import com.kevin.core.app.IGetOneKeyLoginClass;

import vchat.account.login.eddielogin.EddieLoginActivity;

/**
 * Names the one-key login screen for IGetOneKeyLoginClass (registered by MyApplication).
 */
public class IGetOneKeyLoginClassImpl implements IGetOneKeyLoginClass {
    @Override
    public Class<?> getOneKeyLoginClass() {
        return EddieLoginActivity.class;
    }
}
