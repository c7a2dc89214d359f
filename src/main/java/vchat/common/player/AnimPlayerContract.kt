package vchat.common.player

/**
 * A player of gift animations shown over a screen.
 */
interface AnimPlayerContract {
    interface IPlayer {
        /** Queues data (what SvgaPlayerContract.View.onPlayAnim received) and plays it. */
        fun play(data: Any)

        fun release()

        fun getView(): android.view.View
    }

    interface IView {
        /** Everything queued has been played. */
        fun onPlayComplete()
    }
}
