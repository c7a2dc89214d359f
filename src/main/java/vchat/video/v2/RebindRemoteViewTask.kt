/*
 * Passes the manager's current remote view to the presenter's view; it does nothing if either is
 * null.
 */
package vchat.video.v2

/**
 * 把远端视频 View 重新绑定到界面上
 */
internal class RebindRemoteViewTask(private val presenter: FaceVideo2Presenter) : Runnable {
    override fun run() {
        val manager = presenter.videoChatManager
        val view = manager.remoteView
        if(view!=null) presenter.contractView?.onRebindRemoveView(view)
    }
}
