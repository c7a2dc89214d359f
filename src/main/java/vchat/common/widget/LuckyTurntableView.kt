/*
 * Shows banner images in a GestureViewFlipper with a close button. setData replaces the flipper's
 * children with one image per KBanner, in list order. Flipping and dragging are enabled only when
 * there is more than one item. A single tap opens the goUrl of the banner whose index matches the
 * displayed child, which relies on that matching order. Closing stops flipping and runs the
 * callback given to registerCloseCallback.
 */
package vchat.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import com.kevin.core.imageloader.FaceImageView
import vchat.common.R
import vchat.common.entity.KBanner
import vchat.common.web.WebUtil

class LuckyTurntableView(context: Context?, attrs: AttributeSet?) :
    RelativeLayout(context, attrs) {

    var turntableData: List<KBanner>? = null
    var closeCallback: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_lucky_turntable, this)

        (findCachedView(R.id.turntable_flipper) as GestureViewFlipper).registerSingleTapCallback {
            turntableData?.run {
                // The displayed child's index is used directly as an index into turntableData; a
                // banner with an empty or null goUrl ignores the tap.
                if (!this[(findCachedView(R.id.turntable_flipper) as GestureViewFlipper).displayedChild].goUrl.isNullOrEmpty()) {
                    WebUtil.openUrl(context, "", this[(findCachedView(R.id.turntable_flipper) as GestureViewFlipper).displayedChild].goUrl)
                }
            }
        }

        (findCachedView(R.id.close_image) as AppCompatImageView).setOnClickListener(object :
            OnClickListener {
            override fun onClick(v: View?) {
                // Without a registered callback the close button does nothing, and flipping is not
                // stopped either.
                closeCallback?.run {
                    (findCachedView(R.id.turntable_flipper) as GestureViewFlipper).stopFlipping()
                    this.invoke()
                }
            }
        })
    }

    private fun addTurntableItems() {
        turntableData?.run {
            for (bannerItem in this) {
                val view = View.inflate(context, R.layout.item_turntable, null)
                val imageView = view.findViewById<FaceImageView>(R.id.turntable_image)
                imageView?.setImageScaleType(ImageView.ScaleType.FIT_XY)
                imageView?.setImageUrl(bannerItem.imageUrl)
                (findCachedView(R.id.turntable_flipper) as GestureViewFlipper).addView(view)
            }
        }
        turntableData?.run {
            if (this.size > 1) {
                (findCachedView(R.id.turntable_flipper) as GestureViewFlipper).startFlipping()
            }
        }
    }

    fun registerCloseCallback(cb: () -> Unit) {
        closeCallback = cb
    }

    /**
     * An empty list is ignored and keeps the current items. A non-empty list clears the old views
     * first, so children and turntableData stay index-aligned.
     */
    fun setData(banners: List<KBanner>) {
        if (banners.isNotEmpty()) {
            turntableData = banners
            (findCachedView(R.id.turntable_flipper) as GestureViewFlipper).canDrag = turntableData?.size!! > 1
            (findCachedView(R.id.turntable_flipper) as GestureViewFlipper).removeAllViews()
            addTurntableItems()
        }
    }

    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Caches child lookups by id; a null result is stored and looked up again on the next call.
     */
    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view: View? = viewCache!![id]
        if (view == null) {
            view = findViewById<View>(id)
            viewCache!![id] = view
        }
        return view
    }
}
