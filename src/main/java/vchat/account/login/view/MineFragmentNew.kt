/*
 * The user's own tab page: a header with diamonds, visitor and like counts, sign-in tasks, a
 * banner, a vertical list of operations and a say-hi voice guide. onViewCreated registers the
 * fragment on EventBus and starts the presenter fetches. Results return through the
 * MineContract.View callbacks, and bus events for VIP, user info, visitor, diamond, conversation
 * and red-point changes trigger new fetches or UI updates. Say-hi voices are first fetched after
 * the operation list arrives, guarded by firstLoad, and again on each later tab show. The
 * companion's onOperationClick opens an operation's jump_url as a web page or an in-app route.
 */
package vchat.account.login.view

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.kevin.core.utils.LogUtil
import kotlinx.android.synthetic.main.fragment_mine_new.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import vchat.account.R
import vchat.account.login.bean.MineOperation
import vchat.account.login.bean.MineOperationResponse
import vchat.account.login.contract.MineContract
import vchat.account.login.presenter.MinePresenter
import vchat.common.analytics.Analytics
import vchat.common.call.CallManager
import vchat.common.entity.KBanner
import vchat.common.entity.VoiceContent
import vchat.common.entity.response.TaskListResponse
import vchat.common.entity.response.UserInfo
import vchat.common.event.ConversationPageFinishEvent
import vchat.common.event.DiamondChangeEvent
import vchat.common.event.ImRedPointEvent
import vchat.common.event.UserInfoChangeEvent
import vchat.common.event.VisitorChangeEvent
import vchat.common.event.VisitorsCountChangeEvent
import vchat.common.greendao.im.ImRedPointBean
import vchat.common.manager.SchemeManager
import vchat.common.manager.UserManager
import vchat.common.manager.VipChangeEvent
import vchat.common.manager.VipManager
import vchat.common.mvp.TabChildFragment
import vchat.common.web.view.WebActivity
import vchat.common.widget.CommonToast
import vchat.common.widget.MasterVerify2Dialog

class MineFragmentNew : TabChildFragment<MinePresenter>(), MineContract.View {
    /**
     * Kept per fragment instance, so the real-name dialog opens at most once, on the first
     * onResume that qualifies.
     */
    private var realNameDialogShown = false
    /**
     * Stays true until the first operation list is shown, so say-hi voices are fetched only after
     * the vertical op view holds the say-hi item that the guide binds to.
     */
    private var firstLoad = true

    override fun getLayoutId(): Int {
        return R.layout.fragment_mine_new
    }

    override fun init(view: View?) {}

    override fun createPresenter(): MinePresenter {
        return MinePresenter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The guard stops a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        mPresenter.fetchSignInTasks() // 获取签到信息
        mPresenter.fetchVipInfo(true) // 获取用户vip信息
        mPresenter.fetchMineOperations() //vertical_op
        mPresenter.getBannerList()
        refreshUserInfo()
        val userHeaderView = mine_header_view
        val params = userHeaderView.layoutParams as LinearLayout.LayoutParams
    }

    override fun onResume() {
        super.onResume()
        // Like counts are refreshed on every resume, not only when the view is created.
        mPresenter.fetchLikeUserNum()
        //真人标签弹窗
        val userInfo = UserManager.getInstance().getUserInfo()
        // The dialog needs all four conditions: user info is present, the dialog has not been
        // shown yet, the user is an MCN user, and the user's show flag is set.
        if (userInfo != null) {
            if (!realNameDialogShown) {
                if (userInfo.isMcnUser()) {
                    if (userInfo.isShowRealNameDialog()) {
                        MasterVerify2Dialog.show(
                            childFragmentManager,

                            2
                        )
                        realNameDialogShown = true
                    }
                }
            }
        }
    }

    override fun onGetBannerList(bannerList: MutableList<KBanner>) {
        val bannerView = banner_view
        // The synthetic view lookup can give null, and then the data is not applied.
        bannerView?.let {
            it.setData(bannerList)
            it.startAutoTurning()
        }
    }

    override fun onTabChangeHide(to: String?) {
        super.onTabChangeHide(to)
        val bannerView = banner_view
        bannerView?.let {
            it.stopAutoTurning()
        }
    }

