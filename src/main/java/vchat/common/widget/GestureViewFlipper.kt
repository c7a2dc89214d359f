/*
 * Extends ViewFlipper so that, while canDrag is true, horizontal flings switch to the next or
 * previous child, and touching down pauses automatic flipping. After a fling, the out animation's
 * end posts runnable, which 3 seconds later sets left-to-right animations and starts flipping
 * again. All touch events go to a GestureDetector driven by MyGestureListener, and single taps
 * call singleTapCallback. The animation listener is attached only after a fling and detached on
 * each touch-down, so only a fling schedules the delayed restart.
 */
package vchat.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.animation.Animation
import android.widget.ViewFlipper

import com.kevin.core.utils.LogUtil

import vchat.common.R

class GestureViewFlipper(context: Context?, attrs: AttributeSet?) : ViewFlipper(context, attrs) {

    var canDrag = false
    var gestureDetector: GestureDetector? = null
    /**
     * Initialised before the init block runs, because Kotlin property initialisers and init blocks
     * run in declaration order, so the detector receives a non-null listener.
     */
    var gestureListener: MyGestureListener? = MyGestureListener()
    var singleTapCallback: (() -> Unit)? = null

    fun applyAnimationListener() {
        outAnimation.setAnimationListener(listener)
        outAnimation.setAnimationListener(listener)
    }

    init {
        gestureDetector = GestureDetector(context, gestureListener)
    }

    var listener: Animation.AnimationListener = object : Animation.AnimationListener {

        override fun onAnimationStart(animation: Animation?) {}

        override fun onAnimationRepeat(animation: Animation?) {}

        override fun onAnimationEnd(animation: Animation?) {
            LogUtil.i("dev_turntable", "onAnimationEnd")
            // Each finished out animation after a fling queues one restart 3000 ms later; onDown
            // removes any that is still pending.
            postDelayed(runnable, 3000)
        }
    }

    var runnable: Runnable = Runnable {
        //进入右移的动画
        setInAnimation(context, R.anim.core_anim_left_to_center)
        //退出右移的动画
        setOutAnimation(context, R.anim.core_anim_center_to_right)
        startFlipping()
    }

    fun registerSingleTapCallback(cb: () -> Unit) {
        singleTapCallback = cb
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Returns what the detector returns; because onDown returns true, the view keeps receiving
        // the rest of the gesture.
        return gestureDetector!!.onTouchEvent(event)
    }


    inner class MyGestureListener : GestureDetector.SimpleOnGestureListener() {

        override fun onDown(e: MotionEvent?): Boolean {
            if (canDrag) {
                removeCallbacks(runnable)
                // Detaching the listener stops an animation that ends during the touch from
                // scheduling a new restart.
                outAnimation.setAnimationListener(null)
                stopFlipping()
            }
            return true
        }

        override fun onFling(
            e1: MotionEvent,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            if (canDrag) {
                // Only the horizontal distance counts, with a 20 px threshold; for example x going
                // from 300 to 250 is 50 px leftward and shows the next child.
                if (e1.x - e2.x > 20) {
                    LogUtil.i("dev_turntable", "onFling showNext")
                    setInAnimation(context, R.anim.common_anim_right_to_center)
                    setOutAnimation(context, R.anim.core_anim_center_to_left)
                    showNext()
                    applyAnimationListener()
                } else if (e2.x - e1.x > 20) {
                    LogUtil.i("dev_turntable", "onFling showPrevious")
                    //进入右滑动画，从左侧移动到中间
                    setInAnimation(context, R.anim.core_anim_left_to_center)
                    //退出右滑动画，从中间移动到右侧
                    setOutAnimation(context, R.anim.core_anim_center_to_right)
                    showPrevious()
                    applyAnimationListener()
                }
                // Returns false whether or not a fling switched views.
                return false
            }
            return false
        }

        override fun onSingleTapUp(e: MotionEvent?): Boolean {
            // The callback fires even when canDrag is false, but flipping only restarts when
            // dragging is allowed.
            singleTapCallback?.invoke()
            if (canDrag) {
                startFlipping()
            }
            return false
        }
    }
}
