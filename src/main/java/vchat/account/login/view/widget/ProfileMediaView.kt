/*
 * Fills a horizontal row with one square image per background-image thumbnail of the user. Tapping
 * an image opens the media gallery over all of them, starting at that image's index. Rebinding
 * rebuilds the row from scratch.
 */
package vchat.account.login.view.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import com.kevin.core.imageloader.FaceImageView
import vchat.common.entity.MediaGalleryInfo
import vchat.common.greendao.user.User
import vchat.common.widget.mediagallery.MediaGalleryActivity

/**
 * The user's photo wall as a row of thumbnails on the profile screen (NewMyProfileActivity); a tap
 * opens the photos in the media gallery.
 */
class ProfileMediaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL
    }

    @Suppress("UNUSED_PARAMETER")
    fun bindUser(user: User, fragmentManager: FragmentManager) {
        // Removes the previous binding's images, so binding again does not add a second set.
        removeAllViews()
        // A null background_img list gives an empty row.
        val thumbnails = user.background_img?.map { it.thumbnail } ?: emptyList()
        // Built once, before the loop, and shared by every image's tap handler, so the gallery
        // position matches the image's place in the row.
        val photos = ArrayList(thumbnails.map { MediaGalleryInfo("", it, 1) })
        // 72dp in pixels: at density 3 each image is 216px square, with a 27px end margin (size /
        // 8).
        val size = (resources.displayMetrics.density * 72).toInt()
        thumbnails.forEachIndexed { index, thumbnail ->
            val image = FaceImageView(context)
            image.setImageUrl(thumbnail)
            image.setOnClickListener { MediaGalleryActivity.start(context, photos, index) }
            addView(image, LayoutParams(size, size).apply { marginEnd = size / 8 })
        }
    }
}
