/*
 * Shows a two-column list of users on a home tab, with channel tabs, a filter entrance, video and
 * audio match buttons, a gift broadcast banner and a newly-loaded-count toast. The presenter
 * drives it through the view callbacks: showUsers and showMoreUserData pack users into rows
 * through buildRows, while finishRefresh and finishLoadMore close the SmartRefreshLayout states.
 * Shared fields tie things together: channel decides which tab's data is loaded and whether
 * filters, banners and gift broadcasts appear, and freeChanceState is passed to the match screen.
 * init must run before onViewCreated, because the content RecyclerView and the report manager are
 * wired to the adapter that init creates. EventBus events from elsewhere in the app update the
 * recharge entrance, gift broadcasts, tab titles and free-chance state, and onDestroyView
 * unregisters that subscription and releases views and the animator.
 */
package vchat.contacts.home

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.listener.OnGuideChangedListener
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight
import com.app.hubert.guide.model.HighlightOptions
import com.google.android.material.appbar.AppBarLayout
import com.kevin.core.utils.DensityUtil
import com.kevin.core.utils.LogUtil
import com.kevin.core.utils.StatusBarUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import vchat.common.analytics.Analytics
import vchat.common.call.CallManager
import vchat.common.constant.Values
import vchat.common.entity.FilterData
import vchat.common.entity.KBanner
import vchat.common.entity.RechargeGuideResponse
import vchat.common.entity.UserRowData
import vchat.common.entity.response.GiftBroadCast
import vchat.common.entity.response.SendChatMsgResponse
import vchat.common.event.FreeChanceUsedUpEvent
import vchat.common.event.GiftBroadCastEvent
import vchat.common.event.MainTabDoubleClickEvent
import vchat.common.event.PersonalizeChangeEvent
import vchat.common.event.RechargeGuideEvent
import vchat.common.greendao.user.User
import vchat.common.manager.ConfigManager
import vchat.common.mvp.TabChildFragment
import vchat.common.util.ScreenUtil
import vchat.common.viewmodel.MainViewModel
import vchat.common.widget.CommonToast
import vchat.common.widget.GiftBroadCastView
import vchat.common.widget.dialog.recharge.RechargeGuideDialog
import vchat.common.widget.popupwindow.CommonPopupWindow
import vchat.contacts.R
import vchat.contacts.home.match.UserHomeMatchActivity
import vchat.contacts.widget.AbnormalSceneView
import vchat.contacts.widget.AccostToVipDialog
import vchat.contacts.widget.UserFilterDialog
import java.util.ArrayList
import java.util.HashMap

/**
 * Acts as the presenter's view, the row click and chat listener, the refresh and load-more
 * listener, and the tab click target, so every callback here lands on the same channel and adapter
 * state.
 */
