package vchat.video.v2

/**
 * 接听流程中结束通话的第二处调用。
 */
internal fun FaceVideo2Presenter.answerEndCallStep2(isCaller: Boolean) {
    // Same call as step one: null first argument, caller flag forwarded as given.
    endCall(null, isCaller)
}
