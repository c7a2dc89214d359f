/*
 * A horizontal LinearLayout holds one dot view per page. setIndicatorCount rebuilds the dots, and
 * setCurrentIndicator recolours all of them so only the dot at the given position differs. current
 * keeps the last position so that a rebuild can restore it.
 */
package vchat.contacts.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import vchat.common.util.ScreenUtil

/**
 * A row of page dots under a pager (the female task pages); the current page's dot is dark.
 */
class DotIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var current = 0

    init {
        orientation = HORIZONTAL
    }

    fun setIndicatorCount(count: Int) {
        removeAllViews()
        val size = ScreenUtil.dp2px(6f)
        for (i in 0 until count) {
            val dot = View(context)
            val lp = LayoutParams(size, size)
            // Half a dot's size on each side gives a full dot's size between neighbours.
            lp.marginStart = size / 2
            lp.marginEnd = size / 2
            addView(dot, lp)
        }
        // The kept position is clamped into range: current 5 with 3 dots gives 2, and zero dots
        // give 0.
        setCurrentIndicator(current.coerceAtMost(count - 1).coerceAtLeast(0))
    }

    fun setCurrentIndicator(position: Int) {
        current = position
        for (i in 0 until childCount) {
            getChildAt(i).setBackgroundColor(if (i == position) Color.parseColor("#FF7D49FF") else Color.parseColor("#FFD8D8D8"))
        }
    }
}
