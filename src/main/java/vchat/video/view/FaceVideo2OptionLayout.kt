package vchat.video.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.kevin.core.imageloader.FaceImageView
import vchat.common.call.CallManager
import vchat.common.greendao.user.UserBase
import vchat.video.R

/**
 * The call screen before the call connects: the other user's picture and name, the call state,
 * and the buttons of that state (cancel when calling out; refuse and answer when called).
 */
class FaceVideo2OptionLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val blurView = FaceImageView(context)
    private val avatarView = FaceImageView(context)
    private val nameView = TextView(context)
    private val stateView = TextView(context)
    private val priceView = TextView(context)
    private val countDownView = TextView(context)
    private val cancelButton = button(R.string.video_call_cancel, "#FFE53935")
    private val refuseButton = button(R.string.video_call_refuse, "#FFE53935")
    private val answerButton = button(R.string.video_call_answer, "#FF4CAF50")
    private var user: UserBase? = null

    private var onCancel: (() -> Unit)? = null
    private var onAnswer: (() -> Unit)? = null
    private var onRefuse: (() -> Unit)? = null
    private var onAnswerVoice: (() -> Unit)? = null

    init {
        blurView.id = R.id.face_blur_view
        blurView.visibility = View.GONE
        addView(blurView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        val density = resources.displayMetrics.density
        val info = LinearLayout(context)
        info.orientation = LinearLayout.VERTICAL
        info.gravity = Gravity.CENTER_HORIZONTAL
        avatarView.asCircle()
        avatarView.setPlaceholderResource(R.drawable.default_avatar)
        info.addView(avatarView, LinearLayout.LayoutParams((88 * density).toInt(), (88 * density).toInt()))
        for (text in listOf(nameView, stateView, priceView, countDownView)) {
            text.setTextColor(Color.WHITE)
            text.gravity = Gravity.CENTER
            info.addView(text)
        }
        nameView.textSize = 20f
        countDownView.visibility = View.GONE
        val infoLp = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP)
        infoLp.topMargin = (120 * density).toInt()
        addView(info, infoLp)

        val buttons = LinearLayout(context)
        buttons.orientation = LinearLayout.HORIZONTAL
        buttons.gravity = Gravity.CENTER
        for (b in listOf(cancelButton, refuseButton, answerButton)) {
            val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            lp.marginStart = (16 * density).toInt()
            lp.marginEnd = (16 * density).toInt()
            buttons.addView(b, lp)
        }
        val buttonsLp = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
        buttonsLp.bottomMargin = (64 * density).toInt()
        addView(buttons, buttonsLp)

        cancelButton.setOnClickListener { onCancel?.invoke() }
        refuseButton.setOnClickListener { onRefuse?.invoke() }
        answerButton.setOnClickListener {
            // A voice call is answered without the camera.
            if (CallManager.getInstance().callOperator?.isVoiceCall == true) onAnswerVoice?.invoke() else onAnswer?.invoke()
        }
        showButtons(cancel = false, incoming = false)
    }

    private fun button(text: Int, color: String): TextView {
        val b = TextView(context)
        b.setText(text)
        b.setTextColor(Color.WHITE)
        b.setBackgroundColor(Color.parseColor(color))
        b.gravity = Gravity.CENTER
        val padding = (16 * resources.displayMetrics.density).toInt()
        b.setPadding(padding, padding / 2, padding, padding / 2)
        return b
    }

    private fun showButtons(cancel: Boolean, incoming: Boolean) {
        cancelButton.visibility = if (cancel) View.VISIBLE else View.GONE
        refuseButton.visibility = if (incoming) View.VISIBLE else View.GONE
        answerButton.visibility = if (incoming) View.VISIBLE else View.GONE
    }

    /** cancel: hang up a call going out; answer: answer a video call; refuse: turn a call down; answerVoice: answer a voice call. */
    fun setActionListeners(cancel: () -> Unit, answer: () -> Unit, refuse: () -> Unit, answerVoice: () -> Unit) {
        onCancel = cancel
        onAnswer = answer
        onRefuse = refuse
        onAnswerVoice = answerVoice
    }

    fun setUserInfo(user: UserBase) {
        this.user = user
        avatarView.setImageUrl(user.thumbnailAvatar)
        nameView.text = user.showRemarkName
    }

    /** With no preview video, the other user's picture fills the background. */
    fun loadBackground() {
        blurView.visibility = View.VISIBLE
        user?.thumbnailAvatar?.takeIf { it.isNotEmpty() }?.let { blurView.setBlurredImage(it, 3, 20) }
    }

    fun setTime(diamonds: Long) {
        priceView.text = context.getString(R.string.video_call_diamonds, diamonds)
    }

    fun showConnecting() {
        stateView.setText(R.string.video_call_connecting)
        showButtons(cancel = false, incoming = false)
    }

    /**
     * The state before connecting: isVoice and isIncoming pick the text and buttons, price is
     * the call's price per minute, and the free-minutes countdown text shows when given.
     */
    fun updateCallState(
        connected: Boolean,
        isVoice: Boolean,
        isIncoming: Boolean,
        price: Long,
        showCountDown: Boolean,
        countDownText: String?
    ) {
        if (connected) {
            showButtons(cancel = false, incoming = false)
            return
        }
        stateView.setText(
            when {
                isIncoming && isVoice -> R.string.video_call_invite_voice
                isIncoming -> R.string.video_call_invite_video
                else -> R.string.video_call_waiting
            }
        )
        if (price > 0) {
            priceView.text = context.getString(R.string.video_call_price, price)
        }
        countDownView.visibility = if (showCountDown) View.VISIBLE else View.GONE
        countDownView.text = countDownText
        showButtons(cancel = !isIncoming, incoming = isIncoming)
    }
}
