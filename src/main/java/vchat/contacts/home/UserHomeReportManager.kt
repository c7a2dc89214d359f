/*
 * Sends "700" show events for users whose rows are on screen when the list stops scrolling. The
 * init block registers a scroll listener, and each idle state first runs the optional callback and
 * then reportVisibleItems. That method takes the visible range from the LinearLayoutManager and
 * extends it over partly visible rows whose top lies within offsetPx of the bottom edge. It
 * collects each user's toString according to the adapter class and reports users absent from the
 * previous pass, then makes the new list the previous pass. A user visible in consecutive passes
 * is reported once, but one that scrolls away and back is reported again.
 */
package vchat.contacts.home

import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.kevin.core.utils.LogUtil
import vchat.common.analytics.Analytics
import vchat.common.entity.UserRowData
import vchat.common.greendao.user.User

class UserHomeReportManager(
    private val recyclerView: RecyclerView,
    private val adapter: RecyclerView.Adapter<*>,
    private val userHome: IUserHome
) {
    /**
     * Holds only the previous pass's user strings; matching is by toString, so two users with
     * equal strings count as the same.
     */
    private var reportedItems = ArrayList<String>()
    /**
     * 15dp converted to pixels once at construction.
     */
    private val offsetPx = SizeUtils.dp2px(15f)
    /**
     * Grows across every pass and keeps each id once; only the reference is read-only, since
     * callers can still mutate the list.
     */
    var reportedUserIds = ArrayList<Long>()
        private set
    /**
     * Set through setIdleCallback and run before each idle report.
     */
    var callback: (() -> Unit)? = null
        private set

    init {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Dragging and settling states are ignored, so reports happen only after scrolling
                // stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    callback?.invoke()
                    reportVisibleItems()
                }
            }
        })
    }

    private fun reportShow(position: Int, user: User) {
        LogUtil.featLog("dev_log", "--reportShow--position:${position}, name:${user.nickname}")
        val map = HashMap<String, String>()
        if (!TextUtils.isEmpty(user.label_name)) {
            map["label_name"] = user.label_name
        }
        map["position"] = position.toString()
        map["anchor_id"] = user.userId.toString()
        if (userHome != null) {
            map["channel"] = userHome.getChannelText()
        }
        if (!TextUtils.isEmpty(user.nearbyTag)) {
            map["tag"] = "nearby"
        }
        Analytics.getInstance().trackShow("700", map)
        // The show event above fires on every report, even when the id is already recorded; this
        // list only records which ids were ever shown.
        if (!reportedUserIds.contains(user.userId)) {
            reportedUserIds.add(user.userId)
        }
    }

    private fun collectListItem(
        adapter: UserHomeListAdapter,
        list: ArrayList<String>,
        position: Int
    ) {
        val item = adapter.getItem(position)
        if (item is User) {
            // The string key drives de-duplication against the previous pass in reportedItems.
            val userItemString = item.toString()
            list.add(userItemString)
            if (!reportedItems.contains(userItemString)) {
                reportShow(position, item)
            }
        }
    }

    private fun collectRowItem(adapter: UserHomeAdapter, list: ArrayList<String>, position: Int) {
        val item = adapter.getItem(position)
        if (item is UserRowData) {
            // A row carries up to two users; both are reported with the same adapter position, and
            // a null side is skipped.
            item.leftUser?.let { user ->
                val userItemString = user.toString()
                list.add(userItemString)
                if (!reportedItems.contains(userItemString)) {
                    reportShow(position, user)
                }
            }
            item.rightUser?.let { user ->
                val userItemString = user.toString()
                list.add(userItemString)
                if (!reportedItems.contains(userItemString)) {
                    reportShow(position, user)
                }
            }
        }
    }

    fun reportVisibleItems() {
        // Throws ClassCastException if the layout manager is not a LinearLayoutManager or a
        // subclass of it.
        val manager = recyclerView.layoutManager as LinearLayoutManager

        val firstVisiblePos = manager.findFirstVisibleItemPosition()
        var lastCompletePos = manager.findLastCompletelyVisibleItemPosition()
        val lastVisiblePos = manager.findLastVisibleItemPosition()
        val visibleHeight = recyclerView.height
        LogUtil.d(
            "dev_report_manager",
            "firstVisiblePos:$firstVisiblePos lastVisiblePos:$lastVisiblePos lastCompletePos:$lastCompletePos"
        )

        // partly visible items count as shown while their top lies offsetPx inside the list
        for (position in lastCompletePos + 1..lastVisiblePos) {
            // Example with offsetPx = 45 (15dp at 3x density) and height 1800: a child at top 1700
            // gives 1745 ≤ 1800 and counts, a child at top 1760 gives 1805 and ends the loop. The
            // break stops at the first failing row, so later rows are not checked.
            val child = manager.findViewByPosition(position)
            if (child != null
                && child.top + offsetPx <= visibleHeight
            ) {
                lastCompletePos = position
            } else break
        }

        val newReportedList = ArrayList<String>()

        if (firstVisiblePos <= lastCompletePos) {
            for (position in firstVisiblePos..lastCompletePos) {
                // Matches the exact class, so a subclass of either adapter collects nothing and
                // reports nothing.
                when (adapter::class.java) {
                    UserHomeAdapter::class.java -> {
                        collectRowItem(adapter as UserHomeAdapter, newReportedList, position)
                    }
                    UserHomeListAdapter::class.java -> {
                        collectListItem(adapter as UserHomeListAdapter, newReportedList, position)
                    }
                }
            }
        }
        // The list is replaced rather than merged, so de-duplication looks only one pass back.
        reportedItems.clear()
        reportedItems.addAll(newReportedList)
    }

    /**
     * Replaces any earlier callback; only one is kept.
     */
    fun setIdleCallback(cb: () -> Unit) {
        callback = cb
    }
}