    override fun onTabChangeShow(from: String?) {
        super.onTabChangeShow(from)
        // On the first show this fetch is skipped because showMineOperationList does it.
        if (!firstLoad) {
            mPresenter.fetchSayHiVoices()
        }
        val bannerView = banner_view
        bannerView?.let {
            it.startAutoTurning()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun vipChange(event: VipChangeEvent?) {
        // VIP changes and view creation pass true, while diamond and conversation events pass
        // false.
        mPresenter.fetchVipInfo(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun close(event: UserInfoChangeEvent?) {
        refreshUserInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun visitorChange(event: VisitorChangeEvent?) {
        refreshMineData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun redPointEvent(event: ImRedPointEvent) {
        // The enum constant is matched by identity, and other red-point types are ignored.
        if (event.redPointBean.redPointType === ImRedPointBean.ImRedPointType.GLAMOUR_LEVEL_UPGRADE) {
            val op = mine_VerticalOpView
            op?.showRedDot()
        }
    }

    private fun refreshMineData() {
        // The result arrives in getVisitorSuccess, which updates both the header and the op badge.
        mPresenter.fetchVisitorCount()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun diamondChange(event: DiamondChangeEvent?) {
        mPresenter.fetchVipInfo(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun conversationFinish(event: ConversationPageFinishEvent?) {
        mPresenter.fetchVipInfo(false)
    }

    override fun fetchVipInfoSuccess(vipInfo: VipManager.VipInfo?) {
        if (vipInfo == null) {
            return
        }
        val userHeaderView = mine_header_view
        userHeaderView?.let {
            // The shown total adds the bonus, so 100 diamonds plus 20 bonus shows 120.
            it.setDiamond(vipInfo.diamond + vipInfo.bonusDiamond)
        }
    }

    override fun initSignIn(response: TaskListResponse?) {
        val signGap = sign_in_gap
        // Both views are made visible whenever this callback runs, even when the response is null
        // and setData gets null.
        signGap.visibility = View.VISIBLE
        val signView = mine_sign_in_view
        signView.visibility = View.VISIBLE
        mine_sign_in_view
            .setData(response?.signList)
    }

    private fun refreshUserInfo() {
        val userHeaderView = mine_header_view
        if (userHeaderView != null) {
            // The header gets whatever UserManager returns, which may be null.
            userHeaderView.setData(UserManager.getInstance().getUserInfo())
        }
        val userInfo: UserInfo? = UserManager.getInstance().getUserInfo()
        if (userInfo == null) {
            return
        }
    }

    override fun showMineOperationList(response: MineOperationResponse?) {
        val verticalOpView = mine_VerticalOpView
        verticalOpView?.setData(response?.getVerticalList())
        // The first operation-list load starts the voice fetch, and later loads leave it to
        // onTabChangeShow.
        if (firstLoad) {
            mPresenter.fetchSayHiVoices()
            firstLoad = false
        }
        // Every operation-list load also refreshes the visitor count that badges this list.
        refreshMineData()
    }

    override fun onDestroyView() {
        // This pairs with the registration in onViewCreated, so a recreated view registers again.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun getVisitorSuccess(visitors: Long) {
        // This fragment listens for VisitorChangeEvent, not this event, so posting it does not
        // loop back here.
        EventBus.getDefault().post(VisitorsCountChangeEvent())
        val userHeaderView = mine_header_view
        if (userHeaderView != null) {
            userHeaderView.setVisitorCount(visitors)
        }
        val op = mine_VerticalOpView
        if (op != null) {
            // The same count drives both the header and the op-view badge.
            op.updateBadgeCount(visitors)
        }
    }

    override fun updateLikeUserNum(myLikeNum: Int, likeMeNum: Int, mutualFavorNum: Int) {
        val userHeaderView = mine_header_view
        // The argument order here is the reverse of the callback's: mutual, like-me, then my-like.
        userHeaderView?.setFavorFansCount(mutualFavorNum, likeMeNum, myLikeNum)
    }

    override fun onVoiceSayHiData(
        data: MutableList<VoiceContent?>?,
        effectiveData: MutableList<VoiceContent?>?
    ) {
        // The guide is wired only when fewer than 5 voices are effective; with 3 the scroll
        // listener and item binding are set, while with 5 or with null nothing happens.
        if (effectiveData != null && effectiveData.size < 5) {
            val scrollView = mine_scrollview
            scrollView?.let {
                // The guide view itself receives the scroll view's scroll events.
                it.setOnScrollListener(
                    say_hi_guide_view
                )
            }

            val guideView = say_hi_guide_view
            guideView?.let {
                it.bindSayHiItem(
                    mine_VerticalOpView
                        .getSayHiItemView()
                )
            }
        }
    }

    /**
     * Only the sign-in tasks are fetched again.
     */
    fun reloadMineInfo() {
        mPresenter.fetchSignInTasks()
    }

    public companion object {
        fun onOperationClick(context: Context, operation: MineOperation) {
            LogUtil.debug("MineFragmentNew", "jump_url:" + operation.jump_url)
            // The HTTP check comes first and the app-scheme check second, so a URL matching
            // neither does nothing.
            if (SchemeManager.getInstance().isHttpUrl(operation.jump_url)) {
                WebActivity.startWithUrl(context, operation.jump_url)
                // Only the operation with exactly this title sends the click event, with position
                // "2".
                if (operation.title == "我的魅力") {
                    Analytics.getInstance().trackClick(
                        "mycharm_my_click",
                        mapOf("position" to "2")
                    )
                }
            } else if (SchemeManager.getInstance().containsAppScheme(operation.jump_url)) {
                val uri = Uri.parse(operation.jump_url)
                val path = uri.path
                LogUtil.debug("MineFragmentNew", "path:$path")
                // The beauty preview route is blocked during an active call with a warning toast,
                // while every other path is navigated through ARouter.
                if (path == "/common/beauty/preview") {
                    if (CallManager.getInstance().isCallActive()) {
                        CommonToast.showWarning("通话中不能设置美颜哦~")
                        return
                    }
                }
                ARouter.getInstance().build(path).navigation(context)
            }
        }
    }
}
