/*
 * Provides a thumbnail cell for the photo wall tabs. It inflates its layout into itself and looks
 * up child views on every call. showSelected and showUnselected switch between a visible frame and
 * a dimming overlay. loadImage shows a 40dp rounded image from a URL. setImageIcon shrinks the
 * image view to 20dp and shows a resource icon instead.
 */
package vchat.contacts.widget.autohandover

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.kevin.core.imageloader.FaceImageView
import com.kevin.core.utils.DensityUtil

import vchat.contacts.R

class PhotoWallTabItemView(context: Context) : ConstraintLayout(context) {

    init {

        LayoutInflater.from(context).inflate(R.layout.view_photowall_tabitem, this)
    }

    fun loadImage(image: String) {
        findViewById<FaceImageView>(R.id.tab_img).also {
            it.asRoundRect(DensityUtil.dip2px(context,4f))
            // Decodes at 40dp square so the thumbnail is not loaded at full size.
            it.setResizeSize(DensityUtil.dip2px(context,40f), DensityUtil.dip2px(context,40f))
            it.setImageUrl(image)
        }

    }

    fun showSelected() {
        findViewById<View>(R.id.tab_circle_frame).visibility = View.VISIBLE
        findViewById<View>(R.id.tab_circle_unselected_fg).visibility = View.GONE
    }

    fun showUnselected() {
        findViewById<View>(R.id.tab_circle_frame).visibility = View.GONE
        findViewById<View>(R.id.tab_circle_unselected_fg).visibility = View.VISIBLE
    }

    fun setImageIcon(resId:Int) {
        findViewById<FaceImageView>(R.id.tab_img).also {
            val layoutParams = it.layoutParams
            // The image view's layout size is changed to 20dp here, and loadImage does not restore
            // it. So a cell only suits one mode.
            layoutParams.width = DensityUtil.dip2px(context,20f)
            layoutParams.height = DensityUtil.dip2px(context,20f)
            it.layoutParams = layoutParams

            it.asRoundRect(DensityUtil.dip2px(context,4f))
            it.setResizeSize(DensityUtil.dip2px(context,20f), DensityUtil.dip2px(context,20f))
            it.loadImageResource(resId)
        }

    }
}
