package vchat.faceme.view

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import vchat.account.login.view.MineFragmentNew
import vchat.common.entity.RechargeGuideResponse
import vchat.common.entity.RecommendMcnUserInfo
import vchat.common.entity.SignInItemData
import vchat.common.entity.TaskItemData
import vchat.common.entity.response.AppUpdateInfo
import vchat.common.entity.response.GoddnessCheckResponse
import vchat.common.entity.response.UserNewInfo
import vchat.common.event.MessageCountEvent
import vchat.common.event.VideoCallFailedEvent
import vchat.common.event.VideoCallFinishEvent
import vchat.common.greendao.user.UserBase
import vchat.common.manager.UserManager
import vchat.common.manager.VipManager
import vchat.common.mvp.ForegroundFragment
import vchat.common.mvp.MainTabController
import vchat.common.viewmodel.MainViewModel
import vchat.common.widget.dialog.UpdateVersionDialog
import vchat.contacts.home.UserHomeFragment
import vchat.contacts.home.UserHomeListFragment
import vchat.contacts.main.HomeFragment
import vchat.faceme.R
import vchat.faceme.contract.NewMainPageContract
import vchat.faceme.message.view.fragment.NewConversationFragment
import vchat.faceme.presenter.NewMainPagePresenter
import vchat.square.fragment.DynamicSquareFragment

/**
 * The main screen under LaunchActivity: the tab bar and its pages, keyed by tag as LaunchActivity
 * and PageNavigation name them: "0" home of hosts (HomeFragment), "1"/"6" home of users
 * (UserHomeFragment; MainTabController turns "1" into "6"), "2" messages, "4" square, "3" mine.
 * Unless opened with key_from_fill_female_info, it then runs the home dialogs: one-key accost,
 * tasks and sign-in, the newbie award and the new-user match. It also asks for a newer app version.
 */
class MainFragment : ForegroundFragment<NewMainPageContract.Presenter>(), NewMainPageContract.View {

    private lateinit var tabController: MainTabController
    private val tabViews = HashMap<String, TextView>()

    /** The tag of the tab shown, "" before the first one. */
    private var currTab: String = ""

    override fun createPresenter(): NewMainPageContract.Presenter = NewMainPagePresenter()

    override fun getLayoutId(): Int = R.layout.fragment_main

    override fun init(view: View?) {
        val root = view ?: return
        tabController = MainTabController(
            childFragmentManager, R.id.main_content,
            "0" to HomeFragment::class.java,
            // LaunchActivity opens "6" for the user home list (showUserHomeList), else "1",
            // which the controller redirects to "6"
            "1" to UserHomeFragment::class.java,
            "6" to UserHomeListFragment::class.java,
            "2" to NewConversationFragment::class.java,
            "4" to DynamicSquareFragment::class.java,
            "3" to MineFragmentNew::class.java
        )
        tabViews["0"] = root.findViewById(R.id.main_tab_home)
        tabViews["6"] = tabViews["0"]!!
        tabViews["2"] = root.findViewById(R.id.main_tab_message)
        tabViews["4"] = root.findViewById(R.id.main_tab_square)
        tabViews["3"] = root.findViewById(R.id.main_tab_mine)
        tabController.addOnTabChangeListener(object : MainTabController.OnTabChangeListener {
            override fun onTabChanged(oldTag: String?, newTag: String) {
                currTab = newTag
                for ((tag, tv) in tabViews) {
                    tv.isSelected = tag == newTag
                }
            }
        })
        root.findViewById<View>(R.id.main_tab_home).setOnClickListener { tabController.selectTab(homeTab()) }
        root.findViewById<View>(R.id.main_tab_message).setOnClickListener { tabController.selectTab("2") }
        root.findViewById<View>(R.id.main_tab_square).setOnClickListener { tabController.selectTab("4") }
        root.findViewById<View>(R.id.main_tab_mine).setOnClickListener { tabController.selectTab("3") }

        val model = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
        model.tabData.observe(viewLifecycleOwner, Observer<String> { tag ->
            if (!tag.isNullOrEmpty()) tabController.selectTab(tag)
        })
        // The accost entry of the users' home (AccostClickListener) asks for the one-key accost.
        model.accostEnter.observe(viewLifecycleOwner, Observer<Boolean> { enter ->
            if (enter == true) showAccostEnter()
        })
        tabController.selectTab(homeTab())
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)

