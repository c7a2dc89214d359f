/*
 * Supplies the values AESRouterBase asks for and is registered with ARouter under
 * /core/configinfo. getKey returns the current user's token and getIv the user's AES key, each an
 * empty string when no user info is loaded. getBaseUrl returns the anti-fraud device id, and init
 * does nothing.
 */
package vchat.common.manager;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norvarel.open.manager.SmAntiFraudManager;
import com.kevin.core.http.net.AESRouterBase;

@Route(path = "/core/configinfo")
public class ConfigInfoRouterManager implements AESRouterBase {

    @Override
    public String getKey() {
        return UserManager.getInstance().getUserInfo() != null ? UserManager.getInstance().getUserInfo().token : "";
    }

    @Override
    public String getIv() {
        return UserManager.getInstance().getUserInfo() != null ? UserManager.getInstance().getUserInfo().getAesKey() : "";
    }

    @Override
    public String getBaseUrl() {
        return SmAntiFraudManager.Companion.getInstance().getDeviceId();
    }

    @Override
    public void init(Context context) {

    }
}
