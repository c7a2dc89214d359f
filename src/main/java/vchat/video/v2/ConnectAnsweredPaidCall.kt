/*
 * Also delegates to connectCall, with a null first argument.
 */
package vchat.video.v2

/**
 * 接听流程中接通通话的第二处调用。
 */
internal fun FaceVideo2Presenter.connectAnsweredPaidCall(isCaller: Boolean) {
    connectCall(null, isCaller)
}
