package vchat.account.login.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/**
 * The tip over the mine tab that points at the say-hi settings row while the user has fewer than
 * five voice greetings; it follows the row as the tab scrolls, and a tap opens the row.
 */
class SayHiGuideView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs), MineScrollView.OnScrollListener {

    private var sayHiItem: View? = null

    fun bindSayHiItem(item: View?) {
        sayHiItem = item
        visibility = if (item == null) GONE else VISIBLE
        setOnClickListener { sayHiItem?.performClick() }
        post { follow() }
    }

    override fun onScrolled(scrollY: Int) {
        follow()
    }

    /** Puts the tip just below the row, in this view's parent's coordinates. */
    private fun follow() {
        val item = sayHiItem ?: return
        val parentView = parent as? View ?: return
        val itemPos = IntArray(2)
        val parentPos = IntArray(2)
        item.getLocationInWindow(itemPos)
        parentView.getLocationInWindow(parentPos)
        translationY = (itemPos[1] - parentPos[1] + item.height - top).toFloat()
    }
}
