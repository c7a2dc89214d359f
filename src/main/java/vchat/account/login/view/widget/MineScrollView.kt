/*
 * Hands each scroll position of this NestedScrollView to at most one listener; setting a listener
 * replaces the previous one, and setting null stops the calls.
 */
package vchat.account.login.view.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/** The mine tab's scroll view (fragment_mine_new); one listener hears each scroll. */
class MineScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    NestedScrollView(context, attrs) {

    interface OnScrollListener {
        fun onScrolled(scrollY: Int)
    }

    private var scrollListener: OnScrollListener? = null

    fun setOnScrollListener(listener: OnScrollListener?) {
        scrollListener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // The superclass handles the change first, then the listener gets t, the new vertical
        // scroll offset in pixels.
        scrollListener?.onScrolled(t)
    }
}
