/*
 * Loads another user's info with a synchronous request in onExecute and reports it to the
 * callback. onDone passes the loaded user, and onError passes null, so the callback gets null on
 * failure. With a null callback, both results are dropped.
 */
package vchat.video.v2

import android.util.Log
import com.kevin.core.http.net.RestClient
import com.kevin.core.rxtools.RxTools
import vchat.common.greendao.user.User
import vchat.common.util.ParamsUtils

/**
 * 在子线程请求远端用户的基础信息，结果交给回调。
 */
class GetUserInfoTask internal constructor(private val params: Map<String, Any?>?, private val callback: FaceVideo2Presenter.UserInfoCallback?) :
    RxTools.IRxNewThreadWithError<User> {

    override fun onExecute(o: Any?): User {
        val builder = RestClient.builder()
        builder.setUrl("/user/userApi/getOtherUserInfo")
        ParamsUtils.passThrough(params)
        builder.setParams(params)
        // is_visitor is always 0 and is added after the given params are set.
        builder.addParam("is_visitor", 0)
        // The cast throws if request() returns null.
        return builder.toSyncClient(User::class.java).request() as User
    }

    override fun onDone(o: User?) {
        if (callback != null) {
            callback.onUserInfoLoaded(o)
        }
    }

    override fun onError(throwable: Throwable?) {
        Log.e("zzzzz", "FaceVideo2Manager:" + throwable.toString())
        if (callback != null) {
            // This is the same callback onDone uses, so a null user marks the error case.
            callback.onUserInfoLoaded(null)
        }
    }
}
