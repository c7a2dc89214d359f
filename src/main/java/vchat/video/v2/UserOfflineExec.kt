/*
 * Sends the same close-channel request as LeaveChannelExec, with the same channel id, user id and
 * remote user id. fetchValueSync returns the response text, and both callbacks only log the
 * outcome.
 */
package vchat.video.v2

import com.kevin.core.http.net.RestClient
import com.kevin.core.utils.LogUtil
import vchat.common.manager.UserManager
import vchat.common.mvp.IExec
import vchat.common.mvp.LocaleException

/**
 * 对方离线后通知服务端关闭通话
 */
class UserOfflineExec internal constructor(private val presenter: FaceVideo2Presenter) : IExec<String?> {
    override fun fetchValueSync(): String? {
        LogUtil.log("demo_call", "fetchValueSync() mChannelID---> ${presenter.rtcEventHandler.channelId}")
        // With no user info or a userId of 0, the request is skipped and "" is returned.
        if (UserManager.getInstance().userInfo != null && 0L != UserManager.getInstance().userInfo.userId) {
            LogUtil.log("demo_call", "fetchValueSync() uid---> ${UserManager.getInstance().userInfo.userId}")

            val builder = RestClient.builder()
            builder.setUrl("/msg/messageApi/CloseAgoraLive")
            builder.addParam("channel_id", presenter.rtcEventHandler.channelId)
            builder.addParam("user_id", UserManager.getInstance().userInfo.userId)
            // A null remoteUser sends remote_user_id as null.
            builder.addParam("remote_user_id", presenter.remoteUser?.userId)

            return builder.toSyncClient(String::class.java).request()
        }
        return ""
    }

    override fun onGetValueSuccessful(result: String?) {
        LogUtil.log("demo_call", "onGetValueSuccessful() Success result== $result")
    }

    override fun onGetValueError(error: LocaleException) {
        LogUtil.log("demo_call", "onGetValueError() Error code== ${error.code}  message== ${error.message}")
    }
}
