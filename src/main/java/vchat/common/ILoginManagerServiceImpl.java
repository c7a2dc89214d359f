package vchat.common;

import com.kevin.core.http.ILoginManagerService;

import vchat.common.util.FMUtil;

/**
 * What the REST client calls when the server answers 2500 (the session is no longer valid): the
 * user is logged out and sent to the login page.
 */
public class ILoginManagerServiceImpl implements ILoginManagerService {
    @Override
    public void toLogin() {
        FMUtil.forceLogout();
    }
}
