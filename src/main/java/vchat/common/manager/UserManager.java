/*
 * Holds the logged-in user as one static UserInfo, backed by a JSON string in the default SPUtils
 * preferences, and refreshes it from the server. The singleton loads the stored user when it is
 * created. getUserInfo reloads the user after logout has cleared it and falls back to an empty
 * UserInfo, so it never returns null. updateUserInfo and saveUser write the JSON back and post
 * UserInfoChangeEvent on EventBus. requestSelfInfo fetches the profile synchronously, optionally
 * after getting an anti-fraud device id, and syncUserInfoWithCheck runs it on an IO thread.
 */
package vchat.common.manager;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.norvarel.open.manager.ShuMeiThread;
import com.norvarel.open.manager.SmAntiFraudManager;
import com.kevin.core.http.net.RestClient;
import com.kevin.core.http.net.RestClientBuilder;
import com.kevin.core.utils.GsonUtil;
import com.kevin.core.utils.LogUtil;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import vchat.common.analytics.Analytics;
import vchat.common.analytics.IAnalytics;
import vchat.common.entity.response.UserInfo;
import vchat.common.event.UserInfoChangeEvent;
import vchat.common.im.RongyunUtily;
import vchat.common.mvp.IExec;
import vchat.common.mvp.LocaleException;
import vchat.common.mvp.RxTools2Kt;
import vchat.common.util.FMUtil;
import vchat.common.widget.CommonToast;

public class UserManager {

    public static long guideTipUserId = 0;

    public static boolean guideTipShown = false;

    private static UserManager instance;
    /**
     * Static and shared by every caller; logout sets it to null and getUserInfo rebuilds it.
     */
    private static UserInfo cachedUser;

    private UserManager() {
        loadUserFromCache();
    }

