/*
 * Backs the About settings screen. Five quick taps upload the app log, and checkNewVersion asks
 * the server for update info and either reports the app as current or shows an update dialog.
 * lastClickTime and clickCount persist between calls to count taps.
 */
package vchat.account.login.presenter;

import android.os.SystemClock;
import android.text.TextUtils;

import com.kevin.core.http.net.RestClient;
import com.kevin.core.http.net.RestClientBuilder;
import com.kevin.core.utils.LogUtil;

import java.util.HashMap;

import vchat.account.R;
import vchat.account.login.contract.SettingAboutContract$Presenter;
import vchat.account.login.contract.SettingAboutContract$View;
import vchat.common.analytics.Analytics;
import vchat.common.entity.response.AppUpdateInfo;
import vchat.common.manager.AppUpgradeManager;
import vchat.common.manager.UploadManager;
import vchat.common.manager.UserManager;
import vchat.common.mvp.ExecPresenter;
import vchat.common.widget.CommonToast;

public class SettingAboutPresenter extends SettingAboutContract$Presenter {
    private long lastClickTime = 0L;
    private int clickCount = 0;

    /**
     * Returns true on the fifth tap when each gap is at most 500 ms, then resets. Taps at 0, 200,
     * 400, 600 and 800 ms give true on the last. A gap over 500 ms resets the count to 1 without
     * storing that tap's time, so the next tap counts as the second whatever its delay.
     */
    private boolean isRapidClickReached() {
        long nowTime = SystemClock.uptimeMillis();
        if (nowTime - lastClickTime > 500 && lastClickTime != 0) {
            lastClickTime = 0;
            clickCount = 1;
            return false;
        }
        lastClickTime = nowTime;
        if (++clickCount < 5) {
            return false;
        }
        clickCount = 0;
        lastClickTime = 0;
        return true;
    }


    @Override
    public void uploadLogOnRapidTaps() {
        if (isRapidClickReached()) {
            exec(new ExecPresenter.Exec<String>() {
                @Override
                protected String fetchValueSync() throws Exception {
                    // Returns a string that is written to the log together with the current user
                    // id, or 0 when no user is logged in.
                    return UploadManager.INSTANCE.uploadLog();
                }

                @Override
                protected void onGetValueSuccessful(String value) {
                    CommonToast.showRes(R.string.common_text_upload_success);
                    LogUtil.i("lihua", "myLog[" + (UserManager.getInstance().getUserInfo() == null ? 0 : UserManager.getInstance().getUserInfo().userId) + "]:" + value);

                }
            });

        }
    }

    @Override
    public void checkNewVersion() {
        HashMap<String, String> params = new HashMap<>();
        params.put("from", "1");
        // The click is tracked even when the check stops early below.
        Analytics.getInstance().trackClick("1241", params);

        // When checkDownloading(true) is true, no update request is made.
        if (AppUpgradeManager.getInstance().checkDownloading(true)) return;

        execUntilEnd(new ExecPresenter.Exec<AppUpdateInfo>(false) {
            @Override
            protected AppUpdateInfo fetchValueSync() throws Exception {
                RestClientBuilder builder = RestClient.builder();
                builder.setUrl("/common/commonApi/AppUpdate");
                return (AppUpdateInfo) builder.toSyncClient(AppUpdateInfo.class).execute();
            }

            @Override
            protected void onGetValueSuccessful(AppUpdateInfo info) {
                // Equal version numbers count as up to date. A newer version with an empty URL, or
                // with the view detached, shows nothing.
                if (info.getNewVersion() <= info.getOldVersion()) {
                    CommonToast.show(getContext().getResources().getString(R.string.already_new_version));
                } else if (isViewAttached() && (info.getNewVersion() > info.getOldVersion() && !TextUtils.isEmpty(info.getUrl()))) {
                    ((SettingAboutContract$View) mView).showAppUpdateDialog(info);
                }
            }
        });
    }
}
