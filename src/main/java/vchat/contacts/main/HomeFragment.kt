/*
 * Builds the home screen: a tabbed user list, a floating message indicator, a match entrance with
 * a countdown, an MCN floating banner and a one-time profile guide tip for female users.
 * HomePresenter does the loading and calls back into the View methods here, such as
 * onMessagesReceived, showMatchEntrance, updateMatchCountDown and onMcnActive. EventBus is
 * registered at the end of init and unregistered in onDestroyView, and the subscribers in between
 * push recall, new-message and exit events into the MessageIndicatorView. Messages are loaded only
 * once RongyunUtily.databaseOpened is true; otherwise loading waits for
 * RongyunDatabaseOpenedEvent.
 */
package vchat.contacts.main

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.launcher.ARouter
import com.kevin.core.imageloader.FaceImageView
import com.kevin.core.utils.LogUtil
import com.kevin.core.utils.StatusBarUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import vchat.common.analytics.Analytics
import vchat.common.call.CallManager
import vchat.common.entity.OnlineUser
import vchat.common.entity.response.GiftBroadCast
import vchat.common.entity.response.MasterActiveData
import vchat.common.entity.response.McnEnterActiveResponse
import vchat.common.event.BecomeGoddessEvent
import vchat.common.event.CallBusyMessageEvent
import vchat.common.event.ExitConversationEvent
import vchat.common.event.GetMessageEvent
import vchat.common.event.MasterMatchCancelEvent
import vchat.common.event.RecallMessageEvent
import vchat.common.event.RongyunDatabaseOpenedEvent
import vchat.common.im.RongyunUtily
import vchat.common.im.bean.DisplayMessage
import vchat.common.manager.ConfigManager
import vchat.common.manager.LocalH5Provider
import vchat.common.manager.MasterActiveManager
import vchat.common.manager.UserManager
import vchat.common.util.TimeFormatUtil
import vchat.common.viewmodel.MainViewModel
import vchat.common.web.WebUtil
import vchat.common.widget.dialog.ActiveDialog
import vchat.common.widget.dialog.MasterVerifyDialog
import vchat.contacts.R
import vchat.contacts.home.female.FemaleTaskData
import vchat.contacts.home.female.PaidUserFragment
import vchat.contacts.match.master.MasterMatchActivity
import vchat.contacts.recommended.RcmdBaseFragment
import vchat.contacts.widget.msgindicator.MessageIndicatorView

class HomeFragment : RcmdBaseFragment<HomePresenter>(), HomeContract.View {

        /**
         * True from updateMatchCountDown until showMatchEntrance resets it; while true, the
         * entrance click shows a tip instead of opening MasterMatchActivity.
         */
        private var masterMatchCounting: Boolean = false



