package vchat.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import vchat.common.R

/**
 * The overlay shown while a voice message is recorded: "release to send", or "release to cancel"
 * once the finger has moved away.
 */
class VoiceRecordProgressView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    init {
        gravity = Gravity.CENTER
        updateState(false)
    }

    fun updateState(cancelled: Boolean) {
        setText(if (cancelled) R.string.voice_release_to_cancel else R.string.release_to_send)
        setBackgroundResource(if (cancelled) R.drawable.common_shape_bg_deep_gray_50 else R.drawable.common_shape_bg_gray_50)
    }
}
