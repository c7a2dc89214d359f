/*
 * Shows a pull-to-refresh list of users for the channel picked in a horizontal tab row. Around the
 * list it shows a gift-broadcast banner, filter and recharge entrances, top shortcut images and a
 * short "new data count" slide-in banner. The presenter loads the data and calls back into the
 * view methods here, such as showUsers, showMoreUserData, finishRefresh and showFilters. Tab
 * clicks, EventBus events and the refresh layout call into the presenter. The adapters are built
 * in init and attached in onViewCreated. currentChannel and previousChannel together decide when
 * the list scrolls back to the top, and onDestroyView releases the adapters, the animator and the
 * EventBus subscription.
 */
package vchat.contacts.home

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.appbar.AppBarLayout
import com.kevin.core.utils.DensityUtil
import com.kevin.core.utils.LogUtil
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import kotlinx.android.synthetic.main.fragment_user_home_list.*

import org.apache.commons.lang3.math.NumberUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import vchat.common.analytics.Analytics
import vchat.common.call.CallManager
import vchat.common.constant.Values
import vchat.common.entity.FilterData
import vchat.common.entity.KBanner
import vchat.common.entity.response.GiftBroadCast
import vchat.common.entity.response.SendChatMsgResponse
import vchat.common.event.FreeChanceUsedUpEvent
import vchat.common.event.GiftBroadCastEvent
import vchat.common.event.ImRedPacketReceiveEvent
import vchat.common.event.MainTabClickEvent
import vchat.common.event.MainTabDoubleClickEvent
import vchat.common.event.PersonalizeChangeEvent
import vchat.common.event.RechargeGuideEvent
import vchat.common.greendao.user.User
import vchat.common.manager.ConfigManager
import vchat.common.manager.SchemeManager
import vchat.common.manager.UserManager
import vchat.common.mvp.TabChildFragment
import vchat.common.util.ScreenUtil
import vchat.common.web.view.WebActivity
import vchat.common.widget.CommonToast
import vchat.common.widget.dialog.recharge.RechargeGuideDialog
import vchat.common.widget.popupwindow.CommonPopupWindow
import vchat.contacts.R
import vchat.contacts.home.match.UserHomeMatchActivity
import vchat.contacts.widget.AbnormalSceneView
import vchat.contacts.widget.AccostToVipDialog
import vchat.contacts.widget.UserFilterDialog

/**
 * Acts as the presenter's view, the list rows' click and chat handler, the refresh layout's
 * listener and the tab row's click target, so most entry points are callbacks from those
 * collaborators.
 */
