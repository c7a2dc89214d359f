/*
 * A room overlay row that shows a sender's avatar, name, text and gift icon, then animates. show()
 * fills the views and either slides the row in or, if a run is already active, restarts it with a
 * bounce. Each run is a single AnimatorSet kept in animatorSet, and a new run cancels the previous
 * one. A cancelled run never calls its callback, so only a run that ends naturally hides the row
 * and reports onFinish. computeKey and getItemKey let a container compare the row's current sender
 * and gift with another pair.
 */
package vchat.common.widget.room

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnticipateInterpolator
import android.view.animation.AnticipateOvershootInterpolator
import android.widget.ImageView
import android.widget.TextView

import com.kevin.core.imageloader.FaceImageView
import com.kevin.core.utils.LogUtil

import vchat.common.R
import vchat.common.entity.GiftBean
import vchat.common.greendao.user.UserBase

class GiftAnimationItem(context: Context, attrs: AttributeSet?) : AbsRoomAnimationItem(context, attrs) {
    companion object {
        /**
         * Null parts count as 0. For example, a userId hashing to 7 with gift id 3 gives 7 * 31 +
         * 3 = 220.
         */
        fun computeKey(from: UserBase?, gift: GiftBean?): Int {
            return (from?.userId?.hashCode() ?: 0) * 31 + (gift?.id ?: 0)
        }
    }

    /**
     * Lazily created lookup of child views by id, filled by getCachedView.
     */
    private var viewCache: HashMap<Int, View?>? = null
    private var giftBean: GiftBean? = null
    private var fromUser: UserBase? = null
    private var animatorSet: AnimatorSet? = null

    var position: Int = 1
    /**
     * Hold time between the entry and exit motion. show() sets it before each run, and the
     * animators read it when they are built.
     */
    private var durationMs = 1500L

    init {
        LayoutInflater.from(context).inflate(R.layout.gift_animation_item, this)
    }

    @SuppressLint("MissingPermission")
    private fun playSlideIn(callBack: CallBack) {
        LogUtil.v("jdoe", "")
        val animatorSet = AnimatorSet()
        val animatorStart = ObjectAnimator.ofFloat(0F, 0F).apply {
            duration = 100
            addUpdateListener {
                val fraction = it.animatedValue as? Float ?: return@addUpdateListener
                if (width > 0) {
                    LogUtil.v("jdoe", "$fraction")
                    translationX = -width.toFloat()
                }
            }
        }
        // Moves from -width to 0 over 300 ms. The interpolator dips below 0 at the start and
        // passes 1 at the end, so the row briefly moves beyond both positions.
        val animator2 = ObjectAnimator.ofFloat(0f, 1f).apply {
            duration = 300
            interpolator = AnticipateOvershootInterpolator()
            addUpdateListener {
                val fraction = it.animatedValue as? Float ?: return@addUpdateListener
                LogUtil.v("jdoe", "$fraction")
                if (width > 0) {
                    translationX = -width+fraction * width
                }
            }
        }
        // Animates no property; it only keeps the row still for durationMs.
        val animator3 = ObjectAnimator.ofFloat(0f, 0f).apply {
            duration = durationMs
        }
        // Moves the row left by fraction times slideDistance() over 200 ms.
        val animator4 = ObjectAnimator.ofFloat(0f, 1f).apply {
            duration = 200
            addUpdateListener {
                val fraction = it.animatedValue as? Float ?: return@addUpdateListener
                translationX = -fraction * slideDistance()
                LogUtil.v("jdoe", "$fraction")
            }
        }
        // Order is slide in, hold, slide out. For a gift priced 600 that is 300 + 20000 + 200 =
        // 20500 ms.
        animatorSet.playSequentially( animator2, animator3,  animator4)
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            // A cancel is followed by an end callback. This flag stops a cancelled run from hiding
            // the row or reporting onFinish, because the replacing run now owns the row.
            private var cancelled = false
            override fun onAnimationCancel(animation: Animator?) {
                super.onAnimationCancel(animation)
                cancelled = true
            }

            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                if (cancelled.not()) {
                    visibility = View.INVISIBLE
                    callBack.onFinish()
                }
                LogUtil.v("jdoe", "$cancelled")
            }

