/*
 * Shows a paged list of paid users for the female home tab and keeps the fragment's own copy in
 * onlineUsers. The presenter fills that list through onOnlineUsersLoaded, and EventBus
 * online-status events reorder it; after each change the adapter is given the whole list again.
 * Pull-to-refresh sets page back to 0 and reloads users, the female task and the gift broadcast.
 * Load-more increments page, and onError rolls it back. The accost count and cooldown arrive with
 * user loads or events and drive a presenter countdown whose finish calls refreshData. The top
 * images are wired from config to a web page, a match screen or router targets.
 */
package vchat.contacts.home.female

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SizeUtils
import com.kevin.core.imageloader.FaceImageView
import com.kevin.core.utils.LogUtil
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.fragment_online_paid_user.*
import org.apache.commons.lang3.math.NumberUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import vchat.common.analytics.Analytics
import vchat.common.call.CallManager
import vchat.common.call.CallPresenter
import vchat.common.entity.OnlineUser
import vchat.common.entity.response.GiftBroadCast
import vchat.common.entity.response.MasterActiveData
import vchat.common.entity.response.McnEnterActiveResponse
import vchat.common.event.GiftBroadCastEvent
import vchat.common.event.ImFemaleTaskCompleteEvent
import vchat.common.event.MainTabClickEvent
import vchat.common.event.MainTabDoubleClickEvent
import vchat.common.event.MsnAccostTimesEvent
import vchat.common.event.OnlineUserStatusEvent
import vchat.common.greendao.im.MsnAccostTimesBean
import vchat.common.im.bean.DisplayMessage
import vchat.common.lanunchstarter.TaskDispatcher
import vchat.common.manager.ConfigManager
import vchat.common.manager.SchemeManager
import vchat.common.manager.UserManager
import vchat.common.mvp.ForegroundFragment
import vchat.common.util.PublicUtils
import vchat.common.util.VoicePlayerUtil
import vchat.common.web.view.WebActivity
import vchat.common.widget.CommonToast
import vchat.common.widget.dialog.DialogBtnListener
import vchat.common.widget.dialog.FemaleAdvancedTaskCompletedDialog
import vchat.common.widget.dialog.FemalePrimaryTaskCompletedDialog
import vchat.common.widget.dialog.TipsDialog
import vchat.contacts.R
import vchat.contacts.main.ExploreUserReportManager
import vchat.contacts.main.HomeContract
import vchat.contacts.main.HomePresenter
import vchat.contacts.match.master.MasterMatchActivity

