package vchat.account.login;

import com.kevin.core.app.IGetOneKeyLoginClass;

/**
 * What MyApplication registers with QKServiceManager under IGetOneKeyLoginClass, marking that this
 * app brings the one-key login (its screen is ILoginPageImpl.LOGIN_PATH).
 */
public class IGetOneKeyLoginClassImpl implements IGetOneKeyLoginClass {
}