class UserHomeListFragment : TabChildFragment<UserHomeContract.IPresenter>(), UserHomeContract.IView,
        UserHomeListViewHolder.IClickItemListener, OnRefreshLoadMoreListener, IUserHome,
        UserHomeTabAdapter.ItemClick {
    companion object {
        /**
         * Values for freeChanceState; its initial 0 matches neither, so the first
         * setFreeChanceShown call with either value counts as a change.
         */
        const val FREE_CHANCE_HIDDEN = 1
        const val FREE_CHANCE_SHOWN = 2

        private const val TAG = "UserHomeFragment"
        /**
         * Length in milliseconds of each slide pass of the data-count banner, used both forward
         * and in reverse.
         */
        private const val DATA_COUNT_ANIM_DURATION = 240.toLong()
        /**
         * How long in milliseconds the banner stays fully slid in before the reverse pass is
         * posted.
         */
        private const val DATA_COUNT_HIDDEN_DELAY = 3000.toLong()

        /**
         * 频道
         */
        private const val CHANNEL_RECOMMEND = 1
    }


    private var tabAdapter: UserHomeTabAdapter? = null
    private var listAdapter: UserHomeListAdapter? = null
    /**
     * Direction flag read by the animator listener: false during the slide-in pass, true during
     * the slide-out pass that ends by hiding the view.
     */
    private var isReverse = false
    private var dataCountAnimator: ObjectAnimator? = null

    /**
     * Converted once when the fragment is constructed and applied as the bottom gap under every
     * list row by the item decoration in onViewCreated.
     */
    private val itemBottomOffset = SizeUtils.dp2px(7f)


    private var currentChannel = CHANNEL_RECOMMEND
    /**
     * Starts at -1 so that the first showUsers sees a channel different from the last one shown
     * (unless currentChannel is itself -1) and resets the list position.
     */
    private var previousChannel = -1
    /**
     * Holds FREE_CHANCE_SHOWN, FREE_CHANCE_HIDDEN or the initial 0; onHiddenChanged and
     * openMatchByCallType read it.
     */
    private var freeChanceState = 0
    private var filterPopup: CommonPopupWindow? = null
    private var reportManager: UserHomeReportManager? = null

    /**
     * The banner is visible only on the recommend channel and only when it already holds broadcast
     * data; every other case hides it with GONE.
     */
    private fun updateGiftBroadCastVisibility() {
        if (currentChannel == CHANNEL_RECOMMEND && !gift_broadcast_view?.data.isNullOrEmpty()) {
            gift_broadcast_view?.visibility = View.VISIBLE
        } else {
            gift_broadcast_view?.visibility = View.GONE
        }
    }

    /**
     * Builds one reusable animator that moves the count view down by 62dp. showDataCountAnim sets
     * isReverse to false and starts it. The end of the forward pass posts a reverse after
     * DATA_COUNT_HIDDEN_DELAY with isReverse set to true, and the end of that reverse pass hides
     * the view.
     */
    private fun setupDataCountAnimation() {
        val distance = ScreenUtil.dp2px(62f).toFloat()
        dataCountAnimator = ObjectAnimator.ofFloat(
                user_home_data_count_view,
                View.TRANSLATION_Y,
                0f,
                distance
        )
        dataCountAnimator?.interpolator = AccelerateDecelerateInterpolator()
        dataCountAnimator?.duration = DATA_COUNT_ANIM_DURATION
        dataCountAnimator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator?) {
                super.onAnimationStart(animation)
                LogUtil.d(TAG, "onAnimationStart() mIsReverse== $isReverse")
                // The reverse pass also fires onAnimationStart, but then isReverse is true, so the
                // view is made visible only on the forward pass and only while forceFlag is set.
                val shouldShow = !isReverse && ConfigManager.getInstance().forceFlag
                if (shouldShow) {
                    user_home_data_count_view?.visibility = View.VISIBLE
                }
            }

            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                LogUtil.d(TAG, "onAnimationEnd() mIsReverse== $isReverse")
                if (isReverse) {
                    user_home_data_count_view?.visibility = View.GONE
                } else {
                    // The delayed reverse runs on the view's handler. If onDestroyView has nulled
                    // dataCountAnimator by then, the safe call makes the reverse a no-op.
                    user_home_data_count_view?.postDelayed(
                            {
                                isReverse = true
                                dataCountAnimator?.reverse()
                            }, DATA_COUNT_HIDDEN_DELAY)
                }
            }
        })
    }

    private fun dismissFilterPopup() {
        filterPopup?.run {
            if (isShowing) filterPopup?.dismiss()
        }
    }

    /**
     * Binds the four top images to the configured entrances by index, and only when the config
     * list has exactly four entries; any other size leaves the images unbound. A click goes to
     * WebActivity for http URLs, to the match screen for URLs containing "/male/match", or to an
     * ARouter route for app-scheme URLs.
     */
    private fun setupTopImages() {
        if (ConfigManager.getInstance().configInfo.homeTopMale == null) return
        val images = listOf(top_image_1, top_image_2, top_image_3, top_image_4)

        val homeTopEntrances = ConfigManager.getInstance().configInfo.homeTopMale
        if (homeTopEntrances != null && homeTopEntrances.size == images.size) {
            homeTopEntrances.forEachIndexed { index, homeTop ->
                val faceImageView = images[index]
                faceImageView.setImageUrl(homeTop.icon)
                faceImageView.setOnClickListener {
                    if (SchemeManager.getInstance().isHttpUrl(homeTop.target_url)) {
                        WebActivity.startWithUrl(context, homeTop.target_url)
                    } else {
                        if (homeTop.target_url.contains("/male/match")) {
                            // call_type  1-视频  2-语音
                            openMatchByCallType(homeTop.target_url, it)
                        } else if (SchemeManager.getInstance().containsAppScheme(homeTop.target_url)) {
                            val uri = Uri.parse(homeTop.target_url)
                            val path = uri.path
                            ARouter.getInstance().build(path).navigation(context)
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the completion tip when the user manager reports an incomplete profile. Closing it
     * hides it only until receiveRedPacketEvent computes the visibility again.
     */
    private fun setupTipLayout() {
        tip_layout.visibility = if (UserManager.getInstance().needsProfileCompletion()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        go_to_add?.setOnClickListener {
            ARouter.getInstance().build("/self/info/edit").navigation(context)
        }
        tip_close_img.setOnClickListener {
            tip_layout.visibility = View.GONE
        }
    }

    /**
     * Refuses to open matching while a call is in progress. Otherwise it reads the single
     * character right after "call_type=" as the call type and passes callType == 1 to the match
     * screen as its video flag.
     */
    private fun openMatchByCallType(url: String, view: View) {
        if (CallManager.getInstance().isBusy) {
            CommonToast.show("您已在通话中~")
            return
        }
        if (!url.contains("call_type=")) return
        // "call_type=" is 10 characters long, so index points at the value. For
        // ".../male/match?call_type=2" the character read is '2', which gives callType 2 and the
        // voice analytics event; a non-numeric character falls back to 1.
        val index = url.indexOf("call_type=") + 10
        val callType = NumberUtils.toInt(url.subSequence(index, index + 1).toString(), 1)

        context?.let {
            UserHomeMatchActivity.start(it, view, freeChanceState == FREE_CHANCE_SHOWN, callType == 1)
            Analytics.getInstance().trackEvent(if (callType == 1) "videomatch_home_click" else "voicematch_home_click")
        }
    }

    /**
     * Expands the app bar by zeroing its behavior offset and scrolls the list to row 0. Both run
     * in posted callbacks, which is why the views are checked for null again inside them.
     */
    private fun resetListPosition() {
        // Reset AppBarLayout offset if changed
        if (appbar_layout != null) {
            if (appbar_layout.layoutParams != null) {
                appbar_layout?.post {
                    if (appbar_layout != null) {
                        val behavior = (appbar_layout.layoutParams as CoordinatorLayout.LayoutParams).behavior
                        if (behavior is AppBarLayout.Behavior) {
                            if (behavior.topAndBottomOffset != 0) {
                                behavior.topAndBottomOffset = 0
                            }
                        }
                    }

                }
            }
        }
        // Reset RecyclerView position
        user_home_content_view?.post {
            user_home_content_view?.scrollToPosition(0)
        }
    }

    /**
     * Records the outgoing channel before switching, so the showUsers that follows the refresh
     * sees a mismatch and jumps to the top.
     */
    override fun onItemClick(channel: Int) {
        // previousChannel changes here and in showUsers. showUsers compares against it to decide
        // whether to jump back to the top.
        previousChannel = currentChannel
        currentChannel = channel
        val params: MutableMap<String, String> = HashMap()
        params["channel"] = channel.toString()
        Analytics.getInstance().trackShow("701", params)
        mPresenter?.refreshData(true)
    }

    /**
     * Switches the filter entrance between the "filtered" and default text, colour and icon, based
     * on the presenter's selection state.
     */
    fun updateFilterEntrance() {
        if (mPresenter.hasFilterSelected()) {
            top_filter_entrance.text = getString(R.string.already_filter)
            top_filter_entrance.setTextColor(Color.parseColor("#5F1FEF"))
            val drawable = ResourcesCompat.getDrawable(resources, R.mipmap.icon_user_home_filter_selected, null)
            val padding = ScreenUtil.dp2px(16f)
            // setCompoundDrawables draws a drawable at the bounds it already has, so each icon is
            // sized to 16dp square before it is attached.
            drawable?.setBounds(0, 0, padding, padding)
            top_filter_entrance.setCompoundDrawables(null, null, drawable, null)
        } else {
            top_filter_entrance.text = getString(R.string.yuanfen_filter)
            top_filter_entrance.setTextColor(Color.parseColor("#AAAAAA"))
            val drawable = ResourcesCompat.getDrawable(resources, R.mipmap.icon_user_home_filter, null)
            val padding = ScreenUtil.dp2px(16f)
            drawable?.setBounds(0, 0, padding, padding)
            top_filter_entrance.setCompoundDrawables(null, null, drawable, null)
        }
    }

    /**
     * Logs the accost click. When isChat is true it asks the presenter to send a message, whose
     * result comes back through onChatMsgSent; otherwise it opens the private conversation with
     * the user's ryId.
     */
    override fun onChatToggle(user: User, isChat: Boolean, position: Int) {
        val params: MutableMap<String, String> = HashMap()
        params["is_accost"] = if (isChat) "1" else "0"
        params["page"] = "homepage_list"
        params["target_user_id"] = user.userId.toString()
        Analytics.getInstance().trackClick("click_accost", params)
        if (isChat) {
            mPresenter.sendMessageToFemale(user, position)
        } else {
            ARouter.getInstance().build("/message/conversation/detail")
                    .withString("targetId", user.ryId)
                    .withObject("type", Values.PRIVATE_CONVERSATION_TYPE)
                    .navigation(context)
        }
    }

    /**
     * Marks the user as chatted and rebinds the row at the same position; a response with
     * is_vip_toast equal to 1 also shows the VIP dialog.
     */
    override fun onChatMsgSent(response: SendChatMsgResponse, user: User, position: Int) {
        if (response.is_vip_toast == 1) {
            AccostToVipDialog.showDialog(childFragmentManager).reg { }
        }
        user.setIsChat(1)
        listAdapter?.updateUser(user, position)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reserves 50dp at the bottom of the fragment's root view.
        view.setPadding(0, 0, 0, DensityUtil.dp2px(context, 50f))
        mPresenter?.start(false)

        val tabLayoutManager = LinearLayoutManager(activity)
        tabLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        user_home_tab_view.layoutManager = tabLayoutManager
        user_home_tab_view?.adapter = tabAdapter
        user_home_content_view?.adapter = listAdapter

        val contentLayoutManager = LinearLayoutManager(activity)
        contentLayoutManager.orientation = LinearLayoutManager.VERTICAL
        user_home_content_view?.layoutManager = contentLayoutManager
        user_home_content_view?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.bottom = itemBottomOffset
            }
        })
        // Routes pull-to-refresh to onRefresh and load-more to onLoadMore.
        user_home_refresh_view?.setOnRefreshLoadMoreListener(this)
        setupDataCountAnimation()
        reward_ad_enter?.setOnClickListener {
            mPresenter.checkRewardAd()
        }
        mPresenter.loadGiftBroadcasts()
        top_filter_entrance.setOnClickListener {
            Analytics.getInstance().trackEvent("home_fiter")
            mPresenter.loadFilters()
        }
        user_home_content_view?.let {
            // listAdapter is dereferenced with !!, so init must have created the adapter before
            // this method runs, or this throws.
            reportManager = UserHomeReportManager(it, listAdapter!!, this)
        }
        setupTopImages()
        setupTipLayout()
    }

    /**
     * The list's adapter is detached before the view hierarchy goes away. Then the adapter's back
     * references to this fragment are cleared, the animator is cancelled and stripped of its
     * listeners, and the popup is dismissed.
     */
    override fun onDestroyView() {
        user_home_content_view?.adapter = null
        super.onDestroyView()
        tabAdapter = null
        listAdapter?.run {
            setClickListener(null)
            setUserHome(null)
            listAdapter = null
        }
        dataCountAnimator?.run {
            if (isRunning) cancel()
        }
        dataCountAnimator?.removeAllListeners()
        dataCountAnimator = null
        dismissFilterPopup()

        // Pairs with the register call in init, which checks isRegistered first so that a repeated
        // init does not register twice.
        EventBus.getDefault().unregister(this)
    }

    override fun enableRetry() {
        // Retrying from the error scene restarts the presenter the same way onViewCreated does.
        user_home_scene_view?.setOnClickRefreshListener(object : AbnormalSceneView.IClickRefreshListener {
            override fun onRefresh() {
                mPresenter?.start(false)
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_user_home_list
    }

    /**
     * Picks the channel of the first tab marked checked. If tabs exist but none is checked,
     * currentChannel keeps its current value; a null or empty tab list selects the recommend
     * channel.
     */
    override fun init(view: View) {
        // update current channel
        if (ConfigManager.getInstance().configInfo.userHomeTabs?.isNotEmpty() == true) {
            for (tab in ConfigManager.getInstance().configInfo.userHomeTabs) {
                if (tab.isChecked) {
                    currentChannel = tab.channel
                    break
                }
            }
        } else {
            currentChannel = CHANNEL_RECOMMEND
        }
        tabAdapter = UserHomeTabAdapter(activity, ConfigManager.getInstance().configInfo.userHomeTabs)
        tabAdapter?.setItemClickListener(this)
        listAdapter = UserHomeListAdapter()
        listAdapter?.setClickListener(this)
        listAdapter?.setUserHome(this)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        Analytics.getInstance().trackShow("home_show", mapOf("type" to "1"))
    }

    /**
     * A click on the main tab reloads only the gift broadcasts and leaves the list as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun mainTabClickEvent(event: MainTabClickEvent) {
        mPresenter.loadGiftBroadcasts()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun msgAccostTimesEvent(event: MainTabDoubleClickEvent) {
        // autoRefresh drives the refresh layout, which then calls onRefresh, so a double click
        // triggers a full list reload.
        user_home_refresh_view.autoRefresh()
    }

    private fun hideEmptyState() {
    }

    /**
     * Each filter with no selection gets index 0 selected before the dialog opens. When the dialog
     * reports back, the entrance style is updated and the list is reloaded.
     */
    override fun showFilters(list: ArrayList<FilterData>) {
        list.forEach {
            if (it.selectedIndex == null) {
                it.selectedIndex = arrayListOf<Int>()
                it.selectedIndex.add(0)
            }
        }
        UserFilterDialog.showDialog(childFragmentManager, list).reg {
            updateFilterEntrance()
            mPresenter.refreshData(true)
        }
    }

    /**
     * true moves the state to FREE_CHANCE_SHOWN and calls refreshPendingData once per
     * transition. false moves it to FREE_CHANCE_HIDDEN. Repeated calls with the same value do
     * nothing.
     */
    override fun setFreeChanceShown(shown: Boolean) {
        if (shown) {
            if (freeChanceState != FREE_CHANCE_SHOWN) {
                freeChanceState = FREE_CHANCE_SHOWN
                refreshPendingData()
            }
        } else {
            if (freeChanceState != FREE_CHANCE_HIDDEN) {
                freeChanceState = FREE_CHANCE_HIDDEN
            }
        }
    }

    private fun shouldSkipDataCount(): Boolean {
        return false
    }

    /**
     * Hiding the fragment closes the filter popup; showing it again runs refreshPendingData while
     * the free chance is shown.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            filterPopup?.dismiss()
        } else if (freeChanceState == FREE_CHANCE_SHOWN) {
            refreshPendingData()
        }
    }

    /**
     * Clears the adapter's rows and switches to the error scene showing the "no data" text.
     */
    override fun showNoDataView() {
        listAdapter?.clearData()
        resetListState()

        user_home_scene_view?.visibility = View.VISIBLE
        user_home_scene_view?.setErrorText(getString(R.string.no_data_now))
        user_home_scene_view?.showError()
    }

    override fun getChannelText(): String {
        return currentChannel.toString()
    }

    override fun onClickItem(position: Int, user: User) {
        LogUtil.d(TAG, "onClickItem() position== $position 跳转到个人主页")
        ARouter.getInstance().build("/contacts/detail")
                .withLong("user_id", user.userId)
                .navigation(context)
    }

    override fun createPresenter(): UserHomeContract.IPresenter {
        return UserHomePresenter()
    }

    override fun getCurrentChannel(): Int {
        return currentChannel
    }

    /**
     * The roll and on-TV texts are applied on every call, but the banner is made visible only for
     * a non-empty list. An empty or null list leaves the visibility and the existing data
     * untouched.
     */
    override fun showGiftBroadcasts(list: ArrayList<GiftBroadCast>?, rollContent: String, ontvContent: String) {
        if (gift_broadcast_view == null) return

        gift_broadcast_view?.rollContent = rollContent
        gift_broadcast_view?.ontvContent = ontvContent
        if (list != null && !list.isEmpty()) {
            gift_broadcast_view?.visibility = View.VISIBLE
            gift_broadcast_view.setData(list)
        }
    }

    override fun showListView() {
        user_home_scene_view?.reset()
        user_home_scene_view?.visibility = View.GONE
        user_home_refresh_view?.visibility = View.VISIBLE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: FreeChanceUsedUpEvent) {
        setFreeChanceShown(false)
        filterPopup?.run {
            if (isShowing) {
                filterPopup?.dismiss()
                filterPopup = null
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabUpdateEvent(event: PersonalizeChangeEvent) {
        // Re-titles the tabs from forceFlag and reassigns the same adapter so that the tab row
        // binds every item again.
        tabAdapter?.updateChannelTitle(ConfigManager.getInstance().forceFlag)
        user_home_tab_view?.adapter = tabAdapter
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RechargeGuideEvent) {
        val response = event.response
        top_recharge_entrance.visibility = if (response.isDisplayEntrance == 1) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        top_recharge_entrance.setOnClickListener {
            response.product?.let {
                RechargeGuideDialog.show(childFragmentManager, it.id, response.guideDialogImage ?: "")
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGiftBroadCastEvent(event: GiftBroadCastEvent) {
        // Passes the broadcast to the banner and shows the banner only on the recommend channel;
        // broadcasts received on other channels still reach the banner but keep it hidden.
        val broadCast = event.giftBroadCast

        if (broadCast != null && gift_broadcast_view != null) {
            gift_broadcast_view?.onGiftBroadCastClick(broadCast)
            if (gift_broadcast_view?.visibility != View.VISIBLE && currentChannel == CHANNEL_RECOMMEND) {
                gift_broadcast_view?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Fills the banner text with the count and restarts the animator from the forward pass.
     */
    override fun showDataCountAnim(count: Int) {
        if (shouldSkipDataCount()) return
        LogUtil.d(TAG, "showDataCountAnim() count== " + count)
        user_home_data_count_view?.text = String.format(
                resources.getString(R.string.text_update_data_count),
                count
        )

        // Start animating
        isReverse = false
        dataCountAnimator?.start()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        LogUtil.d(TAG, "onRefresh()")
        mPresenter.loadGiftBroadcasts()

        // Refresh requests pass the report manager's reported user ids to the presenter; these are
        // null if no report manager was created.
        mPresenter?.refreshData(false, reportManager?.reportedUserIds, false)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        LogUtil.d(TAG, "onLoadMore()")
        // Load-more requests pass the same reported ids, so the presenter gets what has already
        // been reported for the next page.
        mPresenter?.loadMoreData(reportManager?.reportedUserIds, false)
    }

    /**
     * Rebinds a single row after the presenter changes the user at that position.
     */
    override fun updateItem(position: Int) {
        listAdapter?.notifyItemChanged(position)
    }

    override fun enableLoadMore() {
        // Turns the "no more data" footer off again, so load-more can fire after an earlier page
        // marked the end.
        user_home_refresh_view?.setNoMoreData(false)
    }

    override fun finishRefresh() {
        LogUtil.d(TAG, "finishRefresh()")
        user_home_refresh_view?.finishRefresh()
        // The visible rows are reported via post rather than inline with the finish call.
        user_home_refresh_view?.post {
            // Once the refresh has finished, the report manager records the rows that are now on
            // screen.
            reportManager?.reportVisibleItems()
        }
    }

    override fun finishLoadMore(success: Boolean, noMoreData: Boolean) {
        LogUtil.d(TAG, "finishLoadMore() success== $success noMoreData== $noMoreData")
        // On success the footer closes normally; on failure it closes at once with a 0 delay, the
        // failure flag and the given no-more-data state.
        if (success) {
            user_home_refresh_view?.finishLoadMore()
        } else {
            user_home_refresh_view?.finishLoadMore(0, success, noMoreData)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveRedPacketEvent(event: ImRedPacketReceiveEvent) {
        // A red-packet event recomputes the tip visibility, which can show the tip again after the
        // user closed it.
        tip_layout.visibility = if (UserManager.getInstance().needsProfileCompletion()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }


    override fun showLoadingView() {
        user_home_scene_view?.showLoading()
    }

    /**
     * Replaces the adapter's rows with the new page and updates the broadcast banner for the
     * current channel. The position reset below is tied to the channel change set up in
     * onItemClick.
     */
    override fun showUsers(userHomeModelList: List<User>, fromCache: Boolean, list: List<KBanner>?) {
        LogUtil.d(TAG, "showNormalView() data size== " + userHomeModelList.size)
        hideEmptyState()
        updateGiftBroadCastVisibility()
        listAdapter?.setData(userHomeModelList)

        // The list and app bar are reset only when the channel differs from the one last shown.
        // Plain refreshes on the same channel keep the scroll position.
        if (currentChannel != previousChannel) {
            resetListPosition()
            previousChannel = currentChannel
        }
    }

    override fun showMoreUserData(userList: List<User>) {
        LogUtil.d(TAG, "showMoreUserData() data size== " + userList.size)
        // Appends the next page after the existing rows, without changing the scroll position or
        // the channel state.
        listAdapter?.addData(userList)
    }

    private fun refreshPendingData() {
    }

    private fun resetListState() {
    }

}
