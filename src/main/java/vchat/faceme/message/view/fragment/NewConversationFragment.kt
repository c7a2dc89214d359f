package vchat.faceme.message.view.fragment

import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.SizeUtils
import com.kevin.core.utils.DensityUtil
import com.kevin.core.utils.LogUtil
import com.kevin.core.utils.StatusBarUtil
import com.ogaclejapan.smarttablayout.SmartTabLayout
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems
import com.opensource.svgaplayer.SVGAImageView

import kotlin.Pair

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import vchat.common.analytics.Analytics
import vchat.common.entity.KBanner
import vchat.common.entity.UserPayNotification
import vchat.common.event.AccostAssistEvent
import vchat.common.event.UserCallHistoryEvent
import vchat.common.manager.AccostAssistManager
import vchat.common.manager.ConfigManager
import vchat.common.manager.LocalH5Provider
import vchat.common.manager.UserManager
import vchat.common.mvp.TabChildFragment
import vchat.common.util.ScreenUtil
import vchat.common.viewmodel.VisitorsListFragment
import vchat.common.widget.FragmentPagerAdapterCompat
import vchat.common.widget.MasterVerify2Dialog
import vchat.common.widget.dialog.DialogBtnListener
import vchat.common.widget.dialog.TipsDialog
import vchat.common.widget.rtlviewpager.RtlViewPager
import vchat.faceme.message.R
import vchat.faceme.message.model.MessageModleImpl
import vchat.faceme.message.presenter.ConversationListPresenterImpl
import vchat.faceme.message.presenter.SpenderContract
import vchat.faceme.message.presenter.SpenderPresenter
import vchat.faceme.message.view.activity.ConversationCallActivity
import vchat.faceme.message.view.iv.IVisitorsConversationView

class NewConversationFragment : TabChildFragment<SpenderPresenter>(), SpenderContract.View, View.OnClickListener, IVisitorsConversationView{

    private val DP2 = SizeUtils.dp2px(2f)
    private val DP8 = SizeUtils.dp2px(8f)
    private val DP24 = SizeUtils.dp2px(24f)

    var mAdapter: FragmentPagerAdapterCompat? = null
    var mTabs: Array<String>? = null
    var mFragmentCreator: FragmentPagerItems.Creator? = null
    var guideShown = false


    /**
     * Size and margins in dp, converted with the fragment context; constraints tie the view to the
     * bottom-end corner of the root layout.
     */
    private fun generateAccostAssistGuideLayoutParams() : ViewGroup.LayoutParams {
        val rootParams = ConstraintLayout.LayoutParams(
                DensityUtil.dp2px(context, 177f),
                DensityUtil.dp2px(context, 71f))

        rootParams.bottomToBottom = R.id.conversation_list_root_view
        rootParams.endToEnd = R.id.conversation_list_root_view
        rootParams.marginEnd = DensityUtil.dp2px(context, 41f)
        rootParams.bottomMargin = DensityUtil.dp2px(context, 73f)
        return rootParams
    }


    private fun generateAccostAssistLayoutParams() : ViewGroup.LayoutParams {
        val rootParams = ConstraintLayout.LayoutParams(
                DensityUtil.dp2px(context, 114f),
                DensityUtil.dp2px(context, 62f))

        rootParams.bottomToBottom = R.id.conversation_list_root_view
        rootParams.endToEnd = R.id.conversation_list_root_view
        rootParams.marginEnd = DensityUtil.dp2px(context, 10f)
        rootParams.bottomMargin = DensityUtil.dp2px(context, 20f)
        return rootParams
    }


