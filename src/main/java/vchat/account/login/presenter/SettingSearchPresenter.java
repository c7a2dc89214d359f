/*
 * Fetches another user's profile by slave_id from getOtherUserInfo and hands it to the view. The
 * view is updated only for a non-null user while it is attached.
 */
package vchat.account.login.presenter;

import com.kevin.core.http.net.RestClient;
import com.kevin.core.http.net.RestClientBuilder;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import vchat.account.login.contract.SettingSearchContract;
import vchat.common.greendao.user.User;
import vchat.common.mvp.ExecPresenter;
import vchat.common.mvp.LocaleException;

public class SettingSearchPresenter extends SettingSearchContract.Presenter {


    @Override
    public void loadUser(Long slaveId) {
        exec(new ExecPresenter.Exec<User>() {

            @Override
            protected User fetchValueSync() throws Exception {
                Map<String, Object> params = new HashMap<>();
                params.put("slave_id", slaveId);
                RestClientBuilder builder = RestClient.builder();
                builder.setUrl("/user/userApi/getOtherUserInfo");
                builder.setParams(params);
                return (User) builder.toSyncClient(User.class).execute();
            }

            @Override
            protected void onGetValueSuccessful(User user) {
                if (mView != null && user != null) {
                    ((SettingSearchContract.View) mView).showUser(user);
                }
            }

            // Left empty, so the base error handling is skipped and a failed lookup shows the user
            // nothing.
            @Override
            protected void onGetValueError(@NotNull LocaleException error) {

            }
        });
    }
}
