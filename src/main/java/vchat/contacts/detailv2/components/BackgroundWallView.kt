/*
 * Builds a full-width header whose height follows the screen's short side, and hands all image
 * work to an AutoHandoverView created with this frame as its host. The owner's pause/resume calls
 * and each updateUser are passed straight to that helper. Detaching from the window destroys the
 * helper.
 */
package vchat.contacts.detailv2.components

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.kevin.core.utils.LogUtil
import vchat.common.greendao.user.User
import vchat.common.util.ScreenUtil
import vchat.contacts.widget.autohandover.AutoHandoverView

class BackgroundWallView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr), IComponentCommunicate {
    private val autoHandoverView: AutoHandoverView

    init {
        // The short side is used rather than the width, so the size stays the same in landscape.
        minimumHeight = ScreenUtil.getScreenShortSide(context)
        // Height is the short side scaled by 475/375; for a 1080 px short side that is 1080 * 475
        // / 375 = 1368 px.
        layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (minimumHeight * 475.0f / 375.0f).toInt())
        // Built last, after the frame has its final layout params.
        autoHandoverView = AutoHandoverView(this)
    }

    fun pause() {
        LogUtil.log("BackgroundWallView", "onPause()")
        autoHandoverView.onPause()
    }

    fun resume() {
        LogUtil.log("BackgroundWallView", "onResume()")
        autoHandoverView.onResume()
    }

    override fun updateUser(user: User) {
        LogUtil.log("BackgroundWallView", "updateUser()")
        autoHandoverView.bindUser(user, context)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LogUtil.log("BackgroundWallView", "onDetachedFromWindow()")
        // Runs after super, so the helper is torn down once the view has left the window.
        autoHandoverView.onDestroy()
    }
}
