package vchat.common.widget.room

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * One animated slot of a room's effects (a gift banner, a user joining): it reports the end of
 * its run through CallBack.
 */
abstract class AbsRoomAnimationItem(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    interface CallBack {
        fun onFinish()
    }

    abstract fun isAnimating(): Boolean

    open fun cancelAnimation() {
        clearAnimation()
    }

    /** How far an item moves when it leaves: its own width, or its height for a vertical exit. */
    protected fun slideDistance(): Float = maxOf(width, height).toFloat()
}