class PaidUserFragment : ForegroundFragment<HomePresenter>(), HomeContract.View {
    /**
     * Created in onViewCreated and always handed the entire onlineUsers list through setNewData
     * rather than being given single-row inserts.
     */
    private var adapter: PaidUserListAdapter? = null
    /**
     * Zero-based index of the last requested page; 0 makes onOnlineUsersLoaded replace the list
     * instead of appending to it.
     */
    private var page = 0
    /**
     * Converted from 7dp to pixels once, when the fragment is constructed, and used as the bottom
     * offset under every row.
     */
    private val itemSpacing = SizeUtils.dp2px(7f)
    /**
     * Owned by this fragment; users coming online are inserted at index 0, and users going offline
     * are moved to the end.
     */
    private val onlineUsers: MutableList<OnlineUser> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.fragment_online_paid_user
    }

    private fun initNoData() {
        // The ?. calls skip the update when the layout view is absent, for example after the view
        // is destroyed.
        if (onlineUsers.size > 0) {
            no_data?.visibility = View.GONE
        } else {
            no_data?.visibility = View.VISIBLE
        }
    }

    private var reportManager: ExploreUserReportManager? = null
    private fun buildTopEntrances() {
        // The four image views are matched by position to the config entries.
        val container = listOf<FaceImageView>(top_image_1, top_image_2, top_image_3, top_image_4)
        val topEntrances = ConfigManager.getInstance().configInfo.homeTopFemale

        // Entrances are wired only when config supplies exactly four; with three entries, for
        // example, no image is set and no click listener is added.
        if (topEntrances == null || topEntrances.size != container.size) {
            return
        }
        var index = 0
        for (entrance in topEntrances) {
            container[index++].run {
                this.setImageUrl(entrance.icon)
                this.setOnClickListener { v: View ->
                    if (SchemeManager.getInstance().isHttpUrl(entrance.target_url)) {
                        WebActivity.startWithUrl(this@PaidUserFragment.context, entrance.target_url)
                    } else if (entrance.target_url.contains("/female/match")) {
                        onCallTypeClicked(entrance.target_url, v)
                    } else if (SchemeManager.getInstance().containsAppScheme(entrance.target_url)) {
                        val uri = Uri.parse(entrance.target_url)
                        val path = uri.path
                        ARouter.getInstance().build(path).navigation(this@PaidUserFragment.context)
                    }
                }
            }
        }
    }


    private fun onCallTypeClicked(url: String, view: View) {
        if (CallManager.getInstance().isBusy) {
            CommonToast.showToast("您已在通话中~")
            return
        }
        val index = url.indexOf("call_type=")
        if (index == -1) {
            return
        }
        // Only the single character after "call_type=" is read, so "...call_type=2" gives "2"; a
        // non-digit character falls back to 1 through NumberUtils.
        val callTypeStr = url.subSequence(index + "call_type=".length, index + "call_type=".length + 1).toString()
        var callType = NumberUtils.toInt(callTypeStr, 1)
        if (context != null) {
            val intent = Intent(activity, MasterMatchActivity::class.java)
            // Only a call type of 2 asks MasterMatchActivity for voice matching; every other value
            // opens video matching.
            intent.putExtra("is_voice", callType == 2)
            startActivity(intent)
            //用户点击埋点
            Analytics.getInstance().trackEvent(if (callType == 1) "videomatch_home_click" else "voicematch_home_click")
        }
    }


    private fun refreshData() {
        LogUtil.d("morgan", "")
        // Records whether the user had paged beyond the first page before the reset, and passes it
        // as 1 or 0. Load-more is re-enabled because an empty page turns it off.
        val scroll = page > 0
        page = 0
        refreshlayout.setEnableLoadMore(true)
        mPresenter.loadUsers(page, "paid", true, if (scroll) 1 else 0)
        mPresenter.loadFemaleTask()
    }

    private fun updateUserInList(user: OnlineUser) {
        // Users not already in the list are ignored. contains relies on OnlineUser equality, while
        // removeUser matches by userId.
        if (onlineUsers.contains(user)) {
            removeUser(user)
            onlineUsers.add(user)
        }
    }

    private fun addOnlineUser(user: OnlineUser) {
        // The online sound is preloaded only when the device is not silent. An existing entry is
        // removed first, so a returning user appears once, at the top.
        if (!PublicUtils.isSilent(context)) {
            VoicePlayerUtil.getInstance().preloadSound(context, R.raw.voice_online)
        }
        if (onlineUsers.contains(user)) {
            removeUser(user)
        }
        //直接添加到列表中
        onlineUsers.add(0, user)
    }

    private fun removeUser(user: OnlineUser) {
        val count = onlineUsers.size
        for (i in 0 until count) {
            // Removes only the first entry with the same userId; the break also stops the loop
            // from indexing past the shortened list.
            if (user.userId == onlineUsers[i].userId) {
                onlineUsers.removeAt(i)
                break
            }
        }
    }


    private fun updateAccostTimes(bean: MsnAccostTimesBean) {
        accost_times?.visibility = View.VISIBLE
        // Both values are epoch seconds. With a cold time of 560 and a current time of 500, sec is
        // 60, so the countdown starts and onTimeUpdated then fills bottom_text; otherwise a fixed
        // label is shown.
        val sec = bean.remain_cold_time - System.currentTimeMillis() / 1000
        remaining_times?.text = bean.remain_accost_times.toString()
        if (sec > 0) {
            mPresenter.startCountDown(bean.remain_cold_time)
        } else {
            bottom_text?.text = "可搭讪次数"
        }
    }

    fun onPageSelected(position: Int) {
    }

    fun resetState() {}

    override fun init(view: View?) {}

    override fun showAccostLimitDialog() {
        val builder = TipsDialog.builder()
        builder.setTitle("温馨提示")
        builder.setContent("您今天的常用语次数已全部用完，再去添加几条吧")
        builder.setConfirmText("马上去添加")
        builder.setBtnListener(object : DialogBtnListener<TipsDialog> {
            override fun onClick(dialog: TipsDialog, view: View?): Boolean {
                // Navigation uses the application context from TaskDispatcher rather than the
                // fragment's context.
                ARouter.getInstance().build("/account/write_say_hi").navigation(TaskDispatcher.getAppContext())
                return false
            }
        })
        builder.setCancelable(true)
        builder.setCloseVisibility(View.GONE)
        builder.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.common_round_btn_shape_bg, null))
        builder.build(context).show()
    }

    override fun createPresenter(): HomePresenter {
        return HomePresenter()
    }

    override fun onCreateExtendPresenters() {
        super.onCreateExtendPresenters()
        // CallPresenter runs alongside the main HomePresenter returned by createPresenter.
        registerExtendPresenter(CallPresenter())
    }


    override fun onMessagesReceived(messages: ArrayList<DisplayMessage>) {}
    override fun onMasterActive(data: MasterActiveData) {}
    fun onIdleUpdate() {}
    override fun onMcnActive(mcnActive: McnEnterActiveResponse) {}
    override fun onDestroy() {
        super.onDestroy()
        // Releases the shared VoicePlayerUtil singleton that addOnlineUser preloads sounds into.
        VoicePlayerUtil.getInstance().release()
        onlineUsers.clear()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: OnlineUserStatusEvent) {
        // Events of type 2 are dropped entirely. A status of 1 means online, and any other status
        // is treated as offline.
        if (event.type == 2) {
            return
        }
        val user = event.user
        if (event.status == 1) {
            // 上线
            user.setOnline(true)
            addOnlineUser(user)
            // The empty state is rechecked only on the online path, because the offline path never
            // changes the list size.
            initNoData()
        } else {
            //离线
            user.setOnline(false)
            updateUserInList(user)
        }
        // The whole list is passed even when an offline user was not in it and nothing changed.
        adapter?.setNewData(onlineUsers)
    }

    /**
     * 收到女神任务状态，显示女神任务
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFemaleTaskEvent(event: ImFemaleTaskCompleteEvent) {
        task_viewpager.onTaskCompleted(event.taskCompleteBean)
        // Only "task_1" shows the primary dialog; any other task type shows the advanced one.
        if (event.taskCompleteBean.task_type == "task_1") {
            FemalePrimaryTaskCompletedDialog.showDialog(event.taskCompleteBean)
        } else {
            FemaleAdvancedTaskCompletedDialog.showDialog(event.taskCompleteBean)
        }
    }


    /**
     * 收到礼物广播
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGiftBroadCastEvent(event: GiftBroadCastEvent) {
        val broadCast = event.giftBroadCast
        if (broadCast != null) {
            gift_broadcast_view?.onGiftBroadCastClick(broadCast)
            // The first broadcast click makes a hidden view visible.
            if (gift_broadcast_view?.visibility != View.VISIBLE) {
                gift_broadcast_view?.visibility = View.VISIBLE
            }
        }
    }

    override fun onFemaleTask(data: FemaleTaskData?) {
        task_viewpager.setData(data)
    }

    override fun onDestroyView() {
        // Unregistering here, rather than in onDestroy, means event handlers that touch synthetic
        // views are not called after the view is gone.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with the unregister in onDestroyView. Every @Subscribe method below depends on this
        // registration.
        EventBus.getDefault().register(this)
        val mLayoutManager = LinearLayoutManager(context)
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recycler_view?.layoutManager = mLayoutManager
        adapter = PaidUserListAdapter()
        recycler_view?.adapter = adapter
        recycler_view?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // Only the bottom offset is set, which gives a gap below every row, including the
                // last one.
                outRect.bottom = itemSpacing
            }
        })
        adapter?.actionListener = (object : PaidUserListAdapter.IUserAction {
            override fun onItemAction(userId: Long, position: Int) {
                //用户点击搭讪埋点
                val params: MutableMap<String, String> = HashMap()
                // The first click event is always tracked. The second event and the accost request
                // are sent only when no real-name dialog is required. The position passed to
                // accostUser comes back in onAccostSuccess.
                params["target_id"] = "" + userId
                Analytics.getInstance().trackClick("home_famale_accost_click_button", params)
                if (UserManager.getInstance().userInfo.isShowRealNameDialog) {
                    CommonToast.show("请先完成实名认证")
                } else {
                    //用户点击搭讪埋点
                    val eventValues: MutableMap<String, String> = HashMap()
                    eventValues["target_id"] = "" + userId
                    Analytics.getInstance().trackClick("home_famale_accost_click", eventValues)
                    mPresenter.accostUser(userId, position)
                }
            }
        })
        refreshlayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is incremented before the request, and onError undoes this if the
                // request fails.
                page++
                mPresenter.loadUsers(page, "paid", false, 0)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                mPresenter.loadGiftBroadCast()
                refreshData()
            }
        })
        // The first load uses page 0, with both flags set to their defaults.
        mPresenter.loadUsers(page, "paid", false, 0)
        mPresenter.loadFemaleTask()
        mPresenter.loadGiftBroadCast()
        val list: RecyclerView? = view.findViewById(R.id.recycler_view)
        if (list != null) {
            // reportManager exists only when the list view is found; it reports visible users
            // after each first-page load.
            reportManager = ExploreUserReportManager(list, adapter!!)
        }
        buildTopEntrances()
    }

    override fun onOnlineUsersLoaded(users: List<OnlineUser>?, remain_accost_times: Int, remain_cold_time: Long) {
        // Both finish calls are made because one response path serves both refresh and load-more.
        refreshlayout.finishRefresh()
        refreshlayout.finishLoadMore()
        if (users == null || users.isEmpty()) {
            // A null or empty page turns off load-more until refreshData turns it back on.
            refreshlayout.setEnableLoadMore(false)
        }
        if (page == 0) {
            // Page 0 replaces the list and later pages append; loading page 2 with 20 users puts
            // them after the 40 already shown.
            onlineUsers.clear()
        }
        if (users != null) {
            onlineUsers.addAll(users)
        }
        initNoData()
        adapter?.setNewData(onlineUsers)
        if (page == 0) {
            recycler_view?.smoothScrollToPosition(0)
            // post delays reporting until the RecyclerView has laid out the new rows.
            recycler_view?.post { reportManager?.reportVisibleUsers() }
        }
        val config = ConfigManager.getInstance().configInfo
        // The accost counter is shown only when display_accost_assistant is 0; msgAccostTimesEvent
        // applies the same check.
        if (config.commonConfig.display_accost_assistant == 0) {
            val bean = MsnAccostTimesBean()
            bean.remain_accost_times = remain_accost_times
            bean.remain_cold_time = remain_cold_time
            updateAccostTimes(bean)
        }
    }

    override fun onAccostSuccess(position: Int) {
        // The position is bounds-checked before use.
        if (position >= 0 && position < onlineUsers.size) {
            onlineUsers[position].setIsChat(1)
            adapter?.notifyItemChanged(position)
        }
    }

    override fun onTimeUpdated(time: String) {
        bottom_text?.text = time
    }

    override fun showGiftRoll(broadCastList: ArrayList<GiftBroadCast>?, rollContent: String, ontvContent: String) {
        gift_broadcast_view?.let {
            // The roll texts are set even when there is no broadcast data; the view is made
            // visible only when the list has entries.
            it.rollContent = rollContent
            it.ontvContent = ontvContent
        }
        if (broadCastList == null || broadCastList.isEmpty()) {
            return
        }
        gift_broadcast_view?.let {
            it.visibility = View.VISIBLE
            it.setData(broadCastList)
        }
    }

    override fun onCountDownFinished() {
        LogUtil.i("alex_msn_accost", "countdown complete")
        // When the cooldown ends, the list is reloaded from page 0 so that fresh accost counts
        // arrive through onOnlineUsersLoaded.
        refreshData()
    }

    override fun onError() {
        // Rolls back the increment made in onLoadMore; page never goes below 0.
        if (page > 0) page--
        refreshlayout.finishLoadMore()
        refreshlayout.finishRefresh()
    }

    /**
     * 点击首页tab时重新获取礼物广播
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun mainTabClickEvent(event: MainTabClickEvent) {
        mPresenter.loadGiftBroadCast()
    }

    /**
     * 收到服务器更新时间
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun msgAccostTimesEvent(event: MsnAccostTimesEvent) {
        LogUtil.v("alex_msn_accost", "msn_accost_event")
        val config = ConfigManager.getInstance().configInfo
        if (config.commonConfig.display_accost_assistant == 0) {
            updateAccostTimes(event.bean)
        }
    }

    /**
     * 双击首页tab时自动刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun msgAccostTimesEvent(event: MainTabDoubleClickEvent) {
        // Both handlers are named msgAccostTimesEvent, and EventBus tells them apart by parameter
        // type. autoRefresh ends up in the listener's onRefresh, which reloads the gift broadcast
        // and calls refreshData.
        refreshlayout.autoRefresh()
    }
}
