package vchat.contacts.widget.autohandover

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * Plain paging of the photo wall: every page is shown at full size and opacity.
 */
class DefaultPageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.scaleX = 1f
        page.scaleY = 1f
        page.alpha = 1f
    }
}