            override fun onAnimationStart(animation: Animator?) {
                super.onAnimationStart(animation)
                visibility = View.VISIBLE
                translationY = 0f
                // Starts the row a full width to the left, so the first frame is off-screen rather
                // than at rest.
                translationX = -width.toFloat()
            }
        })
        // Cancels the previous run before replacing it, so only one set drives translationX at a
        // time.
        this.animatorSet?.cancel()
        this.animatorSet = animatorSet
        animatorSet.start()
    }

    @SuppressLint("MissingPermission")
    private fun playBounceAnimation(callBack: CallBack) {
        // The old set's listener sees this cancel and skips onFinish.
        animatorSet?.cancel()
        LogUtil.v("jdoe", "")
        // Resets both translations so the bounce starts from the rest position.
        translationY = 0f
        translationX = 0f
        visibility = View.VISIBLE
        val animatorSet = AnimatorSet()
        val animator1 = ObjectAnimator.ofFloat(0.4f, 1.2f, 1f).apply {
            duration = 150
            interpolator = AnticipateInterpolator()
            addUpdateListener {
                val fraction = it.animatedValue as? Float ?: return@addUpdateListener
                // the scaled value is computed but not applied to any view
                fraction * width
            }
        }
        val animator2 = ObjectAnimator.ofFloat(0f, 0f).apply {
            duration = durationMs
        }
        val animator5 = ObjectAnimator.ofFloat(0f, 1f).apply {
            duration = 200
            addUpdateListener {
                val fraction = it.animatedValue as? Float ?: return@addUpdateListener
                translationY = -fraction * slideDistance()
            }
        }
        // The hold runs alongside the 150 ms animator, then the row slides upward. Total length is
        // max(durationMs, 150) + 200 ms.
        animatorSet.play(animator2).with(animator1)
                .before(animator5)
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            private var cancelled = false
            override fun onAnimationCancel(animation: Animator?) {
                super.onAnimationCancel(animation)
                cancelled = true
            }

            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                if (cancelled.not()) {
                    visibility = View.INVISIBLE
                    callBack.onFinish()
                }
            }
        })
        this.animatorSet = animatorSet
        animatorSet.start()
    }

    override fun isAnimating(): Boolean {
        // isStarted stays true from start() until the set ends or is cancelled, so the row counts
        // as busy during the whole hold.
        return animatorSet?.isStarted ?: false
    }

    override fun cancelAnimation() {
        super.cancelAnimation()
        animatorSet?.cancel()
    }

    fun getItemKey() = computeKey(fromUser, giftBean)

    fun show(from: UserBase, info: GiftBean, callback: CallBack) {
        fromUser = from
        giftBean = info
        // For example, price 499 holds for 5 s and price 500 holds for 20 s.
        durationMs = if (info.giftPrice >= 500) 20_000L else 5_000L
        // Any position other than 1 gets the second background.
        if (position == 1) {
            (getCachedView(R.id.bg) as ImageView).setImageResource(R.mipmap.gift_animation_1_bg)
        } else {
            (getCachedView(R.id.bg) as ImageView).setImageResource(R.mipmap.gift_animation_2_bg)
        }

        (getCachedView(R.id.face_image_view) as FaceImageView).apply {
            asCircle()
            setImageUrl(from.thumbnailAvatar)
        }
        (getCachedView(R.id.title) as TextView).apply {
            text = from.getShowRemarkName()
        }
        (getCachedView(R.id.des) as TextView).apply {
            text = "送出 " + info.gitfName
        }
        LogUtil.d("rsmith_gift_test", "gift icon:${info.giftUrl}")
        (getCachedView(R.id.gift_image) as FaceImageView).setImageUrl(info.giftUrl)
        // A row that is already running restarts with the bounce instead of sliding in again.
        if (isAnimating().not()) {
            playSlideIn(callback)
        } else {
            playBounceAnimation(callback)
        }
    }

    fun getCachedView(resId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // A null from findViewById is stored but still treated as missing, so an absent id is
        // looked up again on every call.
        var view = viewCache!![resId]
        if (view == null) {
            view = findViewById(resId)
            viewCache!![resId] = view
        }
        return view
    }

}
