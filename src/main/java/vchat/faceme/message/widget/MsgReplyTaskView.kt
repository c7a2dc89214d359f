/*
 * Drives a banner for a reward task based on reply counts: setData fills in the counts, shows a
 * hint bubble the first time the task is seen unfinished, and wires the click handlers. The banner
 * slides 46dp to the left after 5 seconds of no interaction, leaving package_show_btn as the
 * handle to slide it back. collapseRunnable and tipHideRunnable are posted and cancelled on this
 * view's own handler, so the 5-second timers restart on each interaction. The tip_shown flag is
 * shared by all instances in the process, so the automatic hint appears only once per process.
 */
package vchat.faceme.message.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.RelativeLayout
import kotlinx.android.synthetic.main.view_msg_reply_task.view.*
import vchat.common.entity.ReplyReward
import vchat.common.util.ScreenUtil
import vchat.faceme.message.R

@SuppressLint("SetTextI18n", "ClickableViewAccessibility")
class MsgReplyTaskView : RelativeLayout {

    var packageClick: (() -> Unit)? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Inflating into this view attaches the layout's children, so the synthetic ids used below
        // resolve to them.
        LayoutInflater.from(context).inflate(R.layout.view_msg_reply_task, this)
        tip_know.paint.apply {
            // Assigning flags replaces every existing paint flag, which is why anti-aliasing is
            // set again separately.
            flags = Paint.UNDERLINE_TEXT_FLAG
        }
        tip_know.paint.apply {
            isAntiAlias = true
        }
    }

    private var replyReward: ReplyReward? = null

    fun reg(cb: () -> Unit) {
        packageClick = cb
    }

    /**
     * Example: validReplyNum 3 and totalNum 5 show "3/5", while 5 and 5 switch to the completed
     * text; if both are null they count as 0 against 0, which also reads as completed.
     */
    fun setData(rr: ReplyReward) {
        this.replyReward = rr
        if (replyReward != null) {
            visibility = View.VISIBLE
            reward_tip.text = "2分钟内回复消息，达到${replyReward?.totalNum}次可得金币奖励"
            task_count.text = "${replyReward?.validReplyNum}/${replyReward?.totalNum}"
            if ((replyReward?.validReplyNum ?: 0) >= (replyReward?.totalNum ?: 0)) {
                task_count.text = "已完成"
            } else if (!tip_shown) {
                tip_shown = true
                showTip()
            }
            // Clicking while collapsed slides the banner back in; clicking while expanded toggles
            // the hint and restarts the 5-second collapse timer, which was cancelled first so that
            // only the new one runs.
            task_package.setOnClickListener {
                removeCallbacks(collapseRunnable)
                if (package_show_btn.visibility == View.VISIBLE) {
                    startAnimation(true)
                } else {
                    if (tip_layout.visibility == View.VISIBLE) {
                        tip_layout.visibility = View.GONE
                    } else {
                        showTip()
                    }
                    postDelayed(collapseRunnable, 5000)
                }
            }

            package_show_btn.setOnClickListener { startAnimation(true) }
            postDelayed(collapseRunnable, 5000)
        }
    }

    private lateinit var collapseRunnable: Runnable

    /**
     * Init blocks run before the secondary constructor body, so both runnables exist before any
     * click or setData call can post them; their lambdas only touch the views when they run.
     */
    init {
        collapseRunnable = Runnable {
            startAnimation(false)
        }
        tipHideRunnable = Runnable { tip_layout.visibility = View.GONE }
    }

    private lateinit var tipHideRunnable: Runnable

    /**
     * Removing any pending hide before posting again means each call keeps the hint visible for a
     * full 5 seconds.
     */
    fun showTip() {
        tip_layout.visibility = VISIBLE
        removeCallbacks(tipHideRunnable)
        postDelayed(tipHideRunnable, 5000)
        tip_know.setOnClickListener {
            tip_layout.visibility = View.GONE
        }
    }

    companion object {
        var tip_shown = false
    }

    /**
     * show animates translationX from -46dp to 0 and hides the handle; false goes from 0 to -46dp
     * and shows it. Only an expand schedules the next collapse, once the 300ms animation ends.
     */
    fun startAnimation(show: Boolean) {
        if (show) {
            package_show_btn.visibility = View.GONE
        } else {
            package_show_btn.visibility = View.VISIBLE
        }
        val targetX = ScreenUtil.dp2px(46f).toFloat()
        tip_layout.visibility = View.GONE
        ObjectAnimator.ofFloat(this, View.TRANSLATION_X, if (show) -targetX else 0f, if (show) 0f else -targetX).apply {
            interpolator = AccelerateDecelerateInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    if (show) {
                        postDelayed(collapseRunnable, 5000)
                    }
                }
            })
            duration = 300
            start()
        }
    }
}
