/*
 * Shows a contact's profile screen, built from a springback scroll view holding a background wall
 * header above an info content view, with a title bar and a bottom action bar laid over them. init
 * creates and attaches these views, wires their click callbacks and then hands the launching
 * intent to the presenter. The presenter answers through showUserInfo, whose User is cached in
 * currentUser and drives the like label, the action dialog and the log upload. Scrolling the
 * header in or out switches the bar styling and pauses or resumes the wall, and headerShowing
 * records that state so onResume does not restart a hidden wall. An OK result from the profile
 * edit screen (request code 1) makes the presenter reload.
 */
package vchat.contacts.detailv2

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.kevin.core.utils.LogUtil

import org.greenrobot.eventbus.EventBus

import vchat.common.analytics.Analytics
import vchat.common.call.CallPresenter
import vchat.common.constant.Values
import vchat.common.entity.FreeChanceCheck
import vchat.common.event.LikeResultEvent
import vchat.common.greendao.user.User
import vchat.common.greendao.user.UserBase
import vchat.common.helper.MultiClickViewHelper
import vchat.common.lanunchstarter.TaskDispatcher
import vchat.common.manager.UserManager
import vchat.common.mvp.ForegroundActivity
import vchat.common.presenter.UserFreeChanceContract
import vchat.common.presenter.UserFreeChancePresenter
import vchat.common.widget.CommonToast
import vchat.common.widget.dialog.ConfirmDialog
import vchat.common.widget.dialog.DialogBtnListener
import vchat.common.widget.dialog.TipsDialog
import vchat.common.widget.dialog.UserActionDialog
import vchat.contacts.R
import vchat.contacts.detailv2.components.BackgroundWallView
import vchat.contacts.detailv2.components.ContactsDetailBottomView
import vchat.contacts.detailv2.components.ContactsInfoContentView
import vchat.contacts.detailv2.components.FickleTitleBar
import vchat.contacts.widget.pulltozoomview.PullToSpringbackBase

/**
 * Reached through ARouter by this path; initLikeView reads the contact_bean or user_id extras from
 * the launching intent.
 */
@Route(path = "/contacts/detail")
class ContactsDetailActivity : ForegroundActivity<ContactsDetailContract.IPresenter>(), ContactsDetailContract.IView, UserFreeChanceContract.View {

    /**
     * Created in init before the presenter starts, so updates from showUserInfo reach it; every
     * later call uses safe access.
     */
    private var backgroundWallView: BackgroundWallView? = null

    private var infoContentView: ContactsInfoContentView? = null

    /**
     * Null until the presenter's first showUserInfo, and while it is null the action dialog, like
     * click and multi-click handlers do nothing.
     */
    private var currentUser: User? = null

    /**
     * Starts true because the header is in view when the screen opens; the scroll listener updates
     * it and onResume reads it.
     */
    private var headerShowing = true

    override fun light(): Boolean {
        return false
    }

    override fun createPresenter(): ContactsDetailContract.IPresenter {
        return ContactsDetailPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_contacts_detail
    }

