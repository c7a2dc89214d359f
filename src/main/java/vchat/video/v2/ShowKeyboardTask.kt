/*
 * Only asks the presenter's view, if any, to remove the remote view.
 */
package vchat.video.v2

/**
 * 远端视频状态变化时通知界面
 */
internal class ShowKeyboardTask(private val presenter: FaceVideo2Presenter) : Runnable {
    override fun run() {
        presenter.contractView?.removeRemoteView()
    }
}
