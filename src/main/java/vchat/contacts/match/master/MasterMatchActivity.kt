/*
 * Runs a full-screen match flow whose state and timers live in the presenter. On create it reads
 * the `is_voice` extra, tells `MasterMatchManager` the page is open, registers for EventBus
 * events, wires the cancel button and starts the first match with the one-minute limit. A
 * user-action event either places a voice or video call through the registered `CallPresenter` or
 * asks the presenter for the next match. The screen finishes when a call activity opens or the
 * presenter calls `close()`. `onDestroy` undoes the registration and notifies the manager.
 */
package vchat.contacts.match.master

import android.os.Bundle

import androidx.appcompat.widget.AppCompatImageView

import com.alibaba.android.arouter.facade.annotation.Route
import com.kevin.core.utils.LogUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import vchat.common.call.CallPresenter
import vchat.common.call.OpenCallActivityEvent
import vchat.common.event.MasterMatchUserActionEvent
import vchat.common.manager.MasterMatchManager
import vchat.common.mvp.ForegroundActivity
import vchat.contacts.R

@Route(path = "/female/match")
class MasterMatchActivity : ForegroundActivity<MasterMatchContract.Presenter>(), MasterMatchContract.View {
    /**
     * Set once from the `is_voice` extra (false if absent). It is passed to `startMatch` and later
     * chooses between `callVoice` and `callVideo`.
     */
    private var isVoice = false

    override fun close() {
        LogUtil.log("kevin_mastermatch", "close")
        finish()
    }

    override fun createPresenter(): MasterMatchContract.Presenter {
        return MasterMatchPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        expandActivity(1)

        setContentView(R.layout.activity_master_match)

        isVoice = intent.getBooleanExtra("is_voice", false)

        // Paired with `onPageOut()` in `onDestroy`, so the manager sees one in and one out per
        // screen instance.
        MasterMatchManager.getInstanceLazy().onPageIn()

        // 2.注册event bus监听用户选择
        EventBus.getDefault().register(this)

        // 3.设置页面相关view和事件
        val cancelImg: AppCompatImageView = findViewById(R.id.cancel_image)
        // Back is disabled, so this button is the user's own way out. `cancelMatch` closes the
        // screen even when the cancel request fails.
        cancelImg.setOnClickListener { mPresenter.cancelMatch() }
        // Only this first call passes true, which arms the presenter's 60-second limit. Later
        // matches from `nextMatch` pass false, so the limit is not restarted.
        mPresenter.startMatch(true, isVoice)
    }

    override fun onCreateExtendPresenters() {
        super.onCreateExtendPresenters()
        // `userActionEvent` looks this instance up by class, so it must be registered before any
        // accept event arrives.
        registerExtendPresenter(CallPresenter())
    }

    override fun onBackPressed() {
        // 不允许back
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here stops events from reaching a destroyed activity. `onDestroy` runs on
        // every exit path, so the manager always gets page-out and match-cancel.
        EventBus.getDefault().unregister(this)
        MasterMatchManager.getInstanceLazy().onPageOut()
        MasterMatchManager.getInstanceLazy().postMatchCancel()
    }

    /**
     * Once the call screen opens this page is no longer needed, and finishing it triggers the
     * cleanup in `onDestroy`.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: OpenCallActivityEvent) {
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun userActionEvent(event: MasterMatchUserActionEvent) {
        // Stopping the 10-second per-candidate timer first keeps it from firing `nextMatch` while
        // the user's choice is being handled.
        mPresenter.stopCountDown()
        if (event.isAccepted) {
            // CALL
            mPresenter.cancelOneMinuteCountDown()
            if (isVoice) {
                getExtendPresenter<CallPresenter>(CallPresenter::class.java)
                        .callVoice(event.user, "12", 0L, true)
            } else {
                getExtendPresenter<CallPresenter>(CallPresenter::class.java)
                        .callVideo(event.user, "12", 0L, true)
            }
        } else {
            // NEXT
            mPresenter.nextMatch()
        }
    }

    override fun light(): Boolean {
        return false
    }
}
