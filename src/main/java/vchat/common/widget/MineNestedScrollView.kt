/*
 * Nested scroll view that can be locked and that reports scroll positions to a listener. While
 * scrollable is false, intercepting, touch handling and starting nested scrolls all return false,
 * so the view neither scrolls from touch nor accepts nested scrolling from children. Positions are
 * reported from both onOverScrolled and scrollTo, so programmatic scrolls reach the listener as
 * well.
 */
package vchat.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.widget.NestedScrollView

/**
 * 我的页面滚动控件
 */
class MineNestedScrollView : NestedScrollView {

    var onScrollListener: OnScrollListener? = null

    /**
     * Checked on every touch and nested-scroll start, so toggling it takes effect from the next
     * event.
     */
    var scrollable = true

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if (scrollable) {
            super.onInterceptTouchEvent(ev)
        } else {
            false
        }
    }

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
        onScrollListener?.onScroll(scrollX, scrollY)
    }

    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        return if (scrollable) {
            super.onStartNestedScroll(child, target, axes, type)
        } else {
            false
        }
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return if (scrollable) {
            super.onTouchEvent(ev)
        } else {
            false
        }
    }

    override fun scrollTo(x: Int, y: Int) {
        super.scrollTo(x, y)
        onScrollListener?.onScroll(x, y)
    }

    interface OnScrollListener {
        /**
         * 滚动事件回调，参数意义同 onOverScrolled 和 scrollTo
         */
        fun onScroll(scrollX: Int, scrollY: Int)
    }
}
