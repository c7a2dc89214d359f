/*
 * Hosts the female home screen: a child content fragment, a one-time guide tip banner and a
 * floating message indicator. It registers with EventBus in init and unregisters in onDestroyView,
 * and while registered it forwards new, recalled and cleared messages to the indicator. The
 * indicator's initial list is requested only after the IM database is open, either right away in
 * onViewCreated or later when the open event arrives. The tip banner, its action button and the
 * click analytics each walk the same ordered chain of user status checks. That chain must stay in
 * the same order in all three places so the tip text, the button action and the reported
 * layer_type agree.
 */
package vchat.contacts.home.female

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.kevin.core.utils.LogUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import vchat.common.analytics.Analytics
import vchat.common.event.CallBusyMessageEvent
import vchat.common.event.ExitConversationEvent
import vchat.common.event.GetMessageEvent
import vchat.common.event.RecallMessageEvent
import vchat.common.event.RongyunDatabaseOpenedEvent
import vchat.common.im.RongyunUtily
import vchat.common.im.bean.DisplayMessage
import vchat.common.manager.ConfigManager
import vchat.common.manager.UserManager
import vchat.common.web.WebUtil
import vchat.contacts.R
import vchat.contacts.main.HomePresenter
import vchat.contacts.widget.msgindicator.MessageIndicatorView

