/*
 * Background IntentService that fetches the signed-in user's own profile from
 * /user/userApi/getSelfInfo with a blocking call. It merges selected fields into the UserInfo
 * cached by UserManager. Each start intent is handled in turn on the service's worker thread, so
 * the network call stays off the main thread. Only the copied fields change, and every other field
 * of the cached object keeps its value. Any exception, whether from the network or from parsing,
 * is swallowed and the service ends quietly.
 */
package vchat.common.service;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.kevin.core.http.net.RestClient;
import com.kevin.core.http.net.RestClientBuilder;

import vchat.common.entity.response.UserInfo;
import vchat.common.manager.UserManager;
import vchat.common.util.ParamsUtils;

@Keep
public class UserInfoInitService extends IntentService {

    /**
     * IntentService requires this no-argument constructor; the class name becomes the worker
     * thread's name.
     */
    public UserInfoInitService() {
        super(UserInfoInitService.class.getName());
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        try {

            RestClientBuilder builder = RestClient.builder();
            ParamsUtils.passThrough(null);
            builder.setParams(null);
            builder.setUrl("/user/userApi/getSelfInfo");
            // 不用回调了，直接保存到本地就行了
            UserInfo newUserInfo = builder.toSyncClient(UserInfo.class).execute();
            if (null != newUserInfo) {
                // The cached object is edited in place and then handed back to updateUserInfo.
                UserInfo userInfo = UserManager.getInstance().getUserInfo();
                userInfo.ryToken = newUserInfo.ryToken;
                userInfo.nickname = newUserInfo.nickname;
                userInfo.sex = newUserInfo.sex;
                userInfo.avatar = newUserInfo.avatar;
                userInfo.preVideo = newUserInfo.preVideo;
                userInfo.background_img = newUserInfo.background_img;
                userInfo.profile = newUserInfo.profile;
                userInfo.recommend_video_status = newUserInfo.recommend_video_status;
                userInfo.real_person_status = newUserInfo.real_person_status;

                userInfo.real_name_status = newUserInfo.real_name_status;
                userInfo.recommend_video = newUserInfo.recommend_video;
                userInfo.recommend_video_copy = newUserInfo.recommend_video_copy;

                userInfo.background_status = newUserInfo.background_status;
                userInfo.common_words_status = newUserInfo.common_words_status;
                userInfo.avatarStatus = newUserInfo.avatarStatus;
                userInfo.basic_info_status = newUserInfo.basic_info_status;
                userInfo.extend_info_status = newUserInfo.extend_info_status;

                Log.e("dev3", "onHandleIntent: user info updated");
                UserManager.getInstance().updateUserInfo(userInfo);
            }
        } catch (Exception e) {
        }
    }
}