class UserHomeFragment : TabChildFragment<UserHomeContract.IPresenter>() , UserHomeContract.IView, UserHomeViewHolder.IClickItemListener,
    OnRefreshLoadMoreListener,
    IUserHome, UserHomeTabAdapter.ItemClick {
    /**
     * Created in init from the configured tabs and attached to the tab RecyclerView in
     * onViewCreated; reattached after a PersonalizeChangeEvent so new titles are bound.
     */
    private var tabAdapter: UserHomeTabAdapter? = null
    /**
     * Holds the row list that buildRows produces; mixed content, where each entry is either a
     * UserRowData or the banner list.
     */
    private var adapter: UserHomeAdapter? = null
    /**
     * Drives the slide-in of the data count view; built once per view in setupDataCountAnimator
     * and cancelled in onDestroyView.
     */
    private var animator: ObjectAnimator? = null
    /**
     * False while the animator plays forward and true once it plays in reverse; the listener reads
     * it to decide between scheduling the reverse and hiding the view.
     */
    private var isReverse = false
    private var popupWindow: CommonPopupWindow? = null
    private var reportManager: UserHomeReportManager? = null
    // 1: idle, 2: active
    private var freeChanceState = 0
    /**
     * Starts at 1; replaced by the first checked configured tab in init and by onItemClick.
     * Channel 1 is the only one that shows filters, banners and gift broadcasts.
     */
    private var channel = 1
    /**
     * Channel in effect before the last tab click; -1 until one happens, so the first showUsers
     * always differs from channel and scrolls to the top.
     */
    private var lastChannel: Int = -1

    private fun setFreeChanceIdle() {
        freeChanceState = 1
    }

    private fun setFreeChanceActive() {
        freeChanceState = 2
        // Runs each time the state becomes active; onHiddenChanged calls it again when the
        // fragment becomes visible while still active.
        refreshPendingState()
    }

    /**
     * Needs the fragment view to exist, so it is only called from onViewCreated; the target is
     * looked up once and bound into the animator.
     */
    private fun setupDataCountAnimator() {
        // The count view slides down by 62dp from its laid-out position during the forward run.
        val translateHeight = ScreenUtil.dp2px(62F)
        val dataCountView: AppCompatTextView? = view?.findViewById(R.id.user_home_data_count_view)
        animator = ObjectAnimator.ofFloat(dataCountView, View.TRANSLATION_Y, 0F, translateHeight.toFloat()).apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = 240
            addListener(object  : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    LogUtil.d("UserHomeFragment", "onAnimationEnd() mIsReverse== $isReverse")
                    // The reverse run also ends here; at that point the view is hidden and no new
                    // delay is scheduled, which keeps forward and reverse from looping.
                    if (isReverse) {
                        view?.findViewById<AppCompatTextView>(R.id.user_home_data_count_view)?.visibility = View.GONE
                        return
                    }
                    view?.findViewById<AppCompatTextView>(R.id.user_home_data_count_view)?.postDelayed(Runnable { // 动画结束后一直显示特定时间
                        // Set before reverse() so that the start and end callbacks of the reverse
                        // run take the reverse branches.
                        isReverse = true
                        animator?.reverse()
                    }, 3000)
                }

                override fun onAnimationStart(animation: Animator?) {
                    super.onAnimationStart(animation)
                    LogUtil.d("UserHomeFragment", "onAnimationStart() mIsReverse== $isReverse")
                    // The reverse run also fires onAnimationStart with isReverse true, so the view
                    // is only made visible at the start of a forward run.
                    if (!isReverse) {
                        // 只有正常模式下才执行操作
                        if (ConfigManager.getInstance().forceFlag){
                            view?.findViewById<AppCompatTextView>(R.id.user_home_data_count_view)?.visibility =
                                View.VISIBLE
                        }
                    }
                }
            })
        }
    }

    /**
     * Builds three guide pages nested inside each other so each page's builder is in scope when
     * the guide is assembled; each page highlights one entrance with a 5dp rounded rectangle and
     * its own tip layout.
     */
    private fun showNewbieGuide() {
        val builder1 = HighlightOptions.Builder()
        builder1.setOnHighlightDrewListener { _, _ -> }
        val options1 = builder1.build()
        GuidePage.newInstance().let { page ->
            page.addHighLight(view?.findViewById<AppCompatImageView>(R.id.video_match), HighLight.Shape.ROUND_RECTANGLE, DensityUtil.dp2px(
                context,
                5f
            ), DensityUtil.dp2px(context, 5f), options1)
            // Any tap advances or closes the page instead of requiring a tap on the highlighted
            // area.
            page.setEverywhereCancelable(true)
            page.setLayoutRes(R.layout.view_guide_videomatch, R.id.video_tip_image)

            val builder2 = HighlightOptions.Builder()
            builder2.setOnHighlightDrewListener { _, _ -> }
            val options2 = builder2.build()
            GuidePage.newInstance().let { page2 ->
                page2.addHighLight(view?.findViewById<AppCompatImageView>(R.id.audio_match), HighLight.Shape.ROUND_RECTANGLE, DensityUtil.dp2px(
                    context,
                    5f
                ), DensityUtil.dp2px(context, 5f), options2)
                page2.setEverywhereCancelable(true)
                page2.setLayoutRes(R.layout.view_guide_audiomatch, R.id.audio_tip_image)

                val builder = HighlightOptions.Builder()
                builder.setOnHighlightDrewListener { _, _ -> }
                val options3 = builder.build()
                GuidePage.newInstance().let{ page3 ->
                    page3.addHighLight(view?.findViewById<AppCompatImageView>(R.id.iv_accost_enter), HighLight.Shape.ROUND_RECTANGLE, DensityUtil.dp2px(
                        context,
                        5f
                    ), DensityUtil.dp2px(context, 5f), options3)
                    page3.setEverywhereCancelable(true)
                    page3.setLayoutRes(R.layout.view_guide_accost_enter, R.id.accost_tip_image)


                    // alwaysShow(true) makes the guide show every time this is called, regardless
                    // of the label; calls only come from the showGuide observer in onViewCreated.
                    NewbieGuide.with(this)
                        .setLabel("video_match")
                        .alwaysShow(true)
                        .addGuidePage(page)
                        .addGuidePage(page2)
                        .addGuidePage(page3)
                        .setOnGuideChangedListener(object : OnGuideChangedListener{

                            override fun onShowed(controller: Controller?) {
                            }

                            // The activity-scoped MainViewModel is shared with the host, so
                            // marking guideFinished lets it react after the last page is removed.
                            override fun onRemoved(controller: Controller?) {
                                val viewModel = ViewModelProvider(this@UserHomeFragment.requireActivity()).get(MainViewModel::class.java)
                                viewModel.guideFinished.value = true
                            }

                        })
                        .show()
                }
            }
        }
    }

    private fun dismissPopupWindow() {
        if (popupWindow != null && popupWindow!!.isShowing) {
            popupWindow?.dismiss()
        }
    }

    /**
     * Chooses which rows count as visible for video selection and passes the range to the adapter.
     */
    private fun updateVisibleRange() {
        val rvContent: RecyclerView = requireView().findViewById(R.id.user_home_content_view)
        val layoutManager = rvContent.layoutManager as LinearLayoutManager
        var firstVisiblePos = layoutManager.findFirstVisibleItemPosition()
        val endVisiblePos = layoutManager.findLastCompletelyVisibleItemPosition()
        // A first item that is more than half hidden is skipped. Example with the RecyclerView top
        // at 0: item top -100 and height 150 give a midpoint of -25, which is above 0, so the
        // range starts at the next row if the adapter has one.
        if (firstVisiblePos >= 0) {
            val firstItemView = layoutManager.findViewByPosition(firstVisiblePos)
            if (firstItemView != null && firstItemView.top + firstItemView.height / 2 < requireView().findViewById<RecyclerView>(R.id.user_home_content_view)!!.top) {

                if (adapter != null && adapter!!.getItemCount() > firstVisiblePos + 1) {
                    firstVisiblePos++
                }
            }
        }
        // The end is the last completely visible position, while the start may be a partly visible
        // row; either can be -1 when nothing is laid out.
        adapter?.selectVideoItem(firstVisiblePos, endVisiblePos)
    }

    override fun showListView() {
        view?.findViewById<AbnormalSceneView>(R.id.user_home_scene_view)?.hideLoading()
        view?.findViewById<AbnormalSceneView>(R.id.user_home_scene_view)?.visibility = View.GONE
        view?.findViewById<SmartRefreshLayout>(R.id.user_home_refresh_view)?.visibility = View.VISIBLE
    }

    /**
     * Both steps are posted so they run after the layout pass that follows a new data set.
     */
    private fun scrollToTop() {
        val appBarLayout: AppBarLayout? = view?.findViewById(R.id.appbar_layout)
        if (appBarLayout != null &&
                appBarLayout.layoutParams != null) {
            // Resetting the AppBarLayout behavior offset to 0 expands a collapsed header; the view
            // is looked up again inside the post because the fragment view may be gone by then.
            appBarLayout.post {
                val appBarLayout: AppBarLayout ? = view?.findViewById(R.id.appbar_layout)
                if (appBarLayout != null) {
                    val params = appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
                    val behavior = params.behavior
                    if (behavior is AppBarLayout.Behavior) {
                        val appBarLayoutBehavior = behavior as AppBarLayout.Behavior?
                        val verticalOffset = appBarLayoutBehavior!!.topAndBottomOffset
                        if (verticalOffset != 0) {
                            appBarLayoutBehavior.topAndBottomOffset = 0
                        }
                    }
                }
            }
        }
        view?.findViewById<RecyclerView>(R.id.user_home_content_view)?.post {
            view?.findViewById<RecyclerView>(R.id.user_home_content_view)?.scrollToPosition(0)
        }
    }

    /**
     * Returns false, so showDataCountAnim never exits early.
     */
    private fun shouldSkipAnim(): Boolean {
        return false
    }

    /**
     * The entrance shows its highlighted look when the presenter reports hasFilterSelected, and
     * the plain look otherwise.
     */
    fun updateFilterEntrance() {
        val entranceView: AppCompatTextView? = requireView().findViewById<AppCompatTextView?>(R.id.top_filter_entrance)
        if (mPresenter.hasFilterSelected()) {
            entranceView!!.text = getString(R.string.already_filter)
            entranceView.setTextColor(Color.parseColor("#FFFB482D"))
            val drawable = ResourcesCompat.getDrawable(resources, R.mipmap.icon_user_home_filter_selected, null)
            val size = ScreenUtil.dp2px(16.0f)
            drawable?.setBounds(0, 0, size, size)
            entranceView.setCompoundDrawables(null, null, drawable, null)

        } else {
            entranceView!!.text = getString(R.string.yuanfen_filter)
            entranceView.setTextColor(Color.parseColor("#FF313332"))
            val drawable = ResourcesCompat.getDrawable(resources, R.mipmap.icon_user_home_filter, null)
            val size = ScreenUtil.dp2px(16.0f)
            drawable?.setBounds(0, 0, size, size)
            entranceView.setCompoundDrawables(null, null, drawable, null)
        }
    }

    /**
     * Only channel 1 shows the filter entrance; other channels hide it without refreshing its
     * look.
     */
    fun updateFilterVisibility() {
        if (channel == 1) {
            requireView().findViewById<AppCompatTextView>(R.id.top_filter_entrance)!!.visibility = View.VISIBLE
            updateFilterEntrance()
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.top_filter_entrance)!!.visibility = View.GONE
        }

    }

    /**
     * String.format fills the count into the text resource; isReverse is reset so the start
     * listener shows the view and the end listener schedules the 3000ms hold and the reverse.
     */
    override fun showDataCountAnim(userCount: Int) {
        if (shouldSkipAnim()) {
            return
        }
        LogUtil.d("UserHomeFragment", "showDataCountAnim() count== $userCount")
        val dataCountView: AppCompatTextView? = view?.findViewById(R.id.user_home_data_count_view)
        if (dataCountView != null) {
            val text  = resources.getString(R.string.text_update_data_count)
            dataCountView.text = String.format(text, userCount)
         }
        isReverse = false
        if (animator != null){
            animator?.start()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_user_home
    }

    /**
     * Runs before onViewCreated, which relies on tabAdapter and adapter already existing.
     */
    override fun init(view: View) {
        val userHomeTabs = ConfigManager.getInstance().configInfo.userHomeTabs
        // When tabs are configured but none is checked, channel keeps its current value; the else
        // branch only covers a missing or empty tab list.
        if (userHomeTabs != null && userHomeTabs.isNotEmpty()) {
            userHomeTabs.firstOrNull {
                it.isChecked == true
            }?.let { channel = it.channel }
        } else {
            channel = 1
        }

        tabAdapter = UserHomeTabAdapter(activity, ConfigManager.getInstance().configInfo.userHomeTabs)
        tabAdapter?.setItemClickListener(this)

        adapter = UserHomeAdapter()
        adapter?.setItemClickListener(this)
        adapter?.setUserHome(this)

        // Guarded so that a repeated init does not register twice; onDestroyView unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        Analytics.getInstance().trackShow("home_show", mapOf("type" to "1"))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun msgAccostTimesEvent(event: MainTabDoubleClickEvent) {
       // autoRefresh runs the pull-to-refresh flow, which reaches onRefresh and the presenter.
       requireView().findViewById<SmartRefreshLayout>(R.id.user_home_refresh_view).autoRefresh()
    }

    /**
     * Translates an adapter position into a grid index through the adapter's data list; 0 once the
     * adapter has been released.
     */
    override fun getItemIndex(position: Int): Int =
        if (adapter != null) UserHomeAdapter.getGridPosition(position, adapter!!.dataList) else 0

    override fun createPresenter(): UserHomeContract.IPresenter {
        return UserHomePresenter()
    }

    /**
     * Filters with no selection get index 0 selected by default before the dialog opens, so the
     * dialog always has a current choice per filter.
     */
    override fun showFilters(filterItems: ArrayList<FilterData>) {
        for (filterItem in filterItems){
            if (filterItem.selectedIndex == null){
                filterItem.selectedIndex = ArrayList<Int>().also { list ->
                    list.add(0)
                }
            }
        }
        // When the dialog calls back, the entrance look is refreshed from the presenter's filter
        // state and the list is reloaded with the new filters.
        UserFilterDialog.showDialog(childFragmentManager, filterItems).reg{
            updateFilterEntrance()
            mPresenter.refreshData()
        }
    }

    override fun getChannelText(): String = channel.toString()

    override fun getCurrentChannel(): Int = channel

    /**
     * State changes only on a real transition, so setFreeChanceActive is not re-run while
     * already active.
     */
    override fun setFreeChanceShown(shown: Boolean) {
        if (shown && freeChanceState != 2) {
            setFreeChanceActive()
        } else {
            if (!shown && freeChanceState != 1) {
                setFreeChanceIdle()
            }
        }
    }

    override fun updateItem(position: Int) {
        adapter?.notifyItemChanged(position)
    }

    override fun enableLoadMore() {
        view?.findViewById<SmartRefreshLayout>(R.id.user_home_refresh_view)?.setNoMoreData(false)
    }

    /**
     * On success the default finish is used; on failure the layout is told right away, with no
     * delay, whether more data remains.
     */
    override fun finishLoadMore(success: Boolean, noMore: Boolean) {
        LogUtil.d("UserHomeFragment", "finishLoadMore() success== $success noMoreData== $noMore")
        if (success) {
            view?.findViewById<SmartRefreshLayout>(R.id.user_home_refresh_view)?.finishLoadMore()
        } else {
            view?.findViewById<SmartRefreshLayout>(R.id.user_home_refresh_view)?.finishLoadMore(0, success, noMore)
        }
    }

    override fun finishRefresh() {
        LogUtil.d("UserHomeFragment", "finishRefresh()")
        view?.findViewById<SmartRefreshLayout>(R.id.user_home_refresh_view)?.finishRefresh()
        // Posted so the report manager sees the rows laid out after the refresh.
        view?.findViewById<SmartRefreshLayout>(R.id.user_home_refresh_view)?.post { reportManager?.reportVisibleItems() }
    }

    /**
     * The RecyclerView adapter is detached before super.onDestroyView while the view can still be
     * found; the adapter's listener and user-home references are then cleared so it holds nothing
     * of this fragment.
     */
    override fun onDestroyView() {
        view?.findViewById<RecyclerView>(R.id.user_home_content_view)?.adapter = null
        super.onDestroyView()
        tabAdapter = null
        adapter?.setItemClickListener(null)
        adapter?.setUserHome(null)
        adapter = null
        // Listeners are removed so a cancelled run does not reach onAnimationEnd and post another
        // delayed reverse.
        if (animator != null) {
            if (animator!!.isRunning) {
                animator!!.cancel()
            }
            animator!!.removeAllListeners()
            animator = null
        }
        dismissPopupWindow()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Recharge entrance state comes from the event; INVISIBLE keeps its space in the layout when
     * not displayed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RechargeGuideEvent) {
        val response: RechargeGuideResponse = event.response
        requireView().findViewById<ImageView>(R.id.top_recharge_entrance).visibility = if (response.isDisplayEntrance == 1) View.VISIBLE else View.INVISIBLE
        // The click listener captures this response, so a later event replaces it with the newer
        // product; a missing product makes the click do nothing and a missing image is passed as
        // an empty string.
        requireView().findViewById<ImageView>(R.id.top_recharge_entrance).setOnClickListener {
            val product = response.product
            if (product != null) {
                RechargeGuideDialog.show(childFragmentManager, product.id, response.guideDialogImage ?: "")
            }
        }
    }

    /**
     * Free chances are spent, so the match buttons stop passing the active flag and any open popup
     * is dismissed and dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: FreeChanceUsedUpEvent) {
        setFreeChanceIdle()
        if (popupWindow != null && popupWindow!!.isShowing) {
            popupWindow!!.dismiss()
            popupWindow = null
        }
    }

    /**
     * Broadcasts are always queued in the view, but the view is only made visible on channel 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGiftBroadCastEvent(event: GiftBroadCastEvent) {
        val giftBroadCast = event.giftBroadCast
        val giftBroadCastView = view?.findViewById<GiftBroadCastView>(R.id.gift_broadcast_view)
        if (giftBroadCast != null && giftBroadCastView != null) {
            giftBroadCastView.addBroadCast(giftBroadCast)
            if (giftBroadCastView.visibility != View.VISIBLE && channel == 1) {
                giftBroadCastView?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Hiding dismisses the popup but keeps the reference; showing again while free chances are
     * active refreshes that state.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden && popupWindow != null) {
            popupWindow?.dismiss()
            return
        }
        if (!hidden && freeChanceState == 2) {
            refreshPendingState()
        }
    }

    private fun hideLoadingState() {
    }

    private fun hideSceneView() {
    }

    private fun refreshPendingState() {
    }

    /**
     * The previous channel is kept so that showUsers can detect the switch and scroll to the top
     * when the new data arrives.
     */
    override fun onItemClick(channel: Int) {
        lastChannel = this.channel
        this.channel = channel
        updateFilterVisibility()
        val params: HashMap<String , String> = HashMap()
        params.put("channel", channel.toString())

        Analytics.getInstance().trackShow("701",params)
        mPresenter?.refreshData()
    }

    /**
     * User ids already reported by the report manager are passed on; null when no report manager
     * exists.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        LogUtil.d("UserHomeFragment", "onLoadMore()")
        mPresenter?.loadMoreData(reportManager?.reportedUserIds)
    }

    /**
     * A tap on the error scene restarts the presenter's full load.
     */
    override fun enableRetry() {
        view?.findViewById<AbnormalSceneView>(R.id.user_home_scene_view)?.setOnClickRefreshListener(object :
            AbnormalSceneView.IClickRefreshListener {
            override fun onRefresh() {
                mPresenter?.start()
            }
        })
    }

    override fun onClickItem(position: Int, userModel: User) {
        LogUtil.d("UserHomeFragment", "onClickItem() position== $position 跳转到个人主页")
        // Opens the profile screen through ARouter with the user's id.
        ARouter.getInstance().build("/contacts/detail").withLong("user_id", userModel.userId).navigation(context)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        LogUtil.d("UserHomeFragment", "onRefresh()")
        mPresenter?.refreshData(false, reportManager?.reportedUserIds)
    }

    /**
     * The click is tracked first with is_accost 1 for a greeting and 0 for opening the chat.
     */
    override fun onChatToggle(userModel: User, chat: Boolean, position: Int) {
        val params = HashMap<String, String>()
        params["is_accost"] = if (chat) "1" else "0"
        params["page"] = "homepage_list"
        params["target_user_id"] = "${userModel.userId}"
        Analytics.getInstance().track("click_accost", params)

        // A greeting goes through the presenter, which reports back through onChatMsgSent;
        // otherwise the private conversation is opened using ryId as the target.
        if (chat) {
            mPresenter.sendMessageToFemale(userModel, position)
        } else {
            ARouter.getInstance().build("/message/conversation/detail")
                .withString("targetId", userModel.ryId)
                .withInt("type", Values.PRIVATE_CONVERSATION_TYPE).navigation(context)
        }
    }

    /**
     * The VIP dialog appears only when the response flag is 1; in every case the user is marked as
     * chatted and its row is replaced at the given position.
     */
    override fun onChatMsgSent(response: SendChatMsgResponse, userModel: User, position: Int) {
        if (response.is_vip_toast == 1) {
             AccostToVipDialog.showDialog(childFragmentManager).reg {  }
        }
        userModel.setIsChat(1)
        adapter?.replaceUser(userModel, position)
    }

    /**
     * The roll and on-TV texts are always set; the view is made visible and filled only for a
     * non-empty list and is never hidden here.
     */
    override fun showGiftBroadcasts(
        lstGiftBroadCast: java.util.ArrayList<GiftBroadCast>?,
        rollTxt: String,
        ontvTxt: String
    ) {

        val giftBroadCastView = view?.findViewById<GiftBroadCastView>(R.id.gift_broadcast_view)
        if (giftBroadCastView != null) {
            giftBroadCastView.rollContent = rollTxt
            giftBroadCastView.ontvContent = ontvTxt
            if (lstGiftBroadCast != null && !lstGiftBroadCast.isEmpty()) {
                 giftBroadCastView?.visibility = View.VISIBLE
                giftBroadCastView.setData(lstGiftBroadCast)
            }
         }
    }

    override fun showLoadingView() {
        view?.findViewById<AbnormalSceneView>(R.id.user_home_scene_view)?.showLoading()
    }

    /**
     * Clearing the adapter first keeps old rows from remaining under the empty scene view.
     */
    override fun showNoDataView() {
        adapter?.clearData()
        hideLoadingState()

        view?.findViewById<AbnormalSceneView>(R.id.user_home_scene_view)?.visibility = View.VISIBLE
        view?.findViewById<AbnormalSceneView>(R.id.user_home_scene_view)?.setErrorText(getString(R.string.no_data_now))
        view?.findViewById<AbnormalSceneView>(R.id.user_home_scene_view)?.showError()
    }

    /**
     * Appends a page of users, first filling an open right slot in the last user row so the
     * two-column grid has no gap.
     */
    override fun showMoreUserData(userModelList: List<User>) {
        LogUtil.d("UserHomeFragment", "showMoreUserData() data size== " + userModelList.size)
        val dstList = adapter?.dataList
        var lastIndex = 0
        var newList: List<Any> = java.util.ArrayList<Any>()
        if (dstList != null) {
            lastIndex = dstList.size
            // When the last entry is the banner list, the last user row sits just before it.
            // Example: [row0, row1 with only a left user, banners] gives size 3, row1 gets the
            // first new user and lastIndex becomes 1.
            if (dstList.size > 1) { //1.行数据未填充满补充数据
                if (dstList[dstList.size - 1] is List<*>) {
                    val rowData = dstList[dstList.size - 2]
                    if (rowData is UserRowData) {
                        if (rowData.getRightUser() == null) {
                            // removeAt takes the user out of the passed list itself, so the
                            // caller's list loses it and buildRows below only sees the rest.
                            rowData.setRightUser((userModelList as ArrayList<User>).removeAt(0))
                            lastIndex = dstList.size - 2
                        }
                    }
                } else {
                    val rowData = dstList[dstList.size - 1]
                    if (rowData is UserRowData) {
                        if (rowData.getRightUser() == null) {
                            rowData.setRightUser((userModelList as ArrayList<User>).removeAt(0))
                            lastIndex = dstList.size - 1
                        }
                    }
                }
            }
            // buildRows is given null banners, so a load-more page never adds another banner
            // entry.
            newList = buildRows(null, userModelList)
        }
        // lastIndex marks where the adapter's change starts: the topped-up row when one was
        // filled, otherwise the old end of the list.
        adapter?.appendData(newList, lastIndex)
    }

    /**
     * Replaces all rows; the list scrolls to the top only when the channel differs from
     * lastChannel.
     */
    override fun showUsers(
        userList: List<User>,
        fromCache: Boolean,
        banners: List<KBanner>?
    ) {
        LogUtil.d("UserHomeFragment", "showNormalView() data size== " + userList.size)
        hideSceneView()
        updateGiftBroadcastVisibility()

        adapter?.setData(buildRows(banners, userList))
        if (channel != lastChannel){
            scrollToTop()
        }

        // Delayed so the visible positions reflect the rows just set. A selection of -1 clears the
        // previous pick before a random video item is chosen; a view gone by then has no range.
        if (!fromCache) {
            view?.findViewById<RecyclerView>(R.id.user_home_content_view)?.postDelayed(Runnable {
                UserHomeViewHolder.selectedPosition = -1
                if (view != null) updateVisibleRange()
            }, 500)
        }
    }

    /**
     * Visible only on channel 1 and when the view already holds broadcast data; otherwise gone.
     */
    private fun updateGiftBroadcastVisibility() {
        val giftBroadCastView = view?.findViewById<GiftBroadCastView>(R.id.gift_broadcast_view)
        if (channel == 1 && giftBroadCastView?.data != null && !giftBroadCastView.data
                .isEmpty()
        ) {
            giftBroadCastView?.visibility = View.VISIBLE
        } else {
            giftBroadCastView?.visibility = View.GONE
        }
    }


    /**
     * Reassigning the same adapter makes the RecyclerView rebind every tab with the updated
     * titles.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabUpdateEvent(event: PersonalizeChangeEvent) {
        tabAdapter?.updateChannelTitle(ConfigManager.getInstance().forceFlag)
        view?.findViewById<RecyclerView>(R.id.user_home_tab_view)?.adapter = tabAdapter
    }

    /**每行显示的数据模型包含左右两边*/
    private fun buildRows(banners: List<KBanner>?, users: List<User>): List<Any> {
        val data: MutableList<Any> = java.util.ArrayList<Any>()
        var index = 0
        do {
            val rowData = UserRowData()
            var hasLeftUser = false
            if (users.size > index) {
                rowData.setLeftUser(users[index])
                index++
                hasLeftUser = true
            }
            if (users.size > index) {
                rowData.setRightUser(users[index])
                index++
            }
            if (hasLeftUser) {
                data.add(rowData)
            }
        } while (users.size > index)
        // On channel 1 the banners become the fourth entry when there are more than three rows,
        // otherwise they go at the end. Example: 7 users make 4 rows, so banners go to index 3
        // between the third row and the row holding the seventh user.
        if (channel == 1 && banners != null) {
            if (data.size <= 3) {
                data.add(banners)
            } else {
                data.add(3, banners)
            }
        }
        return data
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The top padding keeps content below the status bar and the 50dp bottom padding leaves
        // room below the list.
        view.setPadding(0, StatusBarUtil.getStatusBarHeight(context), 0, DensityUtil.dp2px(context, 50f))

        // The presenter starts before the RecyclerViews are set up; its callbacks reach this view
        // through adapter and view lookups that tolerate a missing view.
        mPresenter?.start()

        val tabLayoutManager = LinearLayoutManager(activity)
        tabLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        view.findViewById<RecyclerView>(R.id.user_home_tab_view).layoutManager = tabLayoutManager
        view.findViewById<RecyclerView>(R.id.user_home_tab_view)?.adapter = tabAdapter
        view.findViewById<RecyclerView>(R.id.user_home_content_view)?.run {
            adapter = this@UserHomeFragment.adapter
            layoutManager = LinearLayoutManager(activity)
            layoutManager?.run {
                (this as? LinearLayoutManager)?.orientation = LinearLayoutManager.VERTICAL
            }
        }
        view.findViewById<SmartRefreshLayout>(R.id.user_home_refresh_view)?.setOnRefreshLoadMoreListener(this)
        // The match screen is not opened while a call is in progress; a toast is shown instead.
        view.findViewById<AppCompatImageView>(R.id.video_match)?.setOnClickListener {
            if (CallManager.getInstance().isBusy) {
                CommonToast.show("您已在通话中~")
                return@setOnClickListener
            }

            activity?.apply {
                // The flag passes whether free chances are active; the last argument is true for
                // video match and false for audio match.
                UserHomeMatchActivity.start(this, it, freeChanceState == 2, true)
            }
            Analytics.getInstance().trackEvent("videomatch_home_click")
        }
        view.findViewById<AppCompatImageView>(R.id.audio_match)?.setOnClickListener {
            if (CallManager.getInstance().isBusy) {
                CommonToast.show("您已在通话中~")
                return@setOnClickListener
            }

            activity?.apply {
                UserHomeMatchActivity.start(this, it, freeChanceState == 2, false)
            }
            Analytics.getInstance().trackEvent("voicematch_home_click")
        }




        // Needs the count view already inflated, so it runs here rather than in init.
        setupDataCountAnimator()
        view.findViewById<AppCompatImageView>(R.id.reward_ad_enter)?.setOnClickListener {
             mPresenter.checkRewardAd()
        }

        updateFilterVisibility()
        view.findViewById<AppCompatTextView?>(R.id.top_filter_entrance)!!.setOnClickListener {
            Analytics.getInstance().trackEvent("home_fiter")
            mPresenter.loadFilters()
        }

        // adapter!! requires init to have created the adapter; the report manager tracks which
        // users have been shown and supplies their ids to refresh and load more.
        view.findViewById<RecyclerView?>(R.id.user_home_content_view)
            ?.let { rv -> UserHomeReportManager(rv, adapter!!, this).also { reportManager = it } }

        val viewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)

        // Observed through viewLifecycleOwner so the observer stops with this view; a true value
        // shows the guide.
        viewModel.showGuide.observe(viewLifecycleOwner, Observer<Boolean> {
              if (it){
                  showNewbieGuide()
              }
        } )

        viewModel.tabIndex.observe(viewLifecycleOwner, Observer<Int?> {
               if (it != 2){
                    it?: 0
               }
        })

        view.findViewById<AppCompatImageView?>(R.id.iv_accost_enter)?.setOnClickListener(AccostClickListener(viewModel))

        // When the list stops scrolling, the visible range is recomputed so video selection
        // follows the rows on screen.
        reportManager?.setIdleCallback { updateVisibleRange() }
    }
}
