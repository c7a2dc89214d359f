/*
 * Renders one primary task row: the reward as "+" plus the coin amount, the title, and a received
 * label. When status is 2, the title turns orange and the label is shown; any other status gives
 * grey text and hides the label. A tap opens the task's target_url in WebActivity when it is an
 * HTTP URL, or routes to it with ARouter otherwise. Child views are looked up once and kept in a
 * lazily created map.
 */
package vchat.contacts.home.female

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import vchat.common.manager.SchemeManager
import vchat.common.web.view.WebActivity
import vchat.contacts.R

class FemalePrimaryTaskItemView constructor(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.female_primary_task_item, this)
    }

    private var cachedViews: HashMap<Int, View?>? = null

    fun setData(primaryTask: PrimaryTask) {
        // The casts require the layout to contain these ids as TextViews; a missing id gives null,
        // and casting null throws. For example, coin 20 shows as "+20".
        findCachedView(R.id.reward_coin_text).run {
            (this as TextView).text = "+" + primaryTask.coin
        }
        findCachedView(R.id.task_title_view).run {
            (this as TextView).text = primaryTask.desc
        }
        findCachedView(R.id.task_title_view).run {
            (this as TextView).setTextColor(
                Color.parseColor(
                    if (primaryTask.status == 2)
                        ("#FF7C00") else ("#848484")
                )
            )
        }
        findCachedView(R.id.red_packet_received_text).run {
            (this as TextView).visibility = if (primaryTask.status == 2)
                View.VISIBLE else View.GONE
        }
        // Each setData call replaces the click listener, so a tap acts on the most recently bound
        // task; a null or empty target_url makes the tap do nothing.
        setOnClickListener {
            val url: String? = primaryTask.target_url
            if (!url.isNullOrEmpty()) {
                if (SchemeManager.getInstance().isHttpUrl(url)) {
                    WebActivity.startWithUrl(context, url)
                } else {
                    ARouter.getInstance()
                        .build(url)
                        .navigation()
                }
            }
        }
    }

    /**
     * Creates the map on first use. A null lookup result is stored but still counts as a miss, so
     * findViewById is retried on the next call.
     */
    fun findCachedView(id: Int): View? {
        if (cachedViews == null) {
            cachedViews = HashMap()
        }
        var view = cachedViews!![id]
        if (view == null) {
            view = findViewById(id)
            cachedViews!![id] = view
        }
        return view
    }
}
