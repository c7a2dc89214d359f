/*
 * Pages through the friend list for pull-to-refresh and for load-more. Both refreshData and
 * loadMoreData go through requestData, which builds the query, runs it asynchronously and reports
 * back through a success lambda or a failed lambda. failed receives true when the server returned
 * an empty page and false when the request errored. mCurrentPage is the paging state shared by all
 * calls: a refresh resets it to 1, and it advances only after a non-empty page.
 */
package vchat.faceme.message.presenter

import com.blankj.utilcode.util.ToastUtils
import com.kevin.core.http.net.RestClient
import vchat.common.mvp.IExec
import vchat.common.mvp.LocaleException
import vchat.common.mvp.execAsync
import vchat.common.widget.CommonToast
import vchat.faceme.message.R
import vchat.faceme.message.contract.FriendsListContract
import vchat.faceme.message.model.ConversationFriendBean
import vchat.faceme.message.model.UserFriendListResponse

class FriendsListPresenter : FriendsListContract.Presenter() {

    companion object {
        private const val TAG = "FriendsListPresenter"
        /**
         * Sent as the "limit" parameter, so each request asks for at most 10 friends.
         */
        private const val REQUEST_LIMIT_COUNT = 10
    }

    /** 加载更多用户数据  */
    override fun loadMoreData() {
        // isManual keeps its default of false here, but loadMore alone is enough to send type 1.
        requestData(loadMore = true, success = { list ->
            mView?.showMoreUserData(list)
            mView?.hideEmptyView()
            mView?.finishLoadMore(true, false)
        }, failed = { isHasNoMoreData ->
            mView?.finishLoadMore(false, isHasNoMoreData)
            if (isHasNoMoreData) {
                // This toast appears only for an empty page; a failed load-more request only
                // finishes the load-more state.
                CommonToast.showRes(R.string.text_no_more_data)
            }
        })
    }

    /** 下拉刷新数据  */
    override fun refreshData(autoRefresh: Boolean, changeTab: Boolean) {
        // autoRefresh is passed positionally as isManual, so a refresh sends type 1 when
        // autoRefresh is true and type 2 otherwise.
        requestData(autoRefresh, success = { list ->
            mView?.showNormalView(list)
            mView?.finishRefresh()
            mView?.hideEmptyView()
            mView?.enableLoadMore()
        }, failed = { isEmpty ->
            // 当切换tab时请求失败或返回数据为空, 则显示空数据界面
            if (changeTab) {
                // Replaces the shown list with an empty one, so the previous tab's friends are not
                // left on screen.
                mView?.showNormalView(ArrayList())
                mView?.showEmptyView()
            }
            mView?.finishRefresh()
            // 请求为非空数据时, 才进行提示
            if (!isEmpty) {
                // isEmpty is false only when onGetValueError ran, so an empty result shows no
                // failure toast.
                ToastUtils.showShort(R.string.common_text_loading_failed)
            }
        })
    }

    /**
     * Holds the next page to request. For example, a refresh asks for page 1 and moves this to 2,
     * and a load-more asks for page 2 and moves it to 3. If page 3 comes back empty, the value
     * stays 3 and the next load-more asks for page 3 again.
     */
    private var mCurrentPage = 1

    private fun requestData(isManual: Boolean = false, loadMore: Boolean = false,
                            success: (List<ConversationFriendBean>) -> Unit,
                            failed: (Boolean) -> Unit) {
        val param = HashMap<String, Any?>()
        // Any call that is not a load-more starts paging over from the first page.
        mCurrentPage = if (loadMore) mCurrentPage else 1
        param["page"] = mCurrentPage
        param["limit"] = REQUEST_LIMIT_COUNT
        param["type"] = if (isManual || loadMore) 1 else 2
        // The channel is read from the view when the request is built, so the view must be
        // attached at this point.
        param["channel"] = mView.getCurrentChannel()
        execAsync(object : IExec<List<ConversationFriendBean>> {
            override fun fetchValueSync(): List<ConversationFriendBean> {
                val mResponse = RestClient.builder().url("/user/userApi/GetFriendList")
                        .setParams(param)
                        .toSyncClient(UserFriendListResponse::class.java).request() as UserFriendListResponse
                return mResponse.list
            }

            // An empty list is routed to failed(true) even for a refresh, which is why refreshData
            // treats an empty result apart from an error.
            override fun onGetValueSuccessful(friends: List<ConversationFriendBean>) {
                if (friends.isNotEmpty()) {
                    // 有返回数据时, 页号变量自增
                    ++mCurrentPage
                    success.invoke(friends)
                } else {
                    // 响应数据为空时, 则通知界面, 数据已全部加载, 不能再上拉加载了
                    failed.invoke(true)
                }
            }

            override fun onGetValueError(error: LocaleException) {
                // Passing false tells the callers that this was a request error, not the end of
                // the data.
                failed.invoke(false)
            }
        })
    }
}
