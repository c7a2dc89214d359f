/*
 * An SVGAImageView that plays queued SVGA entities one after another, each once because loops is
 * 1. play appends to a FIFO queue and calls playNext, and the finish callback calls playNext
 * again. playNext starts the head entity unless an animation is already running. When the queue is
 * empty it notifies callBack, clears the drawable and hides the view, so the view is GONE while
 * idle.
 */
package vchat.common.player

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.kevin.core.utils.LogUtil
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity
import java.util.LinkedList

class SvgaQueuePlayer constructor(context: Context?,
                                  attrs: AttributeSet?)
    : SVGAImageView(context, attrs), AnimPlayerContract.IPlayer {
    private val queue = LinkedList<SVGAVideoEntity>()
    var callBack: AnimPlayerContract.IView? = null

    init {
        visibility = View.GONE
        loops = 1
        setCallback(object : SVGACallback {
            override fun onFinished() {
                LogUtil.v("devuser", "")
                playNext()
            }

            override fun onRepeat() {
                LogUtil.v("devuser", "")
            }

            override fun onStep(frame: Int, percentage: Double) {
                LogUtil.v("devuser", "")
            }
        })
    }

    private fun playNext() {
        val next = queue.getOrNull(0)
        if (next != null) {
            // The entity stays queued until onFinished calls back. Example: play(A) starts A;
            // play(B) during A keeps B queued; A finishes, so B starts; B finishes, so
            // onPlayComplete fires.
            if (isAnimating) {
                return
            }
            queue.removeFirst()
            visibility = View.VISIBLE
            setVideoItem(next)
            startAnimation()
        } else {
            callBack?.onPlayComplete()
            setImageDrawable(null)
            LogUtil.v("devuser", drawable.toString())
            visibility = View.GONE
        }
    }

    override fun play(data: Any) {
        LogUtil.d("SvgaQueuePlayer", "playAnim()")
        if (data is SVGAVideoEntity) {
            queue.add(data)
            playNext()
        }
    }

    /**
     * Entities still in the queue stay there.
     */
    override fun release() {
        LogUtil.d("SvgaQueuePlayer", "releaseAnim()")
        stopAnimation()
    }

    override fun getView(): View {
        return this
    }
}
