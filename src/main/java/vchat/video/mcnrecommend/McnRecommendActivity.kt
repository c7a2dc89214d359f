/*
 * Shows a full-screen page recommending a user to call, kept on over the lock screen and hidden
 * from screenshots. onCreate reads the user, hint text and source from the intent, fills the
 * blurred background, avatar, name, verification badge and hint, and records a receive event. The
 * close button logs a click and finishes. The accept button starts a video call through the
 * registered CallPresenter and logs a click. The page stays open until an OpenCallActivityEvent
 * arrives on the EventBus.
 */
package vchat.video.mcnrecommend

import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.alibaba.android.arouter.facade.annotation.Route
import com.kevin.core.imageloader.FaceImageView
import com.kevin.core.utils.StatusBarUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import vchat.common.analytics.Analytics
import vchat.common.call.CallPresenter
import vchat.common.call.OpenCallActivityEvent
import vchat.common.greendao.user.UserBase
import vchat.common.mvp.ForegroundActivity
import vchat.video.R

@Route(path = "/video/mcn_recommend")
class McnRecommendActivity : ForegroundActivity<McnRecommendContract.Presenter>() {

    /**
     * These lateinit fields are set from intent extras in onCreate; reading them before then
     * throws.
     */
    lateinit var user: UserBase
    lateinit var tips: String
    lateinit var from:String

    override fun createPresenter(): McnRecommendContract.Presenter {
        return McnRecommendPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // All three extras must be present, because each platform-typed result is stored in a
        // non-null property and a missing one fails at this assignment.
        user = intent.getParcelableExtra("user_base")
        tips = intent.getStringExtra("recommend_tips")
        from = intent.getStringExtra("from")
        setContentView(R.layout.activity_mcn_recommend)
        // FLAG_SECURE keeps the window out of screenshots and screen recordings.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        window.setBackgroundDrawable(ColorDrawable(0xFF212121.toInt()))
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // setShowWhenLocked exists from API 27; older versions use the window flag instead.
        if (Build.VERSION.SDK_INT >= 27) {
            setShowWhenLocked(true)
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
        }
        expandActivity(1)
        // Top padding equal to the status bar height keeps the content below the status bar.
        findViewById<ConstraintLayout>(R.id.root_view).setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0)
        findViewById<FaceImageView>(R.id.blur_bg).setBlurredImage(user.thumbnailAvatar, 3, 20)
        findViewById<FaceImageView>(R.id.user_avatar).run {
            setPlaceholderResource(R.drawable.default_avatar)
            asCircle()
            setImageUrl(user.thumbnailAvatar)
        }
        findViewById<AppCompatTextView>(R.id.user_name).text = user.showNickname
        findViewById<AppCompatImageView>(R.id.iv_verify).visibility = if (user.isVerifiedUser) View.VISIBLE else View.GONE
        findViewById<AppCompatTextView>(R.id.call_hint).text = tips
        findViewById<AppCompatImageView>(R.id.page_close).setOnClickListener {
            val event = HashMap<String, String>()
            event["type"] = "close"
            Analytics.getInstance().trackClick("mcn_recommend", event)
            finish()
        }
        // Starts the call with the "from" source and logs the click; finishing is left to the
        // OpenCallActivityEvent handler.
        findViewById<AppCompatButton>(R.id.accept_call).setOnClickListener {
            if (user != null) {
                getExtendPresenter(CallPresenter::class.java)!!.callVideoSimple(user,from)
            }
            val event = HashMap<String, String>()
            event["type"] = "call"
            Analytics.getInstance().trackClick("mcn_recommend", event)
        }
        EventBus.getDefault().register(this)
        Analytics.getInstance().trackReceive("mcn_recommend")
    }

    override fun onCreateExtendPresenters() {
        // Needed so the accept handler's getExtendPresenter(CallPresenter) lookup returns a
        // non-null presenter.
        registerExtendPresenter(CallPresenter())
        super.onCreateExtendPresenters()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Closes the page once the call screen is being opened, so the recommendation does not remain
     * behind it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: OpenCallActivityEvent) {
        finish()
    }
}