    public static UserManager getInstance() {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new UserManager();
                }
            }
        }
        return instance;
    }

    private SPUtils getPrefs() {
        return SPUtils.getInstance();
    }

    private void loadUserFromCache() {
        // A null parse result yields a blank UserInfo, and firstLogin is reset to 0 on each load
        // from storage.
        cachedUser = GsonUtil.fromJson(getPrefs().getString("sp_login_user"), UserInfo.class);
        if (cachedUser == null) {
            cachedUser = new UserInfo();
        }
        cachedUser.firstLogin = 0;
    }

    public void saveUser() {
        getPrefs().put("sp_login_user", GsonUtil.toJson(cachedUser));
        EventBus.getDefault().post(new UserInfoChangeEvent());
    }

    public boolean isLoggedIn() {
        return cachedUser != null && !TextUtils.isEmpty(cachedUser.token);
    }

    /**
     * The stored JSON becomes an empty string, so a later getUserInfo finds nothing to parse and
     * returns a new empty UserInfo that is not written back.
     */
    public void logout() {
        cachedUser = null;
        getPrefs().put("sp_login_user", "");
        Analytics.getInstance().logout();
    }

    public UserInfo getUserInfo() {
        if (cachedUser == null) {
            if (!TextUtils.isEmpty(getPrefs().getString("sp_login_user"))) {
                String spuser = getPrefs().getString("sp_login_user");
                if (!TextUtils.isEmpty(spuser)) {
                    cachedUser = GsonUtil.fromJson(spuser, UserInfo.class);
                }
            }
        }
        if (cachedUser == null) {
            cachedUser = new UserInfo();
        }
        return cachedUser;
    }

    public void initRongyunAndAnalytics(UserInfo userInfo) {
        // Returns without connecting when there is no IM token. The analytics login is sent, with
        // the current time, only if analytics is not already logged in.
        if (userInfo == null || TextUtils.isEmpty(userInfo.ryToken)) {
            return;
        }
        RongyunUtily.getInstance().connect(userInfo.ryToken);
        IAnalytics analytics = Analytics.getInstance();
        if (!analytics.isLoggedIn()) {
            analytics.login(System.currentTimeMillis());
        }
    }

    public void updateUserInfo(UserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        // The server response may omit the token and AES key. The current user's values are copied
        // in so that a refresh keeps isLoggedIn true and keeps the key.
        if (TextUtils.isEmpty(userInfo.token)){
            userInfo.token = getUserInfo().token;
        }
        if (TextUtils.isEmpty(userInfo.getAllAesKey())){
            userInfo.setAesKey(getUserInfo().getAllAesKey());
        }

        cachedUser = userInfo;
        String json = GsonUtil.toJson(userInfo);
        getPrefs().put("sp_login_user", json);
        EventBus.getDefault().post(new UserInfoChangeEvent());
    }

    public boolean needsProfileCompletion() {
        UserInfo user = UserManager.getInstance().getUserInfo();

        /**
         * 仅对男性用户且 displayTaskTip 为 1 时判断是否需要提示：
         * background_status 为 2、头像缺失或为默认头像、资料未填写
         */
        if (!user.isFemaleUser()) {
            if (user.displayTaskTip == 1) {
                boolean needTip = false;
                if (user.background_status == 2) {
                    needTip = true;
                }
                // Example: a non-female user with displayTaskTip 1, avatarStatus 3 on the default
                // avatar path and a filled profile still gets the tip because of the avatar alone.
                if (user.avatarStatus == 0 || (user.avatarStatus == 3 && user.avatar.contains("/avatar/default.png"))) {
                    needTip = true;
                }
                if (user.profileStatus == 0) {
                    needTip = true;
                } else if (user.profileStatus == 3) {
                    boolean isEmptyProfile = TextUtils.isEmpty(user.profile);
                    if (isEmptyProfile) {
                        needTip = true;
                    }
                }
                return needTip;
            }
        }
        return false;
    }

    public void syncUserInfo() {
        syncUserInfoWithCheck(false);
    }

    /**
     * Runs the request on the calling thread without the anti-fraud step, unlike syncUserInfo,
     * which goes through the IO helper.
     */
    public void fetchUserInfo() {
        requestSelfInfo(false);
    }

    public void syncUserInfoWithCheck(boolean checkCheat) {
        RxTools2Kt.runOnIo(new IExec<Boolean>() {
            @Override
            public Boolean fetchValueSync() {
                requestSelfInfo(checkCheat);
                return true;
            }

            @Override
            public void onGetValueSuccessful(Boolean data) {

            }

            @Override
            public void onGetValueError(@NotNull LocaleException throwable) {
                // Request errors arrive here. Only when checkCheat is set does code 80001 log the
                // user out and then show the exception's message as a toast.
                LogUtil.d("sync_user", "--syncUserInfo--" + "checkCheat:" + checkCheat + ", errorCode:" + throwable.getCode());
                if (checkCheat) {
                    if (throwable.getCode() == 80001) {
                        FMUtil.logout(() -> {
                            LogUtil.d("sync_user", "--FMUtil.logout--end");
                            CommonToast.showMessage(throwable.getMessage());
                        });
                    }
                }
            }
        });
    }

    /**
     * The last anti-fraud token obtained; the withBoxId callback may write it later.
     */
    private String antiFraudToken = "";

    public void requestSelfInfo(boolean withAntiFraud) {
        HashMap<String, Object> params = new HashMap<>();
        if (withAntiFraud) {
            //风控id获取
            if (SmAntiFraudManager.Companion.getInstance().getDeviceId().isEmpty()) {
                // With no device id yet, a worker thread gets the latch and this thread waits up
                // to 3 seconds on it before asking for the id.
                CountDownLatch countDownLatch = new CountDownLatch(1);
                new Thread(new ShuMeiThread(countDownLatch)).start();
                try {
                    // An interrupt or timeout is ignored. withBoxId may then set the token
                    // only later through its callback.
                    countDownLatch.await(3L, TimeUnit.SECONDS);
                } catch (InterruptedException e) {

                }

                SmAntiFraudManager.Companion.getInstance().withBoxId((fp) -> {
                    antiFraudToken = fp;
                    return null;
                });
            } else {
                antiFraudToken = SmAntiFraudManager.Companion.getInstance().getDeviceId();
            }
        }
        RestClientBuilder builder = RestClient.builder();
        builder.setUrl("/user/userApi/getSelfInfo");
        builder.setParams(params);

        // Blocks until the response arrives. A null result leaves the cached user unchanged; a
        // non-null one goes through updateUserInfo, which keeps the stored token and key if the
        // response lacks them.
        UserInfo userInfo = builder.toSyncClient(UserInfo.class).execute();
        if (userInfo != null) {
            getInstance().updateUserInfo(userInfo);
        }
    }
}
