/*
 * Shows gift announcements over two animated rows. enqueueGift puts a gift in a free row or
 * appends it to a FIFO queue. Each row's onFinish then pulls up to two queued gifts into freed
 * rows. When the queue is empty and neither gift row nor the join row is animating, the container
 * hides itself and calls onAllFinished. Its own visibility changes only through
 * super.setVisibility, because the public override throws.
 */
package vchat.common.widget.room

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.kevin.core.utils.LogUtil

import java.util.LinkedList

import vchat.common.R
import vchat.common.entity.GiftBean
import vchat.common.greendao.user.UserBase

class GiftAnimationView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), AbsRoomAnimationItem.CallBack {

    private class Item(val user: UserBase, val gift: GiftBean)

    interface CallBack {
        fun onAllFinished()
        fun onUserClick(userId: Long)
    }

    var callBack: CallBack? = null
    private var viewCache: HashMap<Int, View?>? = null
    private val pendingItems = LinkedList<Item>()

    /**
     * Positions give each row its own background. The view starts hidden through super, since the
     * override throws.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.gift_animation_view, this)
        (getCachedView(R.id.gift1) as GiftAnimationItem).position = 1
        (getCachedView(R.id.gift2) as GiftAnimationItem).position = 2
        super.setVisibility(View.GONE)
    }

    /**
     * Tries the queue head twice, because two rows may have freed. For example, with three queued
     * and both rows free, the first call shows one and returns 2, and the second shows another and
     * returns 1.
     */
    private fun flushPendingCount(): Int {
        val pendingCount = showNextPending()
        return if (pendingCount > 0) showNextPending() else pendingCount
    }

    /**
     * Checks gift1 before gift2. A busy row is also chosen when isAppend is true and its key
     * matches the item's sender and gift, which restarts that row with a bounce.
     */
    private fun pickAvailableItem(item: Item, isAppend: Boolean): GiftAnimationItem? {
        return if ((getCachedView(R.id.gift1) as GiftAnimationItem).isAnimating().not() ||
                (isAppend && (getCachedView(R.id.gift1) as GiftAnimationItem).getItemKey() ==
                        GiftAnimationItem.computeKey(item.user, item.gift))) {
            (getCachedView(R.id.gift1) as GiftAnimationItem)
        } else if ((getCachedView(R.id.gift2) as GiftAnimationItem).isAnimating().not() ||
                (isAppend && (getCachedView(R.id.gift2) as GiftAnimationItem).getItemKey() ==
                        GiftAnimationItem.computeKey(item.user, item.gift))) {
            (getCachedView(R.id.gift2) as GiftAnimationItem)
        } else {
            null
        }
    }

    private fun isAnimating(): Boolean {
        return (getCachedView(R.id.gift2) as GiftAnimationItem).isAnimating() ||
                (getCachedView(R.id.gift1) as GiftAnimationItem).isAnimating() ||
                (getCachedView(R.id.join) as UserJoinAnimationItem).isAnimating()
    }

    private fun tryShowItem(item: Item, isAppend: Boolean): Boolean {
        val pickedForAppend = pickAvailableItem(item, isAppend)
        if (pickedForAppend != null) {
            super.setVisibility(View.VISIBLE)
            pickedForAppend.show(item.user, item.gift, this)
            // Replaced on every show, so a click reports the sender currently displayed in that
            // row.
            pickedForAppend.setOnClickListener(object : OnClickListener {
                override fun onClick(view: View?) {
                    callBack?.onUserClick(item.user.userId)
                }
            })
            return true
        }
        return false
    }

    private fun showNextPending(): Int {
        val next = pendingItems.getOrNull(0)
        // The head is removed only after it is shown, so a gift that cannot be placed stays first
        // in line.
        if (next != null && tryShowItem(next!!, false)) {
            pendingItems.removeFirst()
        }
        return pendingItems.size
    }

    fun enqueueGift(from: UserBase, info: GiftBean) {
        LogUtil.i("jdoe", "from:${from.userId}  id:${info.id}")
        val next = Item(from, info)
        // If neither row is free, the gift waits at the tail and the queue is flushed.
        if (tryShowItem(next, false).not()) {
            pendingItems.add(next)
            flushPendingCount()
        }
    }

    fun cancelAll() {
        // Cancelled rows skip onFinish, so cancelling does not lead to onAllFinished.
        handler.removeCallbacksAndMessages(null)
        (getCachedView(R.id.gift2) as GiftAnimationItem).cancelAnimation()
        (getCachedView(R.id.gift1) as GiftAnimationItem).cancelAnimation()
        (getCachedView(R.id.join) as UserJoinAnimationItem).cancelAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelAll()
    }

    /**
     * 动画结束回调
     */
    override fun onFinish() {
        // Runs when a row's run ends without a cancel. The container hides only when nothing is
        // queued and nothing is animating.
        if (flushPendingCount() <= 0 && !isAnimating()) {
            super.setVisibility(View.GONE)
            callBack?.onAllFinished()
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Throws after applying the value, so outside code cannot set this view's visibility.
        throw RuntimeException("外面别用这个")
    }

    fun getCachedView(resId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![resId]
        if (view == null) {
            view = findViewById(resId)
            viewCache!![resId] = view
        }
        return view
    }
}
