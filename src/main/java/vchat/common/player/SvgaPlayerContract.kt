package vchat.common.player

import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

/**
 * A gift animation is fetched, then handed to the view to play: type 1 is an SVGA movie
 * (SVGAVideoEntity), type 2 an alpha video file (File).
 */
interface SvgaPlayerContract {
    interface View : ForegroundView {
        fun onPlayAnim(type: Int, data: Any)
    }

    abstract class Presenter : ForegroundPresenter<View>()
}
