/*
 * Saves the three message-notification switches in a single updateUserClientSettings request and
 * tells the view when the server returns settings. Each boolean is sent as 1 when on and 2 when
 * off, nested under a "message" key.
 */
package vchat.account.login.presenter;

import com.kevin.core.http.net.RestClient;
import com.kevin.core.http.net.RestClientBuilder;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import vchat.account.login.contract.SettingNewsContract;
import vchat.common.im.bean.UserClientSettingBean;
import vchat.common.mvp.ExecPresenter;
import vchat.common.mvp.LocaleException;

public class SettingNewsPresenter extends SettingNewsContract.Presenter {


    @Override
    public void saveNewsSettings(boolean newsSuspend, boolean newsSinking, boolean otherSettings) {
        exec(new ExecPresenter.Exec<UserClientSettingBean>(true) {
            @Override
            protected UserClientSettingBean fetchValueSync() throws Exception {
                Map<String, Object> message = new HashMap<>();
                // For example, (true, false, true) is sent as message {is_open_suspend_dialog: 1,
                // is_open_background_dialog: 2, is_open_msg_notice: 1}.
                message.put("is_open_suspend_dialog", newsSuspend ? 1 : 2);
                message.put("is_open_background_dialog", newsSinking ? 1 : 2);
                message.put("is_open_msg_notice", otherSettings ? 1 : 2);
                Map<String, Object> params = new HashMap<>();
                params.put("message", message);
                RestClientBuilder builder = RestClient.builder();
                builder.setUrl("user/userApi/updateUserClientSettings");
                builder.setParams(params);
                return (UserClientSettingBean) builder.toSyncClient(UserClientSettingBean.class).execute();
            }

            @Override
            protected void onGetValueSuccessful(UserClientSettingBean settingBean) {
                // A null response or a detached view means no callback to the view, so the screen
                // is not told the save finished.
                if (settingBean != null && mView != null) {
                    ((SettingNewsContract.View) mView).onNewsSettingsSaved();
                }

            }

            @Override
            protected void onGetValueError(@NotNull LocaleException error) {
                // Only delegates to the base class, so errors are handled exactly as the default
                // does.
                super.onGetValueError(error);
            }
        });

    }
}
