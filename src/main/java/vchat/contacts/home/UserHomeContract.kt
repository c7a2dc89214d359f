/*
 * Defines the two sides of the user home screen's MVP contract: IPresenter, a ForegroundPresenter
 * bound to IView, loads users, banners, filters and gift broadcasts and handles messages to female
 * users, while IView, a ForegroundView, receives the results and owns the loading, empty and list
 * states and pagination feedback. Default arguments on the presenter calls mean a bare call
 * requests banners with an empty exposure list.
 */
package vchat.contacts.home

import vchat.common.entity.FilterData
import vchat.common.entity.KBanner
import vchat.common.entity.response.GiftBroadCast
import vchat.common.entity.response.SendChatMsgResponse
import vchat.common.greendao.user.User
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

interface UserHomeContract {

    interface IView : ForegroundView {
        fun showUsers(
            users: List<User>,
            fromCache: Boolean,
            banners: List<KBanner>?
        )

        fun onChatMsgSent(
            sendChatMsgResponse: SendChatMsgResponse,
            user: User,
            position: Int
        )

        fun showLoadingView()
        fun showNoDataView()
        fun showListView()
        fun showMoreUserData(userHomeModelList: List<User>)
        /**
         * noMoreData defaults to false, so a plain call reports only success or failure.
         */
        fun finishLoadMore(success: Boolean, noMoreData: Boolean = false)
        fun finishRefresh()
        fun enableRetry()

        fun showFilters(filters: ArrayList<FilterData>)

        fun setFreeChanceShown(shown: Boolean)
        fun enableLoadMore()

        fun showGiftBroadcasts(
            filters: ArrayList<GiftBroadCast>?,
            tips: String,
            privateLetterTips: String
        )

        fun updateItem(position: Int)

        fun getCurrentChannel(): Int

        /** count: how many users the last load brought, shown for a moment over the list. */
        fun showDataCountAnim(count: Int)
    }

    abstract class IPresenter : ForegroundPresenter<IView>() {
        abstract fun loadGiftBroadcasts()
        /**
         * needBanner defaults to true, so start() with no argument also requests banners.
         */
        abstract fun start(needBanner: Boolean = true)
        /**
         * With default arguments this is a non-refresh load with an empty exposure list that also
         * fetches the banners.
         */
        abstract fun refreshData(
            isRefresh: Boolean = false,
            exposureIds: List<Long>? = ArrayList(),
            needBanner: Boolean = true
        )

        abstract fun hasFilterSelected(): Boolean
        /**
         * Defaults match refreshData: an empty exposure list, with banners requested.
         */
        abstract fun loadMoreData(
            exposureIds: List<Long>? = ArrayList(),
            needBanner: Boolean = true
        )

        abstract fun checkRewardAd()
        abstract fun loadFilters()

        abstract fun sendMessageToFemale(user: User, position: Int)
    }
}
