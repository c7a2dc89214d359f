/*
 * Binds one photo-wall entry: a label chosen from bgStatus, and an image area whose look and click
 * targets depend on whether the thumbnail is empty and on bgStatus. Each branch sets padding,
 * delete visibility and both click listeners, so a recycled holder never keeps the previous
 * entry's state. Clicks go to the nullable callback and do nothing while it is unset.
 */
package vchat.account.login.editinfo.photowall

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.kevin.core.imageloader.FaceImageView
import com.kevin.core.utils.LogUtil
import vchat.account.R
import vchat.common.greendao.user.UserBg
import vchat.common.util.ScreenUtil

class PhotoWallViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    private val iconPadding = ScreenUtil.dp2px(38f)

    private val tagView: TextView = itemView.findViewById(R.id.photo_wall_edit_tag_view)
    private val imageView: FaceImageView = itemView.findViewById(R.id.photo_wall_edit_img_view)
    private val deleteView: View = itemView.findViewById(R.id.photo_wall_edit_delete_view)

    var callback: IClickPhotoWallCallback? = null


    init {
        // post queues the runnable on the view's message queue instead of running it during
        // construction.
        itemView.post(PhotoWallItemRunnable(itemView))
    }

    fun bind(userBg: UserBg, position: Int) {
        bindTag(userBg, position)

        bindPhoto(userBg, position)
    }

    private fun bindTag(userBg: UserBg, position: Int) {
        LogUtil.d(TAG, "bindAvatarData() userBg.bgStatus== ${userBg.bgStatus}")
        // Status 1 shows the in-review label, 3 shows the review-failed label, and any other value
        // shows the default photo-wall label.
        val tagText = when (userBg.bgStatus) {
            1 -> "照片审核中"
            3 -> {
                "照片审核失败"
            }
            else -> "照片墙"
        }
        tagView.text = tagText
    }

    private fun bindPhoto(userBg: UserBg, position: Int) {
        LogUtil.d(TAG, "bindPhotoWall() position== $position")
        // An empty thumbnail marks the add slot: it shows the add icon with 38dp padding and no
        // delete button, and a click reports onAddPhotoClick.
        if (TextUtils.isEmpty(userBg.thumbnail)) {
            imageView.loadImageResource(R.mipmap.photo_wall_add)
            imageView.setPadding(iconPadding, iconPadding, iconPadding, iconPadding)
            itemView.setOnClickListener { callback?.onAddPhotoClick(userBg, position) }
            deleteView.visibility = View.GONE
            deleteView.setOnClickListener(null)
        } else {
            val placeHolderRes = R.drawable.common_icon_img_def
            when (userBg.bgStatus) {
                // Status 1 blocks editing: only a placeholder shows, there is no delete button,
                // and a click reports onEditDenied.
                1 -> {
                    imageView.loadImageResource(placeHolderRes)
                    deleteView.visibility = View.GONE
                    imageView.setPadding(iconPadding, iconPadding, iconPadding, iconPadding)
                    itemView.setOnClickListener { callback?.onEditDenied(userBg, position) }
                    deleteView.setOnClickListener(null)
                }
                // Status 3 also shows only the placeholder, but still allows replacing or deleting
                // the photo.
                3 -> {
                    imageView.loadImageResource(placeHolderRes)
                    deleteView.visibility = View.VISIBLE
                    imageView.setPadding(iconPadding, iconPadding, iconPadding, iconPadding)
                    itemView.setOnClickListener { callback?.onPhotoClick(userBg, position) }
                    deleteView.setOnClickListener { callback?.onDeleteClick(userBg, position) }
                }
                else -> {
                    deleteView.visibility = View.VISIBLE
                    imageView.setPlaceholderResource(placeHolderRes)
                    imageView.setImageUrl(userBg.thumbnail)
                    // Clears the 38dp padding a recycled holder may keep from an icon state.
                    imageView.setPadding(0, 0, 0, 0)
                    // These listeners capture the position at bind time, so it stays current only
                    // until the next rebind.
                    itemView.setOnClickListener { callback?.onPhotoClick(userBg, position) }
                    deleteView.setOnClickListener { callback?.onDeleteClick(userBg, position) }
                }
            }
        }
    }

    fun setIconSize(size: Int) {

    }

    companion object {
        private const val TAG = "PhotoWallViewHolder"
    }

}
