/*
 * Asks the server to close the live channel. fetchValueSync sends the channel id, own user id and
 * remote user id, and returns the response text. Both result callbacks only log.
 */
package vchat.video.v2

import com.kevin.core.http.net.RestClient
import com.kevin.core.utils.LogUtil
import vchat.common.manager.UserManager
import vchat.common.mvp.IExec
import vchat.common.mvp.LocaleException

/**
 * 离开频道后通知服务端关闭通话
 */
class LeaveChannelExec internal constructor(private val presenter: FaceVideo2Presenter) : IExec<String?> {

    override fun fetchValueSync(): String? {
        // channelId is read from rtcEventHandler each time, so it reflects its value when this
        // runs.
        LogUtil.log("demo_call", "fetchValueSync() mChannelID---> ${presenter.rtcEventHandler.channelId}")
        // With no user info or a userId of 0, no request is sent and the empty string is returned.
        if (UserManager.getInstance().userInfo != null && 0L != UserManager.getInstance().userInfo.userId) {
            LogUtil.log("demo_call", "fetchValueSync() uid---> ${UserManager.getInstance().userInfo.userId}")

            val builder = RestClient.builder()
            builder.setUrl("/msg/messageApi/CloseAgoraLive")
            builder.addParam("channel_id", presenter.rtcEventHandler.channelId)
            builder.addParam("user_id", UserManager.getInstance().userInfo.userId)
            // remoteUser may be null, in which case remote_user_id is passed as null.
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
