package vchat.video.v2

import com.kevin.core.app.AppHandler
import com.kevin.core.utils.LogUtil
import io.agora.rtc.IRtcEngineEventHandler
import vchat.common.call.CallManager
import vchat.common.mvp.runOnIo

/**
 * The RTC engine's events for one call screen, handed on to its presenter: joining sends the
 * caller's invite and starts the connect timeout (a call not connected when it ends is hung up),
 * the other side joining connects the call and shows its video, the other side leaving or an
 * engine error ends the call, and leaving the channel tells the server.
 * The engine calls back off the main thread, so view work is posted to it.
 */
class RtcEventHandler internal constructor(private val presenter: FaceVideo2Presenter) : IRtcEngineEventHandler() {

    /** The channel joined last; the server is told about it when the call closes. */
    var channelId: String? = null
        private set

    override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
        LogUtil.log("demo_call", "onJoinChannelSuccess() channel== $channel uid== $uid")
        channelId = channel
        CallManager.getInstance().callOperator?.takeIf { !it.isIncoming }?.let { presenter.sendCallMessage(it) }
        AppHandler.runOnMainThread(JoinChannelTimerTask(presenter, CONNECT_TIMEOUT_MILLIS))
    }

    override fun onUserJoined(uid: Int, elapsed: Int) {
        LogUtil.log("demo_call", "onUserJoined() uid== $uid")
        AppHandler.runOnMainThread {
            val context = presenter.context ?: return@runOnMainThread
            presenter.videoChatManager.setupRemoteView(context, uid)?.let {
                presenter.contractView?.onBindRemoveView(it)
            }
            presenter.connectCall(uid.toLong())
        }
    }

    override fun onFirstRemoteVideoDecoded(uid: Int, width: Int, height: Int, elapsed: Int) {
        AppHandler.runOnMainThread(RebindRemoteViewTask(presenter))
    }

    override fun onUserOffline(uid: Int, reason: Int) {
        LogUtil.log("demo_call", "onUserOffline() uid== $uid reason== $reason")
        runOnIo(UserOfflineExec(presenter))
        val operator = CallManager.getInstance().callOperator ?: return
        AppHandler.runOnMainThread { presenter.answerRemoteGone(operator) }
    }

    override fun onLeaveChannel(stats: RtcStats?) {
        runOnIo(LeaveChannelExec(presenter))
    }

    override fun onError(err: Int) {
        LogUtil.log("demo_call", "onError() err== $err")
        val operator = CallManager.getInstance().callOperator ?: return
        AppHandler.runOnMainThread(ConnectionLostRunnable(presenter, operator))
    }

    companion object {
        /** How long after joining the channel the call may take to connect before it is hung up. */
        private const val CONNECT_TIMEOUT_MILLIS = 6000L
    }
}
