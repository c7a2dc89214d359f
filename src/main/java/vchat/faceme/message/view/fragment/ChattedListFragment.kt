/*
 * Shows the current user's chatted items as a paged list with pull-to-refresh and load-more.
 * `onViewCreated` sets up the list and requests page 1. Refresh resets the page to 1 and load-more
 * advances it, and both ask the presenter for that page. The presenter answers through
 * `showChattedList`, which uses the shared `mPage` to decide whether to replace or append rows. It
 * steps `mPage` back when a later page fails, then rebuilds the adapter and the empty-state view
 * from the accumulated rows.
 */
package vchat.faceme.message.view.fragment

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import vchat.common.entity.response.ChattedItem
import vchat.common.manager.UserManager
import vchat.common.mvp.ForegroundFragment
import vchat.faceme.message.R
import vchat.faceme.message.contract.ChattedListContract
import vchat.faceme.message.presenter.ChattedListPresenter
import vchat.faceme.message.view.adapter.ChattedListAdapter

class ChattedListFragment : ForegroundFragment<ChattedListPresenter>(), ChattedListContract.View {

    /**
     * Rows from all loaded pages; a successful page 1 replaces them and later pages append.
     */
    private var allChattedList: MutableList<ChattedItem> = mutableListOf()
    /**
     * 1-based page of the most recent request; `showChattedList` reads it, so it must not change
     * between a request and its answer.
     */
    private var mPage = 1
    private var mPageSize = 20
    var mAdapter: ChattedListAdapter? = null

    /**
     * Read once when the fragment is constructed, so `UserManager` must already hold the user info
     * by then.
     */
    private val userId: Long = UserManager.getInstance().userInfo.userId

    var mIsViewCreated = false

    override fun init(view: View?) {}

    override fun getLayoutId(): Int {
        return R.layout.chatted_list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.mIsViewCreated = true
        val layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.chatted_recycler_view).layoutManager = layoutManager
        mAdapter = ChattedListAdapter()
        requireView().findViewById<RecyclerView>(R.id.chatted_recycler_view).adapter = mAdapter

        requireView().findViewById<SmartRefreshLayout>(R.id.refreshlayoutchatted).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                //加载下一页数据
                mPage += 1
                mPresenter.getChattedList(userId, mPage, mPageSize)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                //重置page
                mPage = 1
                mPresenter.getChattedList(userId, mPage, mPageSize)
            }
        })
        // Initial load; page size stays at 20 for every request.
        mPage = 1
        mPresenter.getChattedList(userId, mPage, mPageSize)
    }

    override fun showChattedList(list: List<ChattedItem>?, success: Boolean, noMoreData: Boolean) {
        // Both finish calls are made because the callback does not know whether a refresh or a
        // load-more triggered it.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshlayoutchatted)
            .finishRefresh()
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshlayoutchatted)
            .finishLoadMore()
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshlayoutchatted)
            .setNoMoreData(noMoreData)

        // Clearing only on a non-null page 1 means a failed refresh keeps the rows already on
        // screen.
        if (mPage == 1 && list != null) {
            allChattedList.clear()
        }
        if (list != null) {
            allChattedList.addAll(list)
        }
        // A failed page (null list) is asked for again on the next load-more.
        if (list == null && mPage > 1) {
            // Example: a load-more for page 3 returns null, so `mPage` goes back to 2 and the next
            // load-more requests 3 again.
            mPage -= 1
        }
        initNoData()
        // The whole accumulated list is handed over each time rather than just the new page.
        mAdapter?.setNewData(allChattedList)
    }

    override fun createPresenter(): ChattedListPresenter {
        return ChattedListPresenter()
    }

    private fun initNoData() {
        // Checks the accumulated rows, not the latest page, so an empty later page still hides the
        // no-data layout.
        if (allChattedList.size > 0) {
            requireView().findViewById<ConstraintLayout>(R.id.chatted_no_data_layout).visibility = View.GONE
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.chatted_no_data_layout).visibility = View.VISIBLE
        }
    }
}
