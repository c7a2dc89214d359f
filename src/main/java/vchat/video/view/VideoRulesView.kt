/*
 * A translucent text panel for the call rules: init fixes white text, a dark ARGB background with
 * alpha so the call shows through, and even padding; setRunles only swaps the text.
 */
package vchat.video.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The call rules (or the anti-fraud notice) shown over a connected call.
 */
class VideoRulesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    init {
        setTextColor(Color.WHITE)
        setBackgroundColor(Color.parseColor("#66000000"))
        // 8dp converted to pixels by screen density and truncated, e.g. density 2.0 gives 16 px
        // and density 1.75 gives 14 px on every side.
        val padding = (8 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
    }

    fun setRunles(rules: CharSequence?) {
        text = rules
    }
}
