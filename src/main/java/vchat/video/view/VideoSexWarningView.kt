/*
 * A horizontal red bar holding a warning text and a "×" close label. The host supplies the text
 * through setWarning and a WarningClickListener through setCloseListener. A tap on the close label
 * is forwarded to that listener's onClose. The bar never hides itself, so reacting to the tap is
 * left to the listener.
 */
package vchat.video.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The warning bar shown over a call when the server reports improper content: the warning text
 * and a close button that hands the tap to the listener.
 */
class VideoSexWarningView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface WarningClickListener {
        fun onClose()
    }

    private val warningView = TextView(context)
    private val closeView = TextView(context)
    /**
     * Null until setCloseListener is called, and may be set back to null; while it is null, close
     * taps do nothing.
     */
    private var listener: WarningClickListener? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setBackgroundColor(Color.parseColor("#CCE53935"))
        // 12dp of side padding and half that above and below, e.g. density 3.0 gives 36 px left
        // and right and 18 px top and bottom.
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding / 2, padding, padding / 2)
        warningView.setTextColor(Color.WHITE)
        // Zero width with weight 1 makes the warning text take all the width the close label
        // leaves free.
        addView(warningView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        closeView.text = "×"
        closeView.setTextColor(Color.WHITE)
        closeView.textSize = 20f
        closeView.setPadding(padding, 0, 0, 0)
        // The listener is read at tap time, so a listener set or replaced after init still
        // receives the tap.
        closeView.setOnClickListener { listener?.onClose() }
        addView(closeView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setWarning(text: CharSequence?) {
        warningView.text = text
    }

    fun setCloseListener(listener: WarningClickListener?) {
        this.listener = listener
    }
}
