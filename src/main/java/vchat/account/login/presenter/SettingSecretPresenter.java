/*
 * Loads and saves the privacy settings through the user client-settings endpoints. Both calls pass
 * the returned settings to the same showSecretSettings view method, so after a save the screen
 * shows what the server reports.
 */
package vchat.account.login.presenter;

import com.blankj.utilcode.util.PermissionUtils;
import com.kevin.core.http.net.RestClient;
import com.kevin.core.http.net.RestClientBuilder;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import vchat.account.login.contract.SettingSecretContract;
import vchat.common.im.bean.UserClientSettingBean;
import vchat.common.mvp.ExecPresenter;
import vchat.common.mvp.LocaleException;

public class SettingSecretPresenter extends SettingSecretContract.Presenter {

    @Override
    public void loadSecretSettings() {
        exec(new ExecPresenter.Exec<UserClientSettingBean>(true) {
            @Override
            protected UserClientSettingBean fetchValueSync() throws Exception {
                RestClientBuilder builder = RestClient.builder();
                builder.setUrl("user/userApi/getUserClientSettings");
                return (UserClientSettingBean) builder.toSyncClient(UserClientSettingBean.class).execute();
            }

            @Override
            protected void onGetValueSuccessful(UserClientSettingBean userClientSettingBean) {
                if (userClientSettingBean != null && mView != null) {
                    ((SettingSecretContract.View) mView).showSecretSettings(userClientSettingBean);
                }
            }

            @Override
            protected void onGetValueError(@NotNull LocaleException error) {
                super.onGetValueError(error);
            }
        });
    }


    @Override
    public void saveSecretSettings(int hideUserLevel, int hideLocationCate, int hideGiftCate, int hideRankCate, int hideVipCate) {
        exec(new ExecPresenter.Exec<UserClientSettingBean>(true) {
            @Override
            protected UserClientSettingBean fetchValueSync() throws Exception {
                Map<String, Object> privacy = new HashMap<>();
                if (hideUserLevel != 0) {
                    privacy.put("is_hide_user_level", hideUserLevel);
                }
                // hideLocationCate only decides whether the key is sent; the value is 1 if
                // fine-location permission is granted, otherwise 2.
                if (hideLocationCate != 0) {
                    privacy.put("location_permission", PermissionUtils.isGranted("android.permission.ACCESS_FINE_LOCATION") ? 1 : 2);
                }
                if (hideGiftCate != 0) {
                    privacy.put("is_hide_in_gift_wall", hideGiftCate);
                }
                if (hideRankCate != 0) {
                    privacy.put("is_hide_in_rank", hideRankCate);
                }
                if (hideVipCate != 0) {
                    privacy.put("is_hide_vip", hideVipCate);
                }
                Map<String, Object> params = new HashMap<>();
                params.put("privacy", privacy);
                RestClientBuilder builder = RestClient.builder();
                builder.setUrl("user/userApi/updateUserClientSettings");
                builder.setParams(params);
                return (UserClientSettingBean) builder.toSyncClient(UserClientSettingBean.class).execute();
            }


            @Override
            protected void onGetValueSuccessful(UserClientSettingBean userClientSettingBean) {
                // The same view method as loading is reused, so the screen refreshes from the
                // server's reply rather than from the arguments passed in.
                if (userClientSettingBean != null && mView != null) {
                    ((SettingSecretContract.View) mView).showSecretSettings(userClientSettingBean);
                }
            }

            @Override
            protected void onGetValueError(@NotNull LocaleException error) {
                // Only delegates to the base class, so a failed save gets the default error
                // handling.
                super.onGetValueError(error);
            }
        });
    }
}