class FemaleHomeFragment : FemaleHomeBaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_female_home

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getRecallMessage(messageEvent: RecallMessageEvent) {
        Log.d("dev_conversation", "chehui activity")
        val message = messageEvent.message ?: return
        // Uses view? because the view may be gone when an event arrives, and the handler then does
        // nothing.
        val floatView = view?.findViewById<MessageIndicatorView>(R.id.float_drag_view)
        floatView?.onMessageRemoved(message.messageId)
    }

    override fun init(view: View?) {
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun newCallBusyMessageComing(event: CallBusyMessageEvent) {
        LogUtil.d("dev_msg_ind", "new message")
        // Messages are passed to the indicator only once the IM database is open; ones arriving
        // earlier are not buffered here.
        if (RongyunUtily.databaseOpened) {
            val floatView = view?.findViewById<MessageIndicatorView>(R.id.float_drag_view)
            floatView?.onMessageReceived(event.message)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun newMessageComing(event: GetMessageEvent) {
        LogUtil.d("dev_msg_ind", "new message")
        if (RongyunUtily.databaseOpened) {
            val floatView = view?.findViewById<MessageIndicatorView>(R.id.float_drag_view)
            floatView?.onMessageReceived(event.message)
        }
    }

    /**
     * Replaces the indicator's whole message list with the given one rather than adding to it.
     */
    override fun onMessagesReceived(messages: ArrayList<DisplayMessage>) {
        val floatView = view?.findViewById<MessageIndicatorView>(R.id.float_drag_view)
        floatView?.setMessages(messages)
    }

    override fun createPresenter(): HomePresenter = HomePresenter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Child fragments are restored by the fragment manager on recreation, so the fragment is
        // added only when the container is empty; otherwise a second one would stack on top.
        // commitNow runs the transaction at once instead of queuing it.
        if (childFragmentManager.findFragmentById(R.id.content_view) == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.content_view, PaidUserFragment())
                .commitNowAllowingStateLoss()
        }

        requireView().findViewById<AppCompatButton>(R.id.go_to_add)
            .setOnClickListener {
                val user = UserManager.getInstance().userInfo
                // The first matching branch wins. If none matches, nothing opens, but the click is
                // still reported and the tip is still hidden.
                when {
                    (user.real_person_status == 0 || user.real_person_status == 3) && (user.real_name_status == 0 || user.real_name_status == 3) -> {
                        val verifyCenterUrl = ConfigManager.getInstance().configInfo.h5.verify_center
                        if (!verifyCenterUrl.isNullOrEmpty()) {
                            WebUtil.openUrl(activity, "", verifyCenterUrl)
                        }
                    }
                    // && binds tighter than ||, so this matches avatarStatus 0, or avatarStatus 3
                    // only when the avatar path contains the default image.
                    user.avatarStatus == 0 || user.avatarStatus == 3 && user.avatar.contains("/avatar/default.png") -> {
                        ARouter.getInstance().build("/self/info/edit").navigation(context)
                    }
                    user.recommend_video_status == 0 || user.recommend_video_status == 3 -> {
                        val verifyCenterUrl = ConfigManager.getInstance().configInfo.h5.verify_center
                        if (!verifyCenterUrl.isNullOrEmpty()) {
                            WebUtil.openUrl(activity, "", verifyCenterUrl)
                        }
                    }
                    user.background_status == 1 -> {
                        ARouter.getInstance().build("/self/info/edit").navigation(context)
                    }
                    user.common_words_status == 1 -> {
                        ARouter.getInstance().build("/account/write_say_hi").navigation(context)
                    }
                }
                // Reported before the tip is hidden, with layer_type worked out from the user's
                // status at click time.
                reportGuideLayerClick("1")
                requireView().findViewById<ConstraintLayout>(R.id.tip_layout).visibility =
                    View.GONE
            }

        requireView().findViewById<AppCompatImageView>(R.id.tip_close_img)
            .setOnClickListener {
                reportGuideLayerClick("2")
                requireView().findViewById<ConstraintLayout>(R.id.tip_layout).visibility =
                    View.GONE
            }

        // Order matters only in that all three calls need the view that onViewCreated has just
        // provided through requireView.
        refreshTipBanner()
        adjustFloatDragPosition()
        requestIndicatorMessages()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    private fun adjustFloatDragPosition() {
        // Places the indicator at a fixed offset from the bottom-right of the screen. For example,
        // on a 1080x2340 px screen at density 3, 138dp is 414 px and 176dp is 528 px, giving
        // leftMargin 666 and topMargin 1812.
        requireView().findViewById<MessageIndicatorView>(R.id.float_drag_view)
            ?.let {
                val lp = it.layoutParams as ViewGroup.MarginLayoutParams
                lp.leftMargin = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(138f)
                lp.topMargin = ScreenUtils.getScreenHeight() - SizeUtils.dp2px(176f)
                it.requestLayout()
            }
    }

    private fun refreshTipBanner() {
        // The tip is shown only once for the same user
        if (!UserManager.guideTipShown || UserManager.guideTipUserId != UserManager.getInstance().userInfo.userId) {
            val user = UserManager.getInstance().userInfo
            val tipContent: String
            when {
                (user.real_person_status == 0 || user.real_person_status == 3) && (user.real_name_status == 0 || user.real_name_status == 3) -> {
                    // Only this branch relabels the action button; the other branches keep the
                    // layout's default label.
                    requireView().findViewById<AppCompatButton>(R.id.go_to_add).text =
                        "去认证"
                    tipContent = "完成\"实名认证\"解锁更多权限"
                }
                user.avatarStatus == 0 || user.avatarStatus == 3 && user.avatar.contains(
                    "/avatar/default.png"
                ) -> tipContent = "上传真人头像，可以获得更多曝光机会"
                user.recommend_video_status == 0 || user.recommend_video_status == 3 -> tipContent =
                    "添加推荐视频，可获得更多推荐"
                user.background_status == 1 -> tipContent = "添加3张照片墙，可获得更多推荐"
                user.common_words_status == 1 -> tipContent = "丰富常用语可使聊天更加便捷"
                else -> tipContent = ""

            }

            // The shown flags are set only when a tip is actually displayed, so a user with
            // nothing pending is checked again on the next view creation.
            if (tipContent.isNotEmpty()) {
                UserManager.guideTipShown = true
                UserManager.guideTipUserId = UserManager.getInstance().userInfo.userId
                requireView().findViewById<ConstraintLayout>(R.id.tip_layout).visibility =
                    View.VISIBLE
                requireView().findViewById<AppCompatTextView>(R.id.tip_content).text = tipContent
            }
        }
    }

    private fun requestIndicatorMessages() {
        // When the database is not open yet, nothing is requested here; onDataBaseOpened repeats
        // the call once the open event arrives.
        if (RongyunUtily.databaseOpened) {
            mPresenter.loadIndicatorMessages()
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDataBaseOpened(event: RongyunDatabaseOpenedEvent?) {
        LogUtil.d("dev_msg_ind", "data base open,get indicator messasges")
        requestIndicatorMessages()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDataBaseOpened(event: ExitConversationEvent) {
        LogUtil.d("dev_msg_ind", "data base open,get indicator messasges")
        val floatView = view?.findViewById<MessageIndicatorView>(R.id.float_drag_view)
        // Drops every indicator message belonging to the user whose conversation was exited.
        floatView?.onUserMessagesRemoved(event.userId)
    }

    /**
     * btnType is "1" from the action button and "2" from the close icon. layer_type is "1" to "5"
     * by the same ordered checks as the tip, or empty when none match.
     */
    fun reportGuideLayerClick(btnType: String) {
        val user = UserManager.getInstance().userInfo
        val layerType: String = when {
            (user.real_person_status == 0 || user.real_person_status == 3) && (user.real_name_status == 0 || user.real_name_status == 3) ->
                "1"
            user.avatarStatus == 0 || user.avatarStatus == 3 && user.avatar.contains("/avatar/default.png") ->
                "2"
            user.recommend_video_status == 0 || user.recommend_video_status == 3 ->
                "3"
            user.background_status == 1 ->
                "4"
            user.common_words_status == 1 ->
                "5"
            else ->
                ""
        }
        val params = HashMap<String, String>()
        params["layer_type"] = layerType
        params["btn_type"] = btnType
        Analytics.getInstance().trackClick("guide_layer_click", params)
    }
}
