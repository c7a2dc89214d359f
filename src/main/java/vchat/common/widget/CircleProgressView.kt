/*
 * Draws a circular progress indicator that runs clockwise from the top. It has an optional
 * background ring, a small dot marking the start, a thumb dot at the current position, and the arc
 * between them. The constructor reads color and thumb size from styled attributes. setProgress and
 * setTheme change the state and call invalidate, and onDraw redraws from that state.
 */
package vchat.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.annotation.FloatRange

import com.kevin.core.app.KlCore
import com.kevin.core.utils.DensityUtil
import com.kevin.core.utils.LogUtil

import vchat.common.R

import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

class CircleProgressView : View {
    /**
     * Kept in [0, 1) because setProgress wraps every input into that range.
     */
    @FloatRange(from = 0.0, to = 1.0)
    private var progress = 0F
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)//进度圆弧
    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG)//背景圆圈
    /**
     * This is 1dp. Both ring paints stroke at twice this width, and it is also the radius of the
     * start dot.
     */
    private val strokeWidth = DensityUtil.dp2px(KlCore.getContext(), 1.0f).toFloat()
    private val arcRect = RectF()
    private var thumbRadius = strokeWidth
    private var progressCircleColor = Color.TRANSPARENT

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        var progressColor: Int? = null
        val ta = context?.obtainStyledAttributes(attrs, R.styleable.CircleProgressView, 0, 0)
        if (ta != null) {
            // If the attribute is missing, a default pink is used. If context is null, no
            // attributes are read and the fill and stroke paints keep Paint's default color.
            progressColor = ta.getColor(R.styleable.CircleProgressView_progress_color, 0xFFFFC1C1.toInt())
        }
        progressColor?.let {
            fillPaint.color = it
            strokePaint.color = it
        }
        if (ta != null) {
            thumbRadius = ta.getDimensionPixelSize(
                    R.styleable.CircleProgressView_thumb_radius,
                    strokeWidth.toInt()
            ).toFloat()

            progressCircleColor = ta.getColor(R.styleable.CircleProgressView_progress_circle_color, Color.TRANSPARENT)
            ta.recycle()
        }

        fillPaint.style = Paint.Style.FILL

        strokePaint.strokeWidth = strokeWidth * 2
        strokePaint.style = Paint.Style.STROKE

        circlePaint.strokeWidth = strokeWidth * 2
        circlePaint.style = Paint.Style.STROKE
        // With the default TRANSPARENT color, drawProgress skips the background ring entirely.
        circlePaint.color = progressCircleColor

    }

    fun setProgress(progress: Float) {
        // Wraps the value and drops its sign. Examples: 1.25 gives 0.25, 1.0 gives 0, and -0.3
        // gives 0.3.
        this.progress = abs(progress % 1.0f)
        invalidate()
    }

    fun getProgress(): Float {
        return progress
    }

    private fun drawProgress(canvas: Canvas, progress: Float) {
        LogUtil.i("dev_progress", progress.toString())
        // Angle is measured from the top. Example: progress 0.25 gives 0 radians, which puts the
        // thumb at (cx + radius, cy), the rightmost point.
        var radians = 2 * Math.PI * progress - Math.PI / 2
        val cx = width / 2.0f
        val cy = height / 2.0f
        // Example: a 100x80 view with a 3px strokeWidth gives radius 40 - 3 = 37, which the check
        // below can shrink by thumbRadius.
        var radius = min(width, height) / 2.0f - strokeWidth
        if (thumbRadius > progress) {
            radius -= thumbRadius
        }
        var edgeCx: Float
        var edgeCy: Float
        edgeCy = (radius * sin(radians)).toFloat() + cy
        edgeCx = (radius * cos(radians)).toFloat() + cx
        if (progressCircleColor != Color.TRANSPARENT) {
            canvas.drawCircle(
                    cx,
                    cy,
                    radius,
                    circlePaint
            )
        }

        // Fixed dot at the top of the circle, marking where progress starts.
        canvas.drawCircle(
                cx,
                cy - radius,
                strokeWidth,
                fillPaint
        )
        canvas.drawCircle(
                edgeCx,
                edgeCy,
                thumbRadius,
                fillPaint
        )
        arcRect.left = cx - radius
        arcRect.right = cx + radius
        arcRect.top = cy - radius
        arcRect.bottom = cy + radius
        // Starts at -90° (the top) and sweeps clockwise in proportion, so it ends where the thumb
        // dot sits.
        canvas.drawArc(
                arcRect,
                -90f,
                360 * progress,
                false,
                strokePaint
        )
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.let {
            if (isInEditMode) {
                // Layout previews show the view half filled.
                drawProgress(it, 0.5f)
            } else {
                drawProgress(it, this.progress)
            }
        }
    }

    /**
     * Recolors only the dots and the arc; the background ring keeps progressCircleColor.
     */
    fun setTheme(color: Int) {
        fillPaint.color = color
        strokePaint.color = color
        invalidate()
    }
}
