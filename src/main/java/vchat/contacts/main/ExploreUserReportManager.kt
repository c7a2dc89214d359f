/*
 * Sends a show analytics event for each user row that newly comes into view in a RecyclerView
 * list. A scroll listener added at construction runs reportVisibleUsers each time scrolling stops.
 * That pass works out which rows count as visible, reports ids missing from the previous pass, and
 * then replaces reportedIds with the current ids. A user scrolled out and back in is therefore
 * reported again.
 */
package vchat.contacts.main

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.kevin.core.utils.LogUtil
import vchat.common.analytics.Analytics
import vchat.common.entity.OnlineUser

class ExploreUserReportManager(
    private val recyclerView: RecyclerView,
    private val adapter: BaseQuickAdapter<OnlineUser, BaseViewHolder>
) {

    /**
     * Holds only the ids from the last pass; it is cleared and refilled each time.
     */
    private val reportedIds = ArrayList<String>()//上次检查时可见的用户ID
    /**
     * Converted by screen density, for example 45 px at density 3.
     */
    private val offsetPx = SizeUtils.dp2px(15f) //偏移15dp
    /**
     * Every user id reported so far, stored once each and kept across passes.
     */
    private val reportedUserIds = ArrayList<Long>()

    init {
        // 添加滑动监听器，只处理滑动状态改变事件
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // 只在滑动停止时处理曝光上报
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportVisibleUsers()
                }
            }
        })
    }

    /**
     * 上报用户曝光事件
     * @param position 用户在列表中的位置
     * @param user 要上报的用户信息
     */
    private fun trackUserShow(position: Int, user: OnlineUser) {
        // 记录调试日志
        LogUtil.i("taylor_user_report", "name:" + user.showNickname)

        // 准备事件属性
        val attributes = hashMapOf(
            "list_index" to position.toString(),
            "user_id" to user.userId.toString()
        )

        // 上报事件
        Analytics.getInstance().trackShow("userlist_single_show", attributes)
        //记录已曝光过的用户ID
        if(!reportedUserIds.contains(user.userId)){
            reportedUserIds.add(user.userId)
        }

    }


    /**
     * 上报当前可见的用户信息
     * 查找所有完全可见的用户项，并上报其中新出现的用户
     */
    fun reportVisibleUsers() {
        // 获取布局管理器和可见范围
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        var lastCompletelyVisible = layoutManager.findLastCompletelyVisibleItemPosition()
        val lastVisible = layoutManager.findLastVisibleItemPosition()

        // 获取容器高度
        val containerHeight = recyclerView.height

        // 查找真正完全可见的底部项
        for (i in lastCompletelyVisible + 1..lastVisible) {
            val view = layoutManager.findViewByPosition(i) ?: break
            if (view.top + offsetPx > containerHeight) {
                break
            }
            lastCompletelyVisible = i
        }

        // 收集当前可见的用户ID
        val currentVisibleIds = ArrayList<String>()

        // 处理每个可见项
        for (i in firstVisible..lastCompletelyVisible) {
            // Positions with no item are skipped and not recorded as visible.
            val user = adapter.getItem(i) ?: continue
            val id = user.userId.toString()
            currentVisibleIds.add(id)

            // 只上报这次不可见到可见的user
            if (!reportedIds.contains(id)) {
                trackUserShow(i, user)
            }
        }

        // 更新上次可见的ID列表
        reportedIds.clear()
        reportedIds.addAll(currentVisibleIds)
    }


}
