/*
 * Ad overlay whose skip button ends the ad early: it unsubscribes the subscriber a caller stored,
 * then calls listener.onComplete.
 */
package vchat.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import rx.Subscriber
import vchat.common.R

class OpenAdView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var listener: IOpenAd? = null
    var subscriber: Subscriber<Any>? = null
    fun unsubscribe() {
        subscriber?.unsubscribe()
        // Cleared after unsubscribing, so a second call, from skip or from the caller, does
        // nothing.
        subscriber = null
    }

    interface IOpenAd {
        fun onComplete()
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_openad, this)
        findViewById<AppCompatTextView>(R.id.ad_view_skip).setOnClickListener {
            unsubscribe()
            listener?.onComplete()
        }
    }
}
