package vchat.video.v2

/**
 * 接听流程中结束通话的第一处调用。
 */
internal fun FaceVideo2Presenter.answerEndCallStep1(isCaller: Boolean) {
    // Passes null as the first argument and forwards the caller flag unchanged.
    endCall(null, isCaller)
}
