/*
 * Shows a paged, pull-to-refresh list of active users and keeps it current with online-status
 * events. The presenter's loadUsers requests answer through the HomeContract.View callbacks.
 * onOnlineUsersLoaded replaces or extends the list depending on page, and onError rolls page back.
 * OnlineUserStatusEvent posts, delivered on the main thread, push a newly online user to the front
 * of that same list. Each change goes through onlineUsers, after which initNoData toggles the
 * empty view and the adapter is handed the list. The EventBus registration made in onViewCreated
 * is released in onDestroy, along with the voice player.
 */
package vchat.contacts.main

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.kevin.core.utils.LogUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.fragment_online_user.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import vchat.common.call.CallPresenter
import vchat.common.entity.OnlineUser
import vchat.common.entity.response.GiftBroadCast
import vchat.common.entity.response.MasterActiveData
import vchat.common.entity.response.McnEnterActiveResponse
import vchat.common.event.OnlineUserStatusEvent
import vchat.common.im.bean.DisplayMessage
import vchat.common.mvp.ForegroundFragment
import vchat.common.util.PublicUtils
import vchat.common.util.VoicePlayerUtil
import vchat.contacts.R
import vchat.contacts.adapter.HomeListAdapter
import vchat.contacts.home.female.FemaleTaskData

class ActiveUserFragment : ForegroundFragment<HomePresenter>(), HomeContract.View {

    /**
     * Stays null until onViewCreated, so the safe calls on it do nothing before the view exists.
     */
    private var homeAdapter: HomeListAdapter? = null
    /**
     * The single list behind the adapter: users from status events go in at index 0, and loaded
     * pages are appended in order.
     */
    private val onlineUsers: MutableList<OnlineUser> = ArrayList()
    /**
     * One-based number of the page last requested; refresh resets it, load-more raises it and a
     * failure lowers it.
     */
    private var page = 1

    override fun getLayoutId(): Int {
        return R.layout.fragment_online_user
    }

    override fun init(view: View?) {
    }

    override fun createPresenter(): HomePresenter {
        return HomePresenter()
    }

    override fun onCreateExtendPresenters() {
        super.onCreateExtendPresenters()
        // This instance is later looked up by class in onViewCreated and passed to
        // HomeListAdapter.
        registerExtendPresenter(CallPresenter())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStatusUpdated(status: Int) {
    }


    override fun onMcnActive(mcnActive: McnEnterActiveResponse) {
    }

    override fun onTimeUpdated(time: String) {
    }

    override fun onMessagesCleared() {
    }

    override fun onListRefreshed() {
    }

    override fun onMessagesReceived(messages: ArrayList<DisplayMessage>) {
    }

    override fun onMasterActive(data: MasterActiveData) {
    }

    override fun showGiftRoll(list: java.util.ArrayList<GiftBroadCast>?, rollContent: String, ontvContent: String) {
    }

    override fun onFemaleTask(data: FemaleTaskData?) {
    }

    override fun onCountUpdated(online: Int) {
    }

    override fun onTaskUpdated() {
    }

    override fun onError() {
        // Undoes the increment from onLoadMore so the next load-more asks for the same page again;
        // for example, a failed page 3 sets page to 2, and the next load-more requests 3 again.
        // Page 1 is never lowered.
        if (page > 1) page--
        refreshlayoutonline.finishLoadMore()
        refreshlayoutonline.finishRefresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        VoicePlayerUtil.getInstance().release()
        onlineUsers.clear()
    }

    private fun initNoData() {
        val tvNoData = no_data
        // The empty view is shown only when the list has no rows.
        if (onlineUsers.size > 0) tvNoData?.setVisibility(View.GONE) else tvNoData?.setVisibility(View.VISIBLE)
    }

    private fun addOnlineUser(onlineUser: OnlineUser) {
        if (!PublicUtils.isSilent(context)) {
            VoicePlayerUtil.getInstance().preloadSound(context, R.raw.voice_online)
        }
        // A user already listed is removed first and re-added at the top, so one id never appears
        // twice.
        if (onlineUsers.contains(onlineUser)) {
            removeOnlineUser(onlineUser)
        }
        onlineUsers.add(0, onlineUser)
    }

    private fun removeOnlineUser(onlineUser: OnlineUser) {
        val size = onlineUsers.size
        // Removes only the first entry with the same userId, and break stops the loop before the
        // shifted indexes matter.
        for (i in 0 until size) {
            val user = onlineUsers[i]
            if (onlineUser.userId == user.userId) {
                onlineUsers.removeAt(i)
                break
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: OnlineUserStatusEvent) {
        // Events with type 1 are dropped, and of the rest only status 1 changes the list.
        if (event.type == 1) return
        val onlineUser = event.user
        if (event.status == 1) {
            onlineUser.setOnline(true)
            addOnlineUser(onlineUser)
            initNoData()
            homeAdapter?.setNewData(onlineUsers)
        }
    }

    override fun onOnlineUsersLoaded(
        users: List<OnlineUser>?,
        remainAccostTimes: Int,
        remainColdTime: Long
    ) {
        refreshlayoutonline.finishRefresh()
        refreshlayoutonline.finishLoadMore()
        // A null or empty result calls setEnableLoadMore(false). onRefresh calls setEnableLoadMore(true) again.
        if (users.isNullOrEmpty()) refreshlayoutonline.setEnableLoadMore(false)
        // Page 1 (first load or refresh) replaces the rows, and later pages append; for example,
        // 20 rows plus a page-2 result of 20 gives 40.
        if (page == 1) onlineUsers.clear()
        users?.let { onlineUsers.addAll(it) }
        initNoData()
        homeAdapter?.setNewData(onlineUsers)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Guarded because EventBus throws when the same subscriber registers twice, which could
        // happen if the view is recreated while the fragment lives.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recycler_view?.layoutManager = layoutManager
        homeAdapter =
            HomeListAdapter(getExtendPresenter(CallPresenter::class.java))
        recycler_view?.adapter = homeAdapter
        refreshlayoutonline.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                LogUtil.d("jordan", "")
                page = 1
                refreshlayoutonline.setEnableLoadMore(true)
                mPresenter.loadUsers(
                    page,
                    "active",
                    true,
                    0
                )
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Raised before the request is made; onError lowers it again if the request fails.
                page++
                mPresenter.loadUsers(
                    page,
                    "active",
                    false,
                    0
                )
            }
        })
        // First load when the view is created, using page as it stands, which is 1 for a new
        // fragment.
        mPresenter.loadUsers(
            page,
            "active",
            false,
            0
        )
    }
}