    override fun init(savedInstanceState: android.os.Bundle?) {
        super.init(savedInstanceState)

        // Both views are created here rather than inflated, then handed to the scroll view as its
        // header and its content.
        backgroundWallView = BackgroundWallView(this)
        infoContentView = ContactsInfoContentView(this)

        findViewById<SpringbackScrollView>(R.id.contacts_detail_scroll_view).setHeaderView(backgroundWallView)
        findViewById<SpringbackScrollView>(R.id.contacts_detail_scroll_view).setScrollContentView(infoContentView)
        findViewById<SpringbackScrollView>(R.id.contacts_detail_scroll_view).setBackgroundColor(Color.LTGRAY)

        // The title bar gets the status bar height as its top margin so that it sits below the
        // status bar.
        val topMargin = BarUtils.getStatusBarHeight()
        val mlp = findViewById<FickleTitleBar>(R.id.contacts_detail_title_bar).layoutParams as ViewGroup.MarginLayoutParams
        mlp.topMargin = topMargin

        expandActivity(1)
        BarUtils.setStatusBarLightMode(this, false)
        findViewById<FickleTitleBar>(R.id.contacts_detail_title_bar).setLightMode(false)

        // top is true while the header is in view, giving a transparent status bar without light
        // mode; once it scrolls away the bar turns white and light mode is switched on for both
        // the status bar and the title bar.
        findViewById<SpringbackScrollView>(R.id.contacts_detail_scroll_view).setStateChangedListener(object : PullToSpringbackBase.IScrollStateChangedListener {
            override fun onHeaderStateChanged(top: Boolean) {
                LogUtil.d("ContactsDetailActivity", "onHeaderStateChanged() visible== $top")

                findViewById<FickleTitleBar>(R.id.contacts_detail_title_bar).setLightMode(!top)
                BarUtils.setStatusBarColor(this@ContactsDetailActivity, if (top) Color.TRANSPARENT else Color.WHITE)
                BarUtils.setStatusBarLightMode(this@ContactsDetailActivity, !top)

                // The wall is paused while scrolled out of view, and the flag lets onResume keep
                // it paused.
                headerShowing = top
                if (top) {
                    backgroundWallView?.resume()
                } else {
                    backgroundWallView?.pause()
                }
            }
        })

        findViewById<FickleTitleBar>(R.id.contacts_detail_title_bar).let {
            it.setContainerView(findViewById<FrameLayout>(R.id.contacts_detail_container_view))
            // Callbacks in order: back finishes the screen, the menu opens the action dialog for
            // the loaded user, and the edit entry opens the profile editor with request code 1,
            // which onActivityResult matches.
            it.registerClickCallbacks(
                    {
                        finish()
                    },
                    {
                        currentUser?.let {
                            UserActionDialog.show(supportFragmentManager, it)
                        }
                    },
                    {
                        ARouter.getInstance().build("/self/info/edit").navigation(this, 1)
                    }
            )
        }


        var intent = intent
        // The presenter is expected to load the user from this intent and report back through
        // showUserInfo.
        mPresenter.start(intent)

        findViewById<ContactsDetailBottomView>(R.id.contacts_detail_bottom_view)?.let {
            it.setActionListeners(
                    {
                        // Branches on isFemale. The female case messages through the presenter.
                        // Otherwise the accost goes ahead only when the signed-in user is not
                        // flagged to see the real-name dialog; if flagged, a notice asks for
                        // real-name verification first.
                        if (it.isFemale()) {
                            mPresenter.sendMessageToFemale(it)
                        } else {
                            val selfUser = UserManager.getInstance().userInfo
                            if (selfUser.isShowRealNameDialog) {
                                CommonToast.showNotice("请先完成实名认证")
                            } else {
                                mPresenter.accostMaleUser(it)
                            }
                        }
                    },
                    { user ->
                        openPrivateChat(user, false)
                        // Each tracked click sends the target's user id as a string.
                        Analytics.getInstance().trackClick("313", hashMapOf("uid" to user.getUserId().toString()))
                    },
                    { user ->
                        (getExtendPresenter(CallPresenter::class.java) as CallPresenter).callVideoSimple(user, "4")
                        Analytics.getInstance().trackClick("611", hashMapOf("uid" to user.getUserId().toString(), "type" to "2"))
                    },
                    {
                        // Opens the same edit screen with request code 1, so saving there also
                        // triggers a reload.
                        ARouter.getInstance().build("/self/info/edit").navigation(this, 1)
                    }
            )
        }

        initLikeView()
        initSimpleInfoClick()
    }

    private fun openPrivateChat(user: User, giveGift: Boolean) {
        LogUtil.d("ContactsDetailActivity", "gotoPrivateChatActivity() giveGift== $giveGift")
        // giveGift becomes the key_auto_show_tools extra as 1 or 0; the only caller here passes
        // false.
        ARouter.getInstance().build("/message/conversation/detail").withString("targetId", user.getRyId()).withInt("type", Values.PRIVATE_CONVERSATION_TYPE).withInt("key_auto_show_tools", if (giveGift) 1 else 0).navigation(this)
    }