        if (arguments?.getBoolean("key_from_fill_female_info", false) != true) {
            mPresenter.accostCheck(false)
        }
        mPresenter.checkAppUpdate()
    }

    fun getCurrTab(): String = currTab

    /** The conversation list posts its unread count; the messages tab shows it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageCount(event: MessageCountEvent) {
        getMessageCount(event.count)
    }

    /** A call that ran: the user rates the host, a host rates the user (CallManager.sendCallEvent). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallFinished(event: VideoCallFinishEvent) {
        val host = UserManager.getInstance().userInfo?.isMcnUser == true
        ARouter.getInstance().build(if (host) "/video/mcn_evaluation" else "/video/host_evaluation")
            .withParcelable("userBase", event.contact)
            .withInt("duation", event.duration.toInt())
            .withBoolean("isVoice", event.isVoiceCall)
            .withLong("price", event.chargeNum)
            .navigation(activity)
    }

    /** A call to a host that did not connect: another host is offered (CallManager.sendFailedCallEvent). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallFailed(event: VideoCallFailedEvent) {
        mPresenter.getRecommendMcnInfo(event.type.toString())
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /** Hosts and MCN users land on the hosts' home "0", everyone else on the users' home. */
    private fun homeTab(): String {
        val user = UserManager.getInstance().userInfo
        return if (user != null && (user.isOnLineMasterUser || user.isMcnUser)) "0" else "1"
    }

    /**
     * The newbie award with the calls it grants, then for users (hosts are matched by users, not
     * the other way round) the new-user match.
     */
    override fun showNewUserDialog(soldInfo: UserNewInfo) {
        val dialog = NewbieAwardDialog()
        dialog.setArguments(getString(R.string.main_newbie_award_text), soldInfo.video_times, soldInfo.voice_times)
        dialog.reg {
            if (homeTab() != "0") NewUserMatchDialog.show(childFragmentManager, soldInfo)
        }
        dialog.show(childFragmentManager)
    }

    override fun showAccostDialog(soProxyUsers: List<UserBase>, showTime: Long, checkOnly: Boolean) {
        val dialog = AccostDialog.show(childFragmentManager, ArrayList(soProxyUsers))
        dialog.reg { toCheckTask() }
    }

    override fun showAccostEnter() {
        toCheckAccostDialog()
    }

    override fun toCheckAccostDialog() {
        mPresenter.accostCheck(false)
    }

    override fun getMessageCount(count: Int) {
        getCountSuccess(count)
    }

    override fun showTaskDialog(signInTasks: MutableList<TaskItemData>?, signInList: MutableList<SignInItemData>?, fromSignInMine: Boolean) {
        val dialog = TaskDialog.show(childFragmentManager, signInTasks?.let { ArrayList(it) }, signInList?.let { ArrayList(it) }, fromSignInMine)
        dialog.reg { checkNewbieGuide() }
    }

    /** Shows the unread count on the messages tab, nothing for none. */
    override fun getCountSuccess(count: Int?) {
        val tab = tabViews["2"] ?: return
        val title = getString(R.string.main_tab_message)
        tab.text = if (count != null && count > 0) "$title($count)" else title
    }

    override fun toCheckTask() {
        mPresenter.taskCheck(false)
    }

    override fun storagePermission() {
        mPresenter.requestStoragePermission(activity)
    }

    override fun onShowActiveDialog(goddnessCheckResponse: GoddnessCheckResponse) {
    }

    override fun getRecommendMcnInfoSuccess(recommendMcnUserInfo: RecommendMcnUserInfo, from: String) {
        ARouter.getInstance().build("/video/mcn_recommend")
            .withParcelable("user_base", recommendMcnUserInfo.user)
            .withString("recommend_tips", recommendMcnUserInfo.tips ?: "")
            .withString("from", from)
            .navigation(activity)
    }

    override fun onGetVipInfo(mVipInfo: VipManager.VipInfo?) {
    }

    override fun showAppUpdateDialog(AppInfo: AppUpdateInfo?) {
        AppInfo?.let { UpdateVersionDialog.show(childFragmentManager, it) }
    }

    override fun checkRechargeGuide() {
        mPresenter.checkRechargeGuide()
    }

    /** The newbie award shows once per install, with what the server grants the new user. */
    override fun checkNewbieGuide() {
        if (mPresenter.newbieGuideShown()) {
            return
        }
        mPresenter.checkNewUser()
    }

    override fun onRechargeGuideResponse(data: RechargeGuideResponse) {
    }

    override fun onGetRechargeDialogTimes(times: Int) {
    }
}
