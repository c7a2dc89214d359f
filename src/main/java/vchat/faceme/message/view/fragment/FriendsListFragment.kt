/*
 * Shows a friends list filtered by a selected channel, with horizontal channel tabs above a
 * vertical list inside a pull-to-refresh layout. `init` chooses the starting channel from the
 * configured tabs, and the presenter reads it back through `getCurrentChannel`. Tab clicks,
 * pull-to-refresh and load-more each call the presenter. The presenter answers through the view
 * methods that replace or append rows, toggle the empty layout and end the refresh or load-more
 * animation.
 */
package vchat.faceme.message.view.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import vchat.common.manager.ConfigManager
import vchat.common.mvp.ForegroundFragment
import vchat.faceme.message.R
import vchat.faceme.message.contract.FriendsListContract
import vchat.faceme.message.model.ConversationFriendBean
import vchat.faceme.message.presenter.FriendsListPresenter
import vchat.faceme.message.view.adapter.FriendsListAdapter
import vchat.faceme.message.view.adapter.FriendsTabAdapter

class FriendsListFragment : ForegroundFragment<FriendsListPresenter>(), FriendsListContract.View, FriendsTabAdapter.ItemClick,
        OnRefreshLoadMoreListener {
    private var mAdapter: FriendsListAdapter? = null
    private var mTabAdapter: FriendsTabAdapter? = null
    /**
     * Fallback channel when no tabs are configured. Otherwise it is replaced in `init` and on
     * every tab click.
     */
    private var mCurrentChannel = 1

    override fun createPresenter(): FriendsListPresenter {
        return FriendsListPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_friends
    }

    override fun init(view: View?) {
        val list = ConfigManager.getInstance().configInfo.conversationFriendsTabs
        if (list != null && list.isNotEmpty()) {
            // Marking the first tab checked keeps the highlighted tab in step with
            // `mCurrentChannel`.
            list[0].isChecked = true
            mCurrentChannel = list[0].channel
        } else {
            mCurrentChannel = 1
        }
        // Reads the config list again, which is the same one whose first tab was just marked. A
        // null or empty list is passed through as is.
        mTabAdapter = FriendsTabAdapter(activity, ConfigManager.getInstance().configInfo.conversationFriendsTabs)
        mTabAdapter?.setOnItemClick(this)
        mAdapter = FriendsListAdapter()
    }

    override fun getCurrentChannel(): Int {
        return mCurrentChannel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL

        requireView().findViewById<RecyclerView>(R.id.friends_tab_view).layoutManager = linearLayoutManager
        // The decoration is added before the adapter is set, so the first layout already has the
        // spacing.
        addItemDecoration()
        requireView().findViewById<RecyclerView>(R.id.friends_tab_view)?.adapter = mTabAdapter;

        requireView().findViewById<RecyclerView>(R.id.friends_content_view)?.adapter = mAdapter


        val contentLayoutManager = LinearLayoutManager(activity)
        contentLayoutManager.orientation = LinearLayoutManager.VERTICAL
        requireView().findViewById<RecyclerView>(R.id.friends_content_view)?.layoutManager = contentLayoutManager

        requireView().findViewById<SmartRefreshLayout>(R.id.friends_refresh_view)?.setOnRefreshLoadMoreListener(this)

        requireView().findViewById<AppCompatTextView>(R.id.goto_chat).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val fragment = parentFragment
                // Only acts when nested in `NewConversationFragment`; it switches that parent to
                // tab 0. Under any other parent the click does nothing.
                if (fragment is NewConversationFragment) {
                    fragment.selectTab(0)
                }
            }
        })

        // First load passes (true, false). Tab switches pass (false, true) and pull-to-refresh
        // passes (false, false), so the presenter can tell the three cases apart.
        mPresenter?.refreshData(true, false)
    }

    override fun showNormalView(friendList: List<ConversationFriendBean>) {
        // Replaces all rows. `showMoreUserData` below appends instead, for paging.
        mAdapter?.setNewData(friendList)
    }

    override fun showMoreUserData(friendList: List<ConversationFriendBean>) {
        mAdapter?.addData(friendList)
    }

    override fun enableLoadMore() {
        // Clears a previous no-more-data state so the load-more gesture fires again.
        requireView().findViewById<SmartRefreshLayout>(R.id.friends_refresh_view)?.setNoMoreData(false)
    }


    override fun showEmptyView() {
        // The empty layout and the refresh layout are always toggled opposite to each other here
        // and in `hideEmptyView`.
        requireView().findViewById<ConstraintLayout>(R.id.no_data_layout)?.visibility = View.VISIBLE
        requireView().findViewById<SmartRefreshLayout>(R.id.friends_refresh_view).visibility = View.GONE
    }

    override fun hideEmptyView() {
        requireView().findViewById<ConstraintLayout>(R.id.no_data_layout)?.visibility = View.GONE
        requireView().findViewById<SmartRefreshLayout>(R.id.friends_refresh_view).visibility = View.VISIBLE
    }

    /**
     * noMoreData is forwarded only on the failure branch, together with a zero delay. The success
     * branch calls finishLoadMore with no arguments.
     */
    override fun finishLoadMore(success: Boolean, noMoreData: Boolean) {
        if (success) {
            requireView().findViewById<SmartRefreshLayout>(R.id.friends_refresh_view)?.finishLoadMore()
        } else {
            requireView().findViewById<SmartRefreshLayout>(R.id.friends_refresh_view)?.finishLoadMore(0, success, noMoreData)
        }
    }

    override fun finishRefresh() {
        requireView().findViewById<SmartRefreshLayout>(R.id.friends_refresh_view)?.finishRefresh()
    }

    override fun onItemClick(channel: Int) {
        // The channel is updated before refreshing because the presenter reads it through
        // `getCurrentChannel`.
        mCurrentChannel = channel
        mPresenter?.refreshData(false, true)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mPresenter?.loadMoreData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPresenter?.refreshData(false, false)
    }

    private fun addItemDecoration() {
        // Converted to pixels once and captured by the decoration. Every tab, including the last,
        // gets this right-hand gap.
        val width = SizeUtils.dp2px(29f)
        requireView().findViewById<RecyclerView>(R.id.friends_tab_view).addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.right = width
            }
        })
    }


}
