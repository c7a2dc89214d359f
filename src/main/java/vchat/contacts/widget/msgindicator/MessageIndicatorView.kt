package vchat.contacts.widget.msgindicator

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.kevin.core.imageloader.FaceImageView
import vchat.common.constant.Values
import vchat.common.im.bean.DisplayMessage
import vchat.common.util.ScreenUtil

/**
 * Floating badge on the home pages for messages received while there: the newest sender's avatar
 * with the number of waiting messages. A tap opens the chat with that sender. It hides itself
 * when no message waits.
 */
class MessageIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val messages = ArrayList<DisplayMessage>()
    private val avatarView = FaceImageView(context)
    private val countView = TextView(context)

    init {
        val size = ScreenUtil.dp2px(48f)
        addView(avatarView, LayoutParams(size, size))
        avatarView.asCircle()
        countView.setTextColor(Color.WHITE)
        countView.setBackgroundColor(Color.parseColor("#FFE53935"))
        countView.gravity = Gravity.CENTER
        countView.minWidth = ScreenUtil.dp2px(18f)
        addView(countView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.TOP))
        setOnClickListener {
            val latest = messages.firstOrNull() ?: return@setOnClickListener
            ARouter.getInstance().build("/message/conversation/detail")
                .withString("targetId", latest.targetId)
                .withInt("type", Values.PRIVATE_CONVERSATION_TYPE)
                .navigation(context)
        }
        refresh()
    }

    /** Replaces the waiting messages; the first one is shown. */
    fun setMessages(list: List<DisplayMessage>?) {
        messages.clear()
        list?.let { messages.addAll(it) }
        refresh()
    }

    /** Puts a received message first; messages sent by this user are not shown. */
    fun onMessageReceived(message: DisplayMessage?) {
        if (message == null || message.messageDirection == DisplayMessage.DisplayMessageDirection.SEND) {
            return
        }
        messages.removeAll { it.messageId == message.messageId }
        messages.add(0, message)
        refresh()
    }

    fun onMessageRemoved(messageId: Int) {
        if (messages.removeAll { it.messageId == messageId }) {
            refresh()
        }
    }

    /** Drops every waiting message from that user (e.g. once their chat was opened). */
    fun onUserMessagesRemoved(userId: Long) {
        if (messages.removeAll { it.userInfo?.userId == userId }) {
            refresh()
        }
    }

    private fun refresh() {
        val latest = messages.firstOrNull()
        if (latest == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        avatarView.setImageUrl(latest.userInfo?.avatar)
        countView.text = messages.size.toString()
    }
}
