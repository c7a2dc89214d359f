package vchat.common.widget.room

import android.content.Context
import android.util.AttributeSet

/**
 * The slot that announces a user joining the room; no join is announced yet, so it never runs.
 */
class UserJoinAnimationItem(context: Context, attrs: AttributeSet?) : AbsRoomAnimationItem(context, attrs) {
    override fun isAnimating(): Boolean = false
}
