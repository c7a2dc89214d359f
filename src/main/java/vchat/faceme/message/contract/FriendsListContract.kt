/*
 * Declares the conversation friend list contract: the presenter refreshes or pages friend data,
 * and the view shows a full or appended list, an empty state, and refresh or load-more completion.
 */
package vchat.faceme.message.contract

import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView
import vchat.faceme.message.model.ConversationFriendBean

/**
 * Describe: 会话页面
 */
interface FriendsListContract {

    interface View : ForegroundView {
        fun getCurrentChannel(): Int
        fun finishRefresh()
        /**
         * noMoreData is false when the caller leaves it out.
         */
        fun finishLoadMore(success: Boolean, noMoreData: Boolean = false)
        fun enableLoadMore()
        fun showEmptyView()
        fun hideEmptyView()
        fun showNormalView(friendList: List<ConversationFriendBean>)
        fun showMoreUserData(friendList: List<ConversationFriendBean>)
    }

    abstract class Presenter : ForegroundPresenter<View>() {
        /**
         * Both flags default to false, so a plain refreshData() call passes neither.
         */
        abstract fun refreshData(autoRefresh: Boolean = false, changeTab: Boolean = false)
        abstract fun loadMoreData()
    }
}
