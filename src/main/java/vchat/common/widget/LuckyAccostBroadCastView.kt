/*
 * Shows a rolling ticker of conversations in a ViewFlipper, one line per DisplayConversation with
 * the user's nickname highlighted. setFirstData loads an initial batch while the flipper is idle.
 * appendConversations adds items and starts flipping once there is more than one line. The
 * flipper's in-animation listener drops the head of data after each flip and stops flipping on
 * reaching the last child, so data shrinks as lines are shown. All lines are built by
 * buildItemView, and the flipper is reached through findCachedView.
 */
package vchat.common.widget

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.RelativeLayout
import android.widget.ViewFlipper
import androidx.appcompat.widget.AppCompatTextView
import vchat.common.R
import vchat.common.im.bean.DisplayConversation

class LuckyAccostBroadCastView(context: Context?, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    var data: MutableList<DisplayConversation> = ArrayList()

    init {
        LayoutInflater.from(context).inflate(R.layout.view_lucky_accost_broadcast, this)

        (findCachedView(R.id.view_flipper) as ViewFlipper).inAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            // Each finished in-animation removes data[0], so data tracks the lines not yet passed;
            // the flipper's child views are not removed here.
            override fun onAnimationEnd(animation: Animation?) {
                if (data.size > 0) {
                    data.removeAt(0)
                }
                if ((findCachedView(R.id.view_flipper) as ViewFlipper).displayedChild == (findCachedView(R.id.view_flipper) as ViewGroup).childCount - 1) {
                    //stop flipping
                    stopRolling()
                }
            }

            override fun onAnimationStart(animation: Animation?) {
            }

        })
    }

    /**
     * Copies the items into data and into the flipper, then clears the caller's list. When the
     * flipper is idle and has at least two children, it moves to the child after the current one
     * and starts flipping. Example: idle on child 0, one new item added, gives two children,
     * displayedChild becomes 1, and flipping starts.
     */
    fun appendConversations(list: MutableList<DisplayConversation>?) {
        var startIndex = (findCachedView(R.id.view_flipper) as ViewFlipper).displayedChild
        list?.run {
            for (item in list) {
                data.add(item)
                val view = buildItemView(item)
                (findCachedView(R.id.view_flipper) as ViewFlipper).addView(view)
            }
            list.clear()

            if (!(findCachedView(R.id.view_flipper) as ViewFlipper).isFlipping &&
                (findCachedView(R.id.view_flipper) as ViewGroup).childCount > 1
            ) {
                (findCachedView(R.id.view_flipper) as ViewFlipper).displayedChild = ++startIndex
                (findCachedView(R.id.view_flipper) as ViewFlipper).startFlipping()
            }
        }
    }

    var rollContent: String = "正在与#%s#牵线"

    fun buildItemView(conversation: DisplayConversation): View {
        val view = LayoutInflater.from(context).inflate(R.layout.view_lucky_accost_broadcast_item, null)
        val mText = view.findViewById<AppCompatTextView>(R.id.roll_text)
        rollContent = "正在与#%s#牵线"
        // Example: nickname "Amy" yields the template's three leading characters, then "#Amy#",
        // then the rest; the span below runs from 3 to 3 + 3 + 2 = 8, coloring "#Amy#" including
        // both '#' marks.
        val text2Show = java.lang.String.format(rollContent, conversation.conversationUser.nickname)
        val builder = SpannableStringBuilder()
        builder.append(text2Show)
        val colorSpan = ForegroundColorSpan(Color.parseColor("#FF4D7C"))
        builder.setSpan(
            colorSpan, 3, conversation.conversationUser.nickname.length + 3 + 2,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        mText.text = builder
        return view
    }

    fun stopRolling() {
        if ((findCachedView(R.id.view_flipper) as ViewFlipper).isFlipping) {
            (findCachedView(R.id.view_flipper) as ViewFlipper).stopFlipping()
        }
    }

    /**
     * Calls made during flipping are ignored. Otherwise data becomes the passed list itself, so
     * later removals in the animation listener also change the caller's list; a null list clears
     * the views but keeps the old data.
     */
    fun setFirstData(conversations: ArrayList<DisplayConversation>?) {
        if ((findCachedView(R.id.view_flipper) as ViewFlipper).isFlipping) {
            return
        }
        if ((findCachedView(R.id.view_flipper) as ViewGroup).childCount > 0) {
            (findCachedView(R.id.view_flipper) as ViewFlipper).removeAllViews()
        }
        if (conversations != null) {
            this.data = conversations
            if ((findCachedView(R.id.view_flipper) as ViewGroup).childCount > 0) {
                (findCachedView(R.id.view_flipper) as ViewFlipper).removeAllViews()
            }
            if (data.isNotEmpty()) {
                for (item in data) {
                    val view = buildItemView(item)
                    (findCachedView(R.id.view_flipper) as ViewFlipper).addView(view)
                }
            }
        }
    }

    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Caches each child lookup by id; a null result is stored and looked up again on the next
     * call.
     */
    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view: View? = viewCache!![id]
        if (view == null) {
            view = findViewById<View>(id)
            viewCache!![id] = view
        }
        return view
    }
}
