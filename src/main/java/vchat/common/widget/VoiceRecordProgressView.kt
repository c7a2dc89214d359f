package vchat.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import vchat.common.R

/**
 * The overlay shown while a voice message is recorded: "release to send", or "release to cancel"
 * once the finger has moved away.
 */
class VoiceRecordProgressView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    // loudness of the recording (dB, 0 to about 90), drawn as a bar along the bottom edge
    private var decibel = 0
    private val levelPaint = Paint().apply { color = Color.WHITE }

    init {
        gravity = Gravity.CENTER
        updateState(false)
    }

    fun updateState(cancelled: Boolean) {
        setText(if (cancelled) R.string.voice_release_to_cancel else R.string.release_to_send)
        setBackgroundResource(if (cancelled) R.drawable.common_shape_bg_deep_gray_50 else R.drawable.common_shape_bg_gray_50)
    }

    fun setVoiceDecibel(decibel: Int) {
        this.decibel = decibel.coerceIn(0, 90)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val barHeight = height / 20f
        canvas.drawRect(0f, height - barHeight, width * decibel / 90f, height.toFloat(), levelPaint)
    }
}
