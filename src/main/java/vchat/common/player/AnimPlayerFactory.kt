package vchat.common.player

import android.content.Context
import android.view.View
import java.io.File

/**
 * Makes the player for an animation type: 1 SVGA, any other an alpha video.
 */
class AnimPlayerFactory {
    fun create(type: Int, context: Context?, owner: SvgaPlayerContract.View?, callBack: AnimPlayerContract.IView?): AnimPlayerContract.IPlayer {
        return if (type == 1) {
            SvgaQueuePlayer(context, null).apply { this.callBack = callBack }
        } else {
            AlphaVideoPlayer(context, callBack)
        }
    }

    /**
     * Alpha-video gifts: the GL alpha player is not part of this build, so this stand-in shows
     * nothing and reports each file as played.
     */
    private class AlphaVideoPlayer(context: Context?, private val callBack: AnimPlayerContract.IView?) :
        View(context), AnimPlayerContract.IPlayer {
        override fun play(data: Any) {
            if (data is File) {
                post { callBack?.onPlayComplete() }
            }
        }

        override fun release() {
        }

        override fun getView(): View = this
    }
}
