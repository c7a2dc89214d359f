/*
 * Shows a user's background media in a MediaGalleryView set to ratio 1. showUserBackgrounds turns
 * the user's background entries into MediaGalleryInfo items and passes them, with the
 * FragmentManager, to setMediaItems.
 */
package vchat.common.widget

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import androidx.fragment.app.FragmentManager
import java.util.ArrayList
import vchat.common.R
import vchat.common.entity.MediaGalleryInfo
import vchat.common.greendao.user.User
import vchat.common.widget.mediagallery.MediaGalleryView

class UserBgPreview : MediaGalleryView {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setRatio(1f)
    }

    private fun buildMediaList(user: User): ArrayList<MediaGalleryInfo> {
        val userBgEntity1 = user.background_img
        val list = ArrayList<MediaGalleryInfo>()
        // With no background entries, the list holds one item built from the avatar, or from the
        // bundled default drawable when the avatar is empty.
        if (userBgEntity1 == null || userBgEntity1.isEmpty()) {
            val avatar = if (TextUtils.isEmpty(user.avatar)) default else user.avatar
            list.add(MediaGalleryInfo("", avatar, 1))
        } else {
            for (imgEntity in userBgEntity1) {
                // Type 0 entries map to media kind 1 and type 1 entries to kind 2, keeping
                // bgStatus; entries of any other type are dropped.
                when (imgEntity.type) {
                    0 -> list.add(MediaGalleryInfo(imgEntity.file, imgEntity.thumbnail, 1, imgEntity.bgStatus))
                    1 -> list.add(MediaGalleryInfo(imgEntity.file, imgEntity.thumbnail, 2, imgEntity.bgStatus))
                }
            }
        }
        return list
    }

    private val default: String
        get() = Uri.Builder().scheme("res").path(R.drawable.default_avatar.toString()).build().toString()

    fun showUserBackgrounds(user: User, manager: FragmentManager) {
        setMediaItems(buildMediaList(user), manager)
    }
}
