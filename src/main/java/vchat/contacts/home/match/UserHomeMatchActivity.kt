/*
 * Runs the full-screen wait while the app looks for a match, from launch until the screen closes.
 * start() passes the free and video flags as extras, and init() reads them back and asks the
 * presenter to begin matching. Results arrive two ways: through the IView callbacks and through
 * EventBus events delivered on the main thread, and most of these end in finish(). While the
 * screen lives, VideoConflictManager's conflicting flag is held true. onDestroy() clears it and
 * posts a MatchFinishEvent, so other screens learn the outcome however the screen closed.
 */
package vchat.contacts.home.match

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.app.ActivityOptionsCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.kevin.core.utils.LogUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import vchat.common.call.CallManager
import vchat.common.call.CallPresenter
import vchat.common.call.OpenCallActivityEvent
import vchat.common.event.FaceVideoFinishEvent
import vchat.common.event.MatchFinishEvent
import vchat.common.event.ParallelMatchEvent
import vchat.common.greendao.user.UserBase
import vchat.common.manager.VideoConflictManager
import vchat.common.mvp.ForegroundActivity
import vchat.common.widget.CommonToast
import vchat.common.widget.dialog.DialogBtnListener
import vchat.common.widget.dialog.TipsDialog
import vchat.contacts.R

@Route(path = "/male/match")
class UserHomeMatchActivity : ForegroundActivity<UserHomeMatchContract.IPresenter>(),
    UserHomeMatchContract.IView {

    private var isFree: Boolean = false
    private var isVideo: Boolean = true
    private var faceVideoFinished: Boolean = false

    companion object {
        fun start(context: Context, view: View?, isFree: Boolean, isVideo: Boolean) {
            val options: ActivityOptionsCompat?
            options = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP || context !is Activity || view == null) {
                null
            } else ActivityOptionsCompat.makeSceneTransitionAnimation(context, view, "key_home_match_transit")

            context.startActivity(Intent(context, UserHomeMatchActivity::class.java)
                .putExtra("is_free", isFree)
                .putExtra("is_video", isVideo), options?.toBundle()
            )
        }

        /**
         * Gives the anonymous click and dialog listeners a way to reach the presenter.
         */
        private fun UserHomeMatchActivity.getPresenter() = mPresenter
    }

    override fun light(): Boolean {
        return false
    }

    override fun setStatusBarColor(): Int {
        return R.color.common_color_212121
    }

    override fun onCreateExtendPresenters() {
        super.onCreateExtendPresenters()
        registerExtendPresenter(CallPresenter())
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // Set before matching starts and cleared only in onDestroy, so the flag covers the whole
        // lifetime of this screen.
        VideoConflictManager.getInstanceLazy().isConflicting = true
        isFree = intent.getBooleanExtra("is_free", false)
        // When the extra is absent this reads false, replacing the field's initial true.
        isVideo = intent.getBooleanExtra("is_video", false)
        LogUtil.i("UserHomeMatchActivity", "is free:$isFree")
        mPresenter?.startMatching(isFree, isVideo)

        val MATCHING_STR = resources.getString(R.string.text_do_matching)
        val TIPS_STR = resources.getString(R.string.text_home_match_summary)
        // Both spans cover only the first line. For example, with a matching text of 8 characters,
        // indices 0 to 8 become white at 20dp, while the newline and the tips text keep the
        // TextView's own style.
        val firstLen = MATCHING_STR.length
        val builder = SpannableStringBuilder()
        builder.append(MATCHING_STR).append("\n").append(TIPS_STR)
        builder.setSpan(ForegroundColorSpan(Color.WHITE),
            0, firstLen, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.setSpan(AbsoluteSizeSpan(20, true),
            0, firstLen, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        val matchSummaryView = findViewById<TextView>(R.id.home_match_summary_view)
        matchSummaryView.text = builder

        findViewById<LinearLayout>(R.id.home_match_stop_match).also {
            it.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    val busy = CallManager.getInstance().isBusy
                    LogUtil.d("UserHomeMatchActivity", "home_match_stop_match click,is busy:$busy")
                    // Taps are ignored while CallManager reports busy, so an ongoing call cannot
                    // be cut short by cancelling the match.
                    if (busy) {
                        return
                    }
                    getPresenter().cancelMatch(true)
                }

            })
        }

        // Registered last and unregistered in onDestroy; the @Subscribe methods below receive
        // nothing before this point.
        EventBus.getDefault().register(this)
    }

    override fun createPresenter(): UserHomeMatchContract.IPresenter {
        return UserHomeMatchPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_user_home_match
    }

    override fun onUserReceived(user: UserBase) {
    }

    override fun matchFailed(delay: Long) {
        LogUtil.d("UserHomeMatchActivity", "matchFailed() delay== $delay")
        CommonToast.showRes(R.string.text_match_failed_not_find_user)
        finish()
    }

    override fun finishActivity() {
        finish()
    }

    override fun finishIfAlive() {
        // Stops finish() from being called again on an activity that is already closing or
        // destroyed.
        if (!isDestroyed && !isFinishing) {
            finish()
        }
    }

    override fun onBackPressed() {
        LogUtil.d("UserHomeMatchActivity", "onBackPressed()")
        // super is never called, so Back alone never closes the screen; only confirming the dialog
        // cancels the match.
        showRetainDialog()
    }

    private fun showRetainDialog() {
        LogUtil.d("UserHomeMatchActivity", "showRetainDialog()")
        TipsDialog.builder().also {
            it.setMessage(getString(R.string.are_you_sure_to_exit_match_now))
            it.setNegativeText(R.string.common_text_cancel)
            it.setNegativeListener(DialogBtnListener<TipsDialog> { _, _ -> false })
            it.setPositiveText(R.string.common_text_yes)
            it.setPositiveListener(object : DialogBtnListener<TipsDialog> {
                override fun onClick(dialog: TipsDialog?, view: View?): Boolean {
                    getPresenter().cancelMatch(true)
                    return false
                }
            })
        }.build(this).show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun mcnAcceptEvent(event: ParallelMatchEvent) {
        // On a match, the call is prepared before the match is accepted. On failure, a fixed toast
        // is shown and the screen closes. Any other state is ignored.
        if (event.isMatched()) {
            mPresenter.prepareCall()
            mPresenter.acceptMatch(event.userId)
        } else if (event.isFailed()) {
            CommonToast.showText("未匹配到合适的TA，请稍后再试")
            finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun faceVideoFinish(event: FaceVideoFinishEvent) {
        // Records whether the face video connected; onDestroy forwards this in MatchFinishEvent.
        faceVideoFinished = event.connected
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun videoCallActivityEvent(event: OpenCallActivityEvent) {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtil.d("UserHomeMatchActivity", "--onDestroy--")
        VideoConflictManager.getInstanceLazy().isConflicting = false
        // Posted on every destroy, whatever the reason, and sent before this screen unregisters.
        val matchFinishEvent = MatchFinishEvent()
        matchFinishEvent.faceVideoFinished = faceVideoFinished
        matchFinishEvent.isFree = isFree
        EventBus.getDefault().post(matchFinishEvent)
        EventBus.getDefault().unregister(this)
    }
}