    private fun setListener() {
        requireView().findViewById<SmartTabLayout>(R.id.tablayout)?.setCustomTabView(object : SmartTabLayout.TabProvider{
            override fun createTabView(container: ViewGroup?, position: Int, adapter: PagerAdapter?): View {
                val tabView = View.inflate(context, R.layout.view_message_top, null)
                val tabText = tabView.findViewById<AppCompatTextView>(R.id.tabText)
                tabText.text = mTabs?.get(position)
                // The pager starts on page 0, so that tab is given the selected style when it is
                // created; initTab restyles all tabs on later page changes.
                if(position == 0) {
                    tabText.paint.run {
                        isFakeBoldText = true
                    }
                    tabText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25F)
                    tabText.setPadding(0, 0, DP24, DP2)
                    tabText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.top_tab_selected_line)
                    context?.let {
                        tabText.setTextColor(ContextCompat.getColor(it, R.color.common_color_313332))
                    }
                }

                return tabView
            }
        })

        requireView().findViewById<SmartTabLayout>(R.id.tablayout)?.setOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                
            }

            override fun onPageSelected(position: Int) {
                requireView().findViewById<RtlViewPager>(R.id.viewpager).currentItem = position
                initTab(position)
                currentPosition = position
                // Index 2 is VisitorsListFragment, per the creator order in onViewCreated.
                if(position == 2) {
                    Analytics.getInstance().trackReceive("ChattedList_visit")
                }
                // The call-history and clear buttons act on conversations, so they are shown only
                // on the conversation tab.
                if(position == 0) {
                    requireView().findViewById<ImageView>(R.id.call_history_btn).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.msg_clear_btn).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<ImageView>(R.id.call_history_btn).visibility = View.GONE
                    requireView().findViewById<ImageView>(R.id.msg_clear_btn).visibility = View.GONE
                }
            }
        })
    }

    private lateinit var mBannerList: List<KBanner>

    fun initTab(position: Int) {
        mTabs?.let {
            for (i in it.indices) {
                val view = requireView().findViewById<SmartTabLayout>(R.id.tablayout).getTabAt(i)?.findViewById<AppCompatTextView>(R.id.tabText)
                view?.run {
                    if(i == position) {
                        paint.isFakeBoldText = true
                        // The TextView textSize setter takes sp, while createTabView sets 25 in
                        // dip, so the two sizes match only at the default font scale.
                        textSize = 25F
                        setPadding(0, 0, DP24, DP2)
                        setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.top_tab_selected_line)
                        this@NewConversationFragment.context?.let {
                            setTextColor(ContextCompat.getColor(it, R.color.color_363636))
                        }
                    } else {
                        paint.isFakeBoldText = false
                        textSize = 17F
                        setPadding(0, 0, DP24, DP8)
                        setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        this@NewConversationFragment.context?.let {
                            setTextColor(ContextCompat.getColor(it, R.color.color_7A7A7A))
                        }
                    }
                }
            }
        }
    }

    private fun showClearConfirmDialog() {
        TipsDialog.builder().run {
            setTitle("系统提醒")
            setContent("确定要清除未读消息吗？")
            setConfirmText("确定")
            setLayoutId(vchat.common.R.layout.tip_dialog_2)
            setConfirmBackground(ResourcesCompat.getDrawable(resources, vchat.common.R.drawable.common_round_btn_shape_bg, null));
            setConfirmListener(object : DialogBtnListener<TipsDialog> {
                override fun onClick(tipDialog: TipsDialog, view: View?): Boolean {
                    // Index 0 is ConversationListFragment; the safe cast yields null if that page
                    // has not been created, and then nothing is cleared.
                    mAdapter?.run {
                        (getFragment(0) as? ConversationListFragment)?.clearMessageRead()
                    }
                    return false
                }
            })
            setCancelBackground(ResourcesCompat.getDrawable(resources, vchat.common.R.drawable.common_round_btn_frame_bg, null))
            setCancelTextColor(ResourcesCompat.getColor(resources, vchat.common.R.color.color_C539FF, null))
            create(context).show()
        }
    }

    // Bounces the guide bubble up and down, then hides it after five seconds.
    @SuppressLint("WrongConstant")
    private fun startAccostGuideAnimator() {
        // The flag is set before the guide view is looked up, so the bounce runs at most once per
        // fragment instance, even when the layout has no guide view.
        if(guideShown) return

        guideShown = true
        if(requireView().findViewById<AppCompatImageView>(R.id.accost_assist_guide) == null) return

        requireView().findViewById<AppCompatImageView>(R.id.accost_assist_guide)?.visibility = View.VISIBLE

        val distance = ScreenUtil.dp2px(5f).toFloat()

        var guideAnimator : ObjectAnimator? = ObjectAnimator.ofFloat(requireView().findViewById<AppCompatImageView>(R.id.accost_assist_guide), View.TRANSLATION_Y, 0f, distance)
        guideAnimator?.interpolator = AccelerateDecelerateInterpolator()
        guideAnimator?.duration = 600
        // Animation.INFINITE is -1, the same value ValueAnimator.INFINITE uses; the WrongConstant
        // suppression covers passing the view-animation constant to an animator.
        guideAnimator?.repeatCount = Animation.INFINITE
        // With REVERSE the bubble moves 0 to 5dp and back, so one full bob takes 1200 ms; it only
        // stops when the delayed task below cancels it.
        guideAnimator?.repeatMode = ValueAnimator.REVERSE

        guideAnimator?.addListener(object : AnimatorListenerAdapter() {
        })
        guideAnimator?.start()

        // Posted on the guide view itself; after 5000 ms the endless animator is cancelled and the
        // bubble is hidden, about four full bobs.
        requireView().findViewById<AppCompatImageView>(R.id.accost_assist_guide)?.postDelayed({
            guideAnimator?.cancel()
            requireView().findViewById<AppCompatImageView>(R.id.accost_assist_guide)?.visibility = View.GONE
        }, 5000)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun accostAssistEvent(event: AccostAssistEvent) {
        // Only MCN or online-master users react to new assist messages.
        if(UserManager.getInstance().userInfo.isMcnUser || UserManager.getInstance().userInfo.isOnLineMasterUser) {
            checkAccostAssistMessage()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun callEvent(event: UserCallHistoryEvent?) {
        val userCallHistory = event?.history
        LogUtil.d("jordan_call", "来了新消息${userCallHistory?.history?.type} ${userCallHistory?.history?.callType}")
    }

    fun checkAccostAssistMessage() {
        // Shows the animation only when messages are pending and both config flags equal 1; it is
        // never hidden here, only by the click handlers.
        if(AccostAssistManager.instance.messageCount > 0 && ConfigManager.getInstance().configInfo.commonConfig.display_accost_assistant == 1 && ConfigManager.getInstance().configInfo.commonConfig.accostAssistantSwitch == 1) {
            requireView().findViewById<SVGAImageView>(R.id.accost_assist_animation).visibility = View.VISIBLE
        }
    }

    override fun getVisitorCountSuccess(visitorsReceiveVisitCountAndCallseepdCount: Pair<Long, Long>?) {

    }

    override fun getLayoutId() = R.layout.fragment_conversation

    override fun init(view: View?) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Top padding equals the status-bar height so the tabs start below it; the bottom keeps
        // 50dp free.
        view.setPadding(0, StatusBarUtil.getStatusBarHeight(context), 0, DensityUtil.dp2px(context, 50f))
        // Paired with the unregister in onDestroy; subscribers run on the main thread.
        EventBus.getDefault().register(this)

        // Tab order fixes the indices used elsewhere: 0 is the conversation list (clear dialog,
        // call-history and clear buttons, onTabChangeShow), 2 is the visitors list (visit
        // tracking).
        mTabs = arrayOf(getString(R.string.common_text_message), getString(R.string.common_text_friends), getString(R.string.common_text_seen))
        mFragmentCreator = FragmentPagerItems.with(context)
        mFragmentCreator?.add(mTabs?.get(0), ConversationListFragment::class.java)
        mFragmentCreator?.add(mTabs?.get(1), FriendsListFragment::class.java)
        mFragmentCreator?.add(mTabs?.get(2), VisitorsListFragment::class.java)

        mAdapter = FragmentPagerAdapterCompat(childFragmentManager, mFragmentCreator?.create())
        // The custom tab provider must be set before setViewPager below, because SmartTabLayout
        // builds its tab views when the pager is attached.
        setListener()
        requireView().findViewById<RtlViewPager>(R.id.viewpager).adapter = mAdapter
        requireView().findViewById<SmartTabLayout>(R.id.tablayout).setViewPager(requireView().findViewById<RtlViewPager>(R.id.viewpager))

        // The assist image, animation and guide stay hidden unless the user is an MCN user and the
        // assistant switch equals 1.
        if((!UserManager.getInstance().userInfo.isMcnUser || ConfigManager.getInstance().configInfo.commonConfig.accostAssistantSwitch != 1)) {
            requireView().findViewById<AppCompatImageView>(R.id.accost_assist_image).visibility = View.GONE
            requireView().findViewById<SVGAImageView>(R.id.accost_assist_animation).visibility = View.GONE
            requireView().findViewById<AppCompatImageView>(R.id.accost_assist_guide)?.visibility = View.GONE
        } else {
            requireView().findViewById<AppCompatImageView>(R.id.accost_assist_image).visibility = View.VISIBLE
            // Each generate call returns a new params object, so the image and animation get equal
            // 114x62dp placement without sharing one instance.
            requireView().findViewById<AppCompatImageView>(R.id.accost_assist_image).layoutParams = generateAccostAssistLayoutParams()
            // The guide bubble is 177x71dp, anchored to the root's bottom-end 73dp up, so it sits
            // above the 114x62dp button placed 20dp from the bottom.
            requireView().findViewById<AppCompatImageView>(R.id.accost_assist_guide)?.layoutParams = generateAccostAssistGuideLayoutParams()
            requireView().findViewById<SVGAImageView>(R.id.accost_assist_animation).layoutParams = generateAccostAssistLayoutParams()

            val clickDisplay = View.OnClickListener {
                // The real-name dialog (mode 3) is checked before the default-avatar dialog (mode
                // 4); either one returns without opening the page or clearing messages.
                if (UserManager.getInstance().userInfo != null && UserManager.getInstance().userInfo.isMcnUser && UserManager.getInstance().userInfo.isShowRealNameDialog) {

                    if (activity != null && activity?.supportFragmentManager != null) {
                        MasterVerify2Dialog.show(activity?.supportFragmentManager!!, 3)
                    }
                    return@OnClickListener
                }

                if (UserManager.getInstance().userInfo != null && UserManager.getInstance().userInfo.isMcnUser && UserManager.getInstance().userInfo.avatar.contains("/avatar/default.png")) {
                    if (activity != null && activity?.supportFragmentManager != null) {
                        MasterVerify2Dialog.show(activity?.supportFragmentManager!!, 4)
                    }
                    return@OnClickListener
                }

                requireView().findViewById<SVGAImageView>(R.id.accost_assist_animation).visibility = View.GONE
                // An empty or null URL skips opening the page, but the animation is still hidden
                // and pending messages are still cleared.
                val accostAssistUrl = ConfigManager.getInstance().configInfo.h5.accostAssistUrl
                if(!accostAssistUrl.isNullOrEmpty()) {
                    LocalH5Provider.getInstance().openUrl(context, accostAssistUrl, "")
                }
                AccostAssistManager.instance.clearMessages()
            }

            requireView().findViewById<AppCompatImageView>(R.id.accost_assist_image).setOnClickListener(clickDisplay)

            // Unlike the image click, no verification dialogs are checked here; the animation
            // click opens the page directly.
            requireView().findViewById<SVGAImageView>(R.id.accost_assist_animation).setOnClickListener {
                requireView().findViewById<SVGAImageView>(R.id.accost_assist_animation).visibility = View.GONE
                val accostAssistUrl = ConfigManager.getInstance().configInfo.h5.accostAssistUrl
                if(!accostAssistUrl.isNullOrEmpty()) {
                    LocalH5Provider.getInstance().openUrl(context, accostAssistUrl, "")
                }
                AccostAssistManager.instance.clearMessages()
            }
            // Runs after the listeners are bound so pending messages that arrived before this view
            // existed still show the animation.
            checkAccostAssistMessage()
            startAccostGuideAnimator()
        }

        requireView().findViewById<AppCompatImageView>(R.id.call_history_btn).visibility = View.VISIBLE
        requireView().findViewById<AppCompatImageView>(R.id.call_history_btn).setOnClickListener {
            activity?.startActivity(Intent(activity, ConversationCallActivity::class.java))
        }

        requireView().findViewById<AppCompatImageView>(R.id.msg_clear_btn).visibility = View.VISIBLE
        requireView().findViewById<AppCompatImageView>(R.id.msg_clear_btn).setOnClickListener {
            showClearConfirmDialog()
        }
    }

    var currentPosition = 0;

    override fun onTabChangeShow(from: String?) {
        super.onTabChangeShow(from)
        // currentPosition starts at 0 and changes only in onPageSelected; only the conversation
        // list refreshes intimacy and online status when the tab is shown.
        if(mAdapter?.getFragment(currentPosition) is ConversationListFragment) {
            (mAdapter?.getFragment(currentPosition) as ConversationListFragment).getBatchIntimateDegree()
            (mAdapter?.getFragment(currentPosition) as ConversationListFragment).getBatchOnlineStatus()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    fun selectTab(tabIndex: Int) {
        requireView().findViewById<RtlViewPager>(R.id.viewpager).currentItem = tabIndex
    }

    override fun createPresenter(): SpenderPresenter {
        return SpenderPresenter()
    }

    override fun onGetCallList(callList: List<UserPayNotification>?) {

    }

    override fun onClick(v: View?) {
        when (v?.id) {

        }
    }

    override fun onSetAllReadSuccess() {

    }

    override fun onSetReadSuccess(position: Int) {

    }

    override fun onDeleteSuccess() {

    }

    override fun onFailed() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateExtendPresenters() {
        super.onCreateExtendPresenters()
        val spenderModleImpl = MessageModleImpl(activity)
        registerExtendPresenter(ConversationListPresenterImpl(activity, spenderModleImpl))
    }

    override fun onGetUnReadCounts(unReadCounts: Int) {

    }

    override fun onGetBannerList(bannerList: List<KBanner>) {

    }
}