    /**
     * Picks the first missing-profile item in a fixed priority order, so a user with
     * real_person_status 3 and avatarStatus 0 sees only the verification tip. The go_to_add click
     * handler and reportGuideLayerClick walk the same chain, so all three must change together.
     */
    private fun updateTipLayout(){

        // 同一用户只展示一次引导
        if(UserManager.guideTipShown && UserManager.guideTipUserId == UserManager.getInstance().userInfo.userId){
            // The shown flag is tied to a userId, so a different user signing in on the same
            // device still gets the tip once.
            return
        }

        var tips = ""

        val user = UserManager.getInstance().userInfo

        if(user.real_person_status == 0 || user.real_person_status == 3){
            // Only this branch changes the button text; the other branches keep whatever text the
            // layout defines.
            requireView().findViewById<AppCompatButton>(R.id.go_to_add).text = "去认证"
            tips = "完成实名认证可以解锁更多权限"
        }else if(user.avatarStatus == 0){
            tips = "上传真人头像，可以获得更多曝光机会"

        }else if(user.avatarStatus == 3 && user.avatar.contains("/avatar/default.png")){
            tips = "上传真人头像，可以获得更多曝光机会"
        }else if(user.recommend_video_status == 0 || user.recommend_video_status == 3){
            tips = "添加推荐视频，可获得更多推荐"
        }else if(user.background_status == 1){
            tips = "添加3张照片墙，可获得更多推荐"
        }else if(user.common_words_status == 1){
            tips = "丰富常用语可使聊天更加便捷"
        }

        // The flag is recorded only when a tip is actually shown, so a user with nothing missing
        // is never marked and is checked again next time.
        if(tips.isNotEmpty()){

            UserManager.guideTipUserId = UserManager.getInstance().userInfo.userId
            UserManager.guideTipShown = true
            requireView().findViewById<ConstraintLayout>(R.id.tip_layout).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tip_content).text = tips
        }

    }


    /**
     * When the IM database is not open yet this does nothing; the RongyunDatabaseOpenedEvent
     * subscriber calls it again later.
     */
    private fun refreshIndicatorMessages() {
        if (RongyunUtily.databaseOpened) {
            mPresenter.loadIndicatorMessages()
        }
    }

    /**
     * The tab index is sent as a string, so the first tab reports "0".
     */
    private fun trackFemaleListShow(currentPage: Int) {
        val params = mapOf(
            "type" to currentPage.toString()
        )
        Analytics.getInstance().trackShow("femalelist_show", params)
    }

    override fun init(view: View?) {
        super.init(view)

        //顶部padding的处理
        view?.apply {
            // Top padding equal to the status bar height keeps the content below the status bar.
            findViewById<View>(R.id.root_view)?.setPadding(0, StatusBarUtil.getStatusBarHeight(this@HomeFragment.context), 0, 0)
        }

        val userInfo = UserManager.getInstance().userInfo
        userInfo?.isOnline
        Analytics.getInstance().trackShow("home_show", mapOf(
            "type" to "2"
        ))

        trackFemaleListShow(0)
        mPresenter.empty()

        // 检查主播是否需要验证弹窗
        val viewModel = ViewModelProvider(requireActivity())[MainViewModel::class.java]
        if (viewModel.needsMasterVerify()) {
            val dialog = MasterVerifyDialog()
            dialog.reg { mPresenter.checkMcnEnter() }
            dialog.show(childFragmentManager)
        } else {
            mPresenter.checkMcnEnter()
        }

        MasterActiveManager.instance.showPendingActive()

        // Paired with the unregister in onDestroyView. EventBus throws if the same subscriber is
        // registered twice, so init must not run again without that teardown.
        EventBus.getDefault().register(this)
    }




    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getRecallMessage(messageEvent: RecallMessageEvent) {
        Log.d("kevin_conversation", "chehui activity")
        // A recall event without a message is ignored; otherwise the indicator drops the entry
        // with that messageId.
        val m = messageEvent.message ?: return

        val indicatorView = view?.findViewById<MessageIndicatorView>(R.id.float_drag_view)
        indicatorView?.onMessageRemoved(m.messageId)
    }


    /**
     * The presenter's loaded list replaces the indicator's contents. The view may already be gone,
     * so the lookups are null-safe.
     */
    override fun onMessagesReceived(messages: java.util.ArrayList<DisplayMessage>) {

        val indicatorView = view?.findViewById<MessageIndicatorView>(R.id.float_drag_view)
        indicatorView?.setMessages(messages)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun newMessageComing(messageEvent: GetMessageEvent) {
        LogUtil.d("kevin_msg_ind", "new message")

        // New messages are ignored while the database is closed, because the full list is loaded
        // once it opens.
        if (RongyunUtily.databaseOpened) {
            val indicatorView = view?.findViewById<MessageIndicatorView>(R.id.float_drag_view)
            indicatorView?.onMessageReceived(messageEvent.message)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun newCallBusyMessageComing(messageEvent: CallBusyMessageEvent) {

        LogUtil.d("kevin_msg_ind", "new message")

        if (RongyunUtily.databaseOpened) {
            val indicatorView = view?.findViewById<MessageIndicatorView>(R.id.float_drag_view)
            indicatorView?.onMessageReceived(messageEvent.message)
        }
    }

    /**
     * Leaving a conversation clears every indicator entry from that userId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDataBaseOpened(event: ExitConversationEvent) {

        LogUtil.d("kevin_msg_ind", "data base open,get indicator messasges")

        val indicatorView = view?.findViewById<MessageIndicatorView>(R.id.float_drag_view)
        indicatorView?.onUserMessagesRemoved(event.userId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun becomeGoddessEvent(e: BecomeGoddessEvent) {
        // Repeats the presenter call that init makes, so the page reloads after the user's role
        // changes.
        mPresenter.empty()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun matchCancelEvent(e: MasterMatchCancelEvent) {
        // A cancelled match restores the normal entrance and clears the countdown flag.
        mPresenter.showMatchEntrance()
    }

    override fun getLayoutId(): Int = R.layout.fragment_home

    override fun createPresenter() = HomePresenter()

    override fun getTitles(): Array<String?>? = arrayOf(context?.getString(R.string.common_text_user_list))

    /**
     * Index 0 gives PaidUserFragment, and any other index gives ActiveUserFragment.
     */
    override fun getPageClass(i: Int): Class<out Fragment> {
        return when (i) {
            0 -> PaidUserFragment::class.java
            else -> ActiveUserFragment::class.java
        }
    }

    override fun onTabClick(position: Int) {
        trackFemaleListShow(position)
    }

    override fun onTabPageSelected(position: Int) {
        trackFemaleListShow(position)
    }

    override fun onTimeUpdated(currentTime: String) {}

    override fun onCountUpdated(count: Int) {}

    override fun onError() {}

    override fun onOnlineUsersLoaded(users: List<OnlineUser>?, remainAccostTimes: Int, remainColdTime: Long) {}

    override fun showGiftRoll(dates: java.util.ArrayList<GiftBroadCast>?, rollContent: String, ontvContent: String) {}

    fun onEmptyState() {}

    fun onLoadComplete() {
        TODO("Not yet implemented")
    }

    override fun onFemaleTask(data: FemaleTaskData?) {}

    override fun onMasterActive(data: MasterActiveData) {
        // Shown through childFragmentManager, so the dialog's lifetime follows this fragment.
        ActiveDialog.showDialog(childFragmentManager, data)
    }

    override fun showMatchEntrance() {

        // Clearing the flag lets the entrance click open the match screen again.
        masterMatchCounting = false

        requireView().findViewById<ImageView>(R.id.master_match_entrance).visibility = View.VISIBLE
        requireView().findViewById<AppCompatImageView>(R.id.master_match_entrance).setImageResource(R.mipmap.master_match_entrance_img)
        requireView().findViewById<TextView>(R.id.match_countdown).visibility = View.GONE
    }


    override fun updateMatchCountDown(remainTime: Int){
        // remainTime is in milliseconds and integer division drops the remainder, so 65999 becomes
        // 65 seconds before formatting.
        val timeText = TimeFormatUtil.formatDurationChinese(remainTime/1000)
        masterMatchCounting = true
        requireView().findViewById<ImageView>(R.id.master_match_entrance).visibility = View.VISIBLE
        // The grey image together with the visible countdown marks the entrance as unavailable.
        requireView().findViewById<AppCompatImageView>(R.id.master_match_entrance).setImageResource(R.mipmap.master_match_entrance_gray_img)
        requireView().findViewById<TextView>(R.id.match_countdown).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.match_countdown).text = timeText
    }

    override fun onMcnActive(mcnActive: McnEnterActiveResponse) {

        Analytics.getInstance().trackReceive("suspension_window_show")
        requireView().findViewById<FaceImageView>(R.id.mcn_enter_active).visibility = View.VISIBLE
        requireView().findViewById<FaceImageView>(R.id.mcn_enter_active).setImageUrl(mcnActive.floatImage)
        // Each call replaces the click listener, so only the latest jumpUrl is opened.
        requireView().findViewById<FaceImageView>(R.id.mcn_enter_active).setOnClickListener {
            Analytics.getInstance().trackEvent("suspension_window_click")
            LocalH5Provider.getInstance().openUrl(context, mcnActive.jumpUrl, "")
        }

    }


    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)//关闭eventbus
    }

    override fun onTabChangeShow(tabFrom: String?) {
        super.onTabChangeShow(tabFrom)
        // Only a non-empty tabFrom resets the list; the safe cast skips the reset when page 0 is
        // missing or has another type.
        if (!tabFrom.isNullOrEmpty()) {
            val paidUserFragment = getPageFragment(0) as? PaidUserFragment
            paidUserFragment?.resetState()
        }
    }

    fun isMasterMatchCounting() : Boolean{
        return masterMatchCounting
    }

    /**
     * Uses the same priority chain as updateTipLayout to map the tip to layer_type 1 to 5, with
     * both avatar cases giving "2" and no match giving an empty string. btnType is "1" from the
     * action button and "2" from the close icon.
     */
    fun reportGuideLayerClick(btnType:String){

        var layerType = ""
        val user = UserManager.getInstance().userInfo

        if(user.real_person_status == 0 || user.real_person_status == 3){
            layerType = "1"
        }else if(user.avatarStatus == 0){
            layerType = "2"
        }else if(user.avatarStatus == 3 && user.avatar.contains("/avatar/default.png")){
            layerType = "2"
        }else if(user.recommend_video_status == 0 || user.recommend_video_status == 3){
            layerType = "3"
        }else if(user.background_status == 1){
            layerType = "4"
        }else if(user.common_words_status == 1){
            layerType = "5"
        }

        val map = HashMap<String, String>()
        map["layer_type"] = layerType
        map["btn_type"] = btnType

        Analytics.getInstance().trackClick("guide_layer_click",map)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<AppCompatImageView>(R.id.master_match_entrance)?.setOnClickListener {
            // An ongoing call blocks matching before the countdown is checked.
            if(CallManager.getInstance().isBusy){
                vchat.common.widget.CommonToast.show("您已在通话中~")
                return@setOnClickListener
            }

            if(!isMasterMatchCounting()){
                activity?.apply {
                    Analytics.getInstance().trackEvent("videomatch_click")
                    this@HomeFragment.startActivity(Intent(this,MasterMatchActivity::class.java))
                }
            }else{
                vchat.common.widget.CommonToast.showTip("倒计时结束后再使用一键视频吧")
            }
        }

        //加载消息
        refreshIndicatorMessages()


        // Sends the user to the page for the first missing item. Both the real-person and the
        // recommend-video cases open the verify center URL, and an empty URL skips navigation but
        // still reports the click and hides the tip.
        requireView().findViewById<AppCompatButton>(R.id.go_to_add).setOnClickListener {

            val user = UserManager.getInstance().userInfo

            if(user.real_person_status == 0 || user.real_person_status == 3){
                var h5 = ConfigManager.getInstance().configInfo.h5.verify_center
                if(!h5.isNullOrEmpty()){
                    WebUtil.openUrl(activity,"",h5)
                }
            }else if (user.avatarStatus == 0) {
                ARouter.getInstance().build("/self/info/edit").navigation(context)
            } else if (user.avatarStatus == 3 && user.avatar.contains("/avatar/default.png")) {
                ARouter.getInstance().build("/self/info/edit").navigation(context)
            } else if (user.recommend_video_status == 0 || user.recommend_video_status == 3) {
                var h5 = ConfigManager.getInstance().configInfo.h5.verify_center
                if(!h5.isNullOrEmpty()) {
                    WebUtil.openUrl(activity, "", h5)
                }
            }  else if (user.background_status == 1) {
                ARouter.getInstance().build("/self/info/edit").navigation(context)
            } else if (user.common_words_status == 1) {
                ARouter.getInstance().build("/account/write_say_hi").navigation(context)
            }

            reportGuideLayerClick("1")

            requireView().findViewById<ConstraintLayout>(R.id.tip_layout).visibility = View.GONE
        }

        requireView().findViewById<AppCompatImageView>(R.id.tip_close_img).setOnClickListener {
            reportGuideLayerClick("2")
            requireView().findViewById<ConstraintLayout>(R.id.tip_layout).visibility = View.GONE
        }

        // Only female users get the guide tip.
        if(UserManager.getInstance().userInfo.isFemaleUser){
            updateTipLayout()
        }

    }

    /**
     * Covers the case where the IM database opens after the view was created, when the first
     * refresh found it closed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDataBaseOpened(event: RongyunDatabaseOpenedEvent?) {

        LogUtil.d("kevin_msg_ind", "data base open,get indicator messasges")

        refreshIndicatorMessages()
    }
}
