/*
 * Draws an arc whose sweep is the share of durationMs left since start, kept current by a tick
 * posted every 100 ms on the view's queue. Once the time is up, tick clears running, redraws an
 * empty ring and calls the callback; stop clears running and drops the pending tick.
 */
package vchat.common.widget.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View

/**
 * A ring that empties over its duration (10 s unless set) and then calls onCountdownOver once.
 */
class CountdownRingView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    interface ICountdownCallback {
        fun onCountdownOver()
    }

    private var mCountdownCallback: ICountdownCallback? = null
    var durationMs: Long = 10_000
    private var startAt = 0L
    private var running = false
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 6f
        color = 0xFFC539FF.toInt()
    }
    private val tick = object : Runnable {
        override fun run() {
            if (!running) return
            if (SystemClock.uptimeMillis() - startAt >= durationMs) {
                running = false
                invalidate()
                mCountdownCallback?.onCountdownOver()
            } else {
                invalidate()
                postDelayed(this, 100)
            }
        }
    }

    fun setMCountdownCallback(callback: ICountdownCallback?) {
        mCountdownCallback = callback
    }

    fun start() {
        startAt = SystemClock.uptimeMillis()
        running = true
        // Removing first keeps a restart from leaving two ticks queued, which would redraw twice
        // as often.
        removeCallbacks(tick)
        post(tick)
    }

    fun stop() {
        running = false
        removeCallbacks(tick)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val left = (durationMs - (SystemClock.uptimeMillis() - startAt)).coerceIn(0, durationMs)
        // Example with the 10 s default: 2500 ms after start, left is 7500 and the sweep is 270
        // degrees, clockwise from the top at -90.
        val sweep = if (running) 360f * left / durationMs else 0f
        // Insetting by the stroke width keeps the stroke, drawn centred on the oval's edge, inside
        // the view bounds.
        val inset = paint.strokeWidth
        canvas.drawArc(RectF(inset, inset, width - inset, height - inset), -90f, sweep, false, paint)
    }
}
