/*
 * Connects the call by calling connectCall with a null first argument.
 */
package vchat.video.v2

/**
 * 接听流程中接通通话的第一处调用。
 */
internal fun FaceVideo2Presenter.connectAnsweredFreeCall(isCaller: Boolean) {
    connectCall(null, isCaller)
}