    private fun initLikeView() {
        // The target id comes from the contact_bean extra and falls back to user_id when the bean
        // is missing or its id is 0. For example, with no bean and user_id 42 the target is 42.
        val user: UserBase? = intent.getParcelableExtra("contact_bean")
        var targetId = if (user != null) user.userId else 0L
        if (targetId == 0L) {
            targetId = intent.getLongExtra("user_id", 0)
        }
        val selfInfo = UserManager.getInstance().userInfo
        if (selfInfo != null) {
            findViewById<TextView>(R.id.label_like).let {
                // The like label is hidden on one's own profile. If no self info is available, the
                // label keeps its layout visibility.
                it.visibility = if (selfInfo.userId == targetId) View.GONE else View.VISIBLE
            }
        }

        findViewById<TextView>(R.id.label_like).let {
            it.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {

                    currentUser?.let {
                        // isFavor 0 means not yet liked. Only a like by an MCN user asks for
                        // confirmation first; there, button 1 sends the toggle and the return
                        // skips the direct toggle below. Unlikes, and likes by other users, toggle
                        // at once with the target state isFavor == 0.
                        if (it.isFavor == 0) {
                            val userInfo = UserManager.getInstance().userInfo
                            if (userInfo.isMcnUser) {
                                val builder = ConfirmDialog.Builder()
                                builder.setContentRes(R.string.text_contacts_detail_favor_content)
                                builder.setConfirmText(R.string.text_contacts_detail_favor)
                                builder.setListener(object : ConfirmDialog.OnClickListener {
                                    override fun onButtonClick(confirmDialog: ConfirmDialog, v: View?, which: Int) {
                                        if (which == 1) {
                                            mPresenter.toggleFavor(it.userId, it.isFavor == 0)
                                        }
                                        confirmDialog.dismissAllowingStateLoss()
                                    }
                                })
                                builder.build().show(supportFragmentManager)
                                return
                            }
                        }
                        mPresenter.toggleFavor(it.userId, it.isFavor == 0)

                    }

                }
            })
        }
    }

    /**
     * Three taps on the simple info layout within 1000 ms upload the log for the loaded user;
     * before a user is loaded the taps do nothing.
     */
    private fun initSimpleInfoClick() {
        // 多次点击Log
        MultiClickViewHelper().setOnMultiClickListener(findViewById<ConstraintLayout>(R.id.contacts_simple_info_layout), 3, 1000L, object : MultiClickViewHelper.OnMultiClickListener {
            override fun onMultiClick(view: View?) {
                currentUser?.let {
                    mPresenter.uploadLog(it.userId)
                }
            }
        })
    }

    override fun showUserInfo(user: User) {
        // The same user is passed to every component. isFavor 1 selects the liked icon, grey text
        // and selected state, and any other value shows the unliked style in purple.
        LogUtil.d("ContactsDetailActivity", "showContactInfo() user== $user")
        currentUser = user
        findViewById<FickleTitleBar>(R.id.contacts_detail_title_bar).updateUser(user)
        backgroundWallView?.updateUser(user)
        infoContentView?.updateUser(user)
        findViewById<ContactsDetailBottomView>(R.id.contacts_detail_bottom_view)?.updateUser(user)
        findViewById<TextView>(R.id.label_like)?.let {
            val like = if (user.isFavor == 1) R.mipmap.ic_item_like else R.mipmap.ic_item_unlike
            it.setCompoundDrawablesWithIntrinsicBounds(like, 0, 0, 0)
            it.isSelected = user.isFavor == 1
            it.text = if (user.isFavor == 1) "已喜欢" else "喜欢Ta"
            it.setTextColor(Color.parseColor(if (user.isFavor == 1) "#FF969998" else "#7D49FF"))

        }
        updateRedPacketVisibility(user)
    }

    private fun updateRedPacketVisibility(user: User) {
        // On another user's profile the red packet is always hidden. On one's own, it is touched
        // only when displayTaskTip is 1; otherwise it keeps its previous visibility.
        if (user.userId != UserManager.getInstance().userInfo.userId) {
            findViewById<ImageView>(R.id.contacts_award_red_packet).visibility = View.GONE
            return
        }

        val selfUser = UserManager.getInstance().userInfo

        if (selfUser.displayTaskTip != 1) return

        // Counts unfinished profile tasks: background_status 2, avatarStatus 0, avatarStatus 3
        // with the default avatar path, profileStatus 0, or profileStatus 3 with an empty profile.
        // For example, avatar status 3 on the default image plus status 3 with an empty profile
        // gives 2, and any non-zero count shows the packet.
        var count = 0
        if (selfUser.background_status == 2) {
            count++
        }
        when (selfUser.avatarStatus) {
            0 -> {
                count++
            }
            3 -> {
                if (selfUser.avatar.contains("/avatar/default.png")) {
                    count++
                }

            }
        }
        when (selfUser.profileStatus) {
            0 -> count++
            3 -> {
                if (TextUtils.isEmpty(selfUser.profile)) {
                    count++
                }
            }
        }
        findViewById<ImageView>(R.id.contacts_award_red_packet).visibility = if (count != 0) View.VISIBLE else View.GONE
    }

    override fun finishSelf() {
        LogUtil.d("ContactsDetailActivity", "finishSelf()")
        finish()
    }

    override fun onFavorResult(isFavor: Boolean, success: Boolean, errorMsg: String) {
        // On success the cached user and the label are updated to match showUserInfo, and a
        // LikeResultEvent carrying 1 or 0 is posted for subscribers. On failure only errorMsg is
        // shown and the cached user is unchanged.
        if (success) {
            currentUser?.setIsFavor(isFavor)
            findViewById<TextView>(R.id.label_like)?.let {
                val like = if (isFavor) R.mipmap.ic_item_like else R.mipmap.ic_item_unlike
                it.setCompoundDrawablesWithIntrinsicBounds(like, 0, 0, 0)
                it.isSelected = isFavor
                it.text = if (isFavor) "已喜欢" else "喜欢TA"
                it.setTextColor(Color.parseColor(if (isFavor) "#FF969998" else "#7D49FF"))
            }
            EventBus.getDefault().post(currentUser?.let {
                LikeResultEvent(it.userId, if (isFavor) 1 else 0)
            })
        } else {
            CommonToast.show(errorMsg)
        }
    }

    override fun onAccostSuccess(user: User) {
        CommonToast.show("搭讪成功")
    }

    override fun showFreeChance(freeChance: FreeChanceCheck?) {
    }

    override fun showAccostLimitDialog() {
        // Tells the user that today's quick phrases are used up. The confirm button opens the
        // write_say_hi screen using the context from TaskDispatcher, the cancel button is hidden,
        // and the dialog can still be dismissed.
        val builder = TipsDialog.builder()
        builder.setTitle("温馨提示")
        builder.setContent("您今天的常用语次数已全部用完，再去添加几条吧")
        builder.setConfirmText("马上去添加")
        builder.setConfirmListener(object : DialogBtnListener<TipsDialog> {
            override fun onClick(dialog: TipsDialog, btnId: View?): Boolean {
                ARouter.getInstance().build("/account/write_say_hi").navigation(TaskDispatcher.getContext())
                return false
            }
        })
        builder.setCancelable(true)
        builder.setCancelVisibility(View.GONE)
        builder.setConfirmBackground(ResourcesCompat.getDrawable(resources, R.drawable.common_round_btn_shape_bg, null))
        builder.build(this).show()
    }

    override fun fitInfoContentAboveBottomView(bottomViewVisible: Boolean) {
        LogUtil.d("ContactsDetailActivity", "setBottomViewVisibility() visible== $bottomViewVisible")
        // Posted so that the container and the bottom view have been laid out before their heights
        // are read. The content height is the container height minus the bottom view height when
        // that view is visible; for example, 1800 − 150 = 1650, or 1800 when it is hidden.
        findViewById<FrameLayout>(R.id.contacts_detail_container_view).post {

            infoContentView?.let {
                it.setDisplayHeight(findViewById<FrameLayout>(R.id.contacts_detail_container_view).height - if (bottomViewVisible) findViewById<ContactsDetailBottomView>(R.id.contacts_detail_bottom_view).height else 0)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtil.d("ContactsDetailActivity", "onActivityResult() requestCode== $requestCode  resultCode== $resultCode")
        // Request code 1 comes from both edit entries, and only RESULT_OK reloads; all other codes
        // and results are ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            mPresenter.reloadData()
        }
    }

    override fun onCreateExtendPresenters() {
        super.onCreateExtendPresenters()
        // These are the presenters that init and onResume fetch by class and cast; the casts throw
        // unless they are registered.
        registerExtendPresenter(CallPresenter())
        registerExtendPresenter(UserFreeChancePresenter())
    }

    override fun onPause() {
        super.onPause()
        findViewById<FickleTitleBar>(R.id.contacts_detail_title_bar).onPause()
        // Pausing the wall here as well covers the case where the header is showing when the
        // activity leaves the foreground.
        backgroundWallView?.pause()
        infoContentView?.pause()
        findViewById<ContactsDetailBottomView>(R.id.contacts_detail_bottom_view)?.pause()
    }

    override fun onResume() {
        super.onResume()
        findViewById<FickleTitleBar>(R.id.contacts_detail_title_bar).onResume()
        // The wall resumes only if the header was in view; the free chance load runs on every
        // resume.
        if (headerShowing) {
            backgroundWallView?.resume()
        }
        infoContentView?.resume()
        findViewById<ContactsDetailBottomView>(R.id.contacts_detail_bottom_view)?.resume()
        (getExtendPresenter(UserFreeChancePresenter::class.java) as UserFreeChancePresenter).loadFreeChance()
    }
}
