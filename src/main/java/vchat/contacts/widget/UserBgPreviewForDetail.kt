/*
 * Lays out a user's background photos and videos as a two-column grid of square tiles and opens
 * the media gallery when a tile is tapped. setUser or setPhotoData turns the user's background_img
 * entries into MediaGalleryInfo items. setData then filters them by status and grows or shrinks
 * the child views to match, and bindItems fills each tile and its click handler. onMeasure and
 * onLayout size and place the children using the shared itemMargin. mediaList is the state shared
 * by binding and the click handlers, which pass it to the gallery along with the tile's index.
 */
package vchat.contacts.widget

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.kevin.core.app.KlCore
import com.kevin.core.imageloader.FaceImageView
import com.kevin.core.utils.DensityUtil
import com.kevin.core.utils.LogUtil
import vchat.common.entity.MediaGalleryInfo
import vchat.common.greendao.user.User
import vchat.common.widget.CommonToast
import vchat.common.widget.mediagallery.MediaGalleryActivity
import vchat.contacts.R

class UserBgPreviewForDetail(context: Context, attrs: AttributeSet?) : ViewGroup(context, attrs) {
    /**
     * Items currently shown, in the same order as the child views. It is cleared and refilled on
     * every setData.
     */
    private val mediaList: ArrayList<MediaGalleryInfo> = arrayListOf()

    private fun addItemView() {
        addView(LayoutInflater.from(context).inflate(R.layout.contacts_detail_activity_bg_pic_item, null))
    }

    /**
     * Unlike buildPhotoList, this falls back when the user has no background entries. It then adds
     * a single photo entry built from the avatar, or from a default resource image if the avatar
     * is empty.
     */
    private fun buildUserBgList(user: User): ArrayList<MediaGalleryInfo> {
        val backgroundImg = user.background_img
        val data = ArrayList<MediaGalleryInfo>()
        if (backgroundImg == null || backgroundImg.isEmpty()) {
            data.add(MediaGalleryInfo("", if (user.avatar.isNullOrEmpty()) {
                getDefault()
            } else {
                user.avatar
            }, 1))
            LogUtil.d("jdoe", "头像")
        } else {
            backgroundImg.forEach {
                // Type 0 entries become items with kind 1 and type 1 entries become items with
                // kind 2. Any other type is dropped, so a non-empty list can still yield nothing.
                when (it.type) {
                    0 -> {
                        data.add(MediaGalleryInfo(it.file, it.thumbnail, 1, it.bgStatus))
                        LogUtil.d("jdoe", "照片" + it.file + " " + it.thumbnail)
                    }
                    1 -> {
                        data.add(MediaGalleryInfo(it.file, it.thumbnail, 2, it.bgStatus))
                        LogUtil.d("jdoe", "视频" + it.file + " " + it.thumbnail)
                    }
                    else -> {
                    }
                }
            }
        }
        return data
    }

    /**
     * Uses the same mapping as buildUserBgList but has no avatar fallback. A user without
     * background entries gives an empty list, and the grid measures to zero height.
     */
    private fun buildPhotoList(user: User): ArrayList<MediaGalleryInfo> {
        val backgroundImg = user.background_img
        val data = ArrayList<MediaGalleryInfo>()
        if (backgroundImg != null && backgroundImg.isNotEmpty()) {
            backgroundImg.forEach {
                when (it.type) {
                    0 -> {
                        data.add(MediaGalleryInfo(it.file, it.thumbnail, 1, it.bgStatus))
                        LogUtil.d("jdoe", "照片" + it.file + " " + it.thumbnail)
                    }
                    1 -> {
                        data.add(MediaGalleryInfo(it.file, it.thumbnail, 2, it.bgStatus))
                        LogUtil.d("jdoe", "视频" + it.file + " " + it.thumbnail)
                    }
                    else -> {
                    }
                }
            }
        }
        return data
    }

    /**
     * Binds child i to mediaList[i]. getOrNull guards a child with no matching item; that child
     * then gets a null image URL and no play icon.
     */
    private fun bindItems(requestLayout: Boolean) {
        for (i in 0 until childCount) {
            val itemView = getChildAt(i)
            val photoView = itemView.findViewById<FaceImageView>(R.id.face_image_view)
            val playView = itemView.findViewById<View>(R.id.play)
            val mediaInfo = mediaList.getOrNull(i)
            if (mediaInfo != null && mediaInfo.isVideo) {
                playView.visibility = View.VISIBLE
            } else {
                playView.visibility = View.GONE
            }
            // Prefers the thumbnail, then the video URL, else null, so a video without a thumbnail
            // still passes its URL to the image view.
            val thumbnail = if (mediaInfo != null && !mediaInfo.thumbnail.isNullOrEmpty()) {
                mediaInfo.thumbnail
            } else if (mediaInfo != null && !mediaInfo.videoUrl.isNullOrEmpty()) {
                mediaInfo.videoUrl
            } else {
                null
            }
            LogUtil.d("jdoe", "${thumbnail},context-->${context}")
            photoView.setImageUrl(thumbnail)
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Local resource placeholders are shown while the picture is not approved
                    if (thumbnail != null && thumbnail.startsWith("res://")) {
                        CommonToast.showNormalDefaultToast("审核暂未通过，不支持查看～")
                        return
                    }
                    // Opens the gallery over the whole list, starting at this tile's index i,
                    // which the listener captured along with thumbnail.
                    MediaGalleryActivity.start(context, mediaList, i)
                }
            })
        }

        // Needed only when setData changed the child count. With the same count, the existing
        // sizes still fit.
        if (requestLayout) {
            requestLayout()
        }
    }

    /**
     * Builds a URI with scheme res and the drawable's resource id as its path. It serves as the
     * fallback when the avatar is empty.
     */
    private fun getDefault(): String {
        val DEFAULT_AVATAR_RES_URL: String = Uri.Builder()
                .scheme("res")
                .path(R.drawable.default_avatar.toString())
                .build().toString()
        return DEFAULT_AVATAR_RES_URL
    }

    private fun setData(data: Iterable<MediaGalleryInfo>) {
        mediaList.clear()
        mediaList.addAll(data)
        val it = mediaList.iterator()
        while (it.hasNext()) {
            val info = it.next()
            // Keeps only items whose status is 0 or 2 before sizing the grid, so removed items
            // never get a tile.
            if (info.status != 0 &&
                    info.status != 2) {
                it.remove()
            }
        }

        // Example: 5 items and 3 children add two inflated tiles. 1 item and 3 children remove two
        // views starting at index 1, which are the trailing two.
        val diff = mediaList.size - childCount
        val requestLayout = when {
            diff > 0 -> {
                for (i in 0 until diff) {
                    addItemView()
                }
                true
            }
            diff < 0 -> {
                removeViews(childCount + diff, -diff)
                true
            }
            else -> false
        }

        bindItems(requestLayout)
    }

    companion object {
        /**
         * 8dp in pixels, computed once from the app-wide context when the companion is first used.
         */
        private val itemMargin = DensityUtil.dp2px(KlCore.getContext(), 8f)
    }

    fun setPhotoData(user: User) {
        setData(buildPhotoList(user))
    }

    fun setUser(user: User) {
        setData(buildUserBgList(user))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Example with an itemMargin of 24 and a width of 1080: (1080 - 120) / 2 = 480px per tile,
        // each measured as an exact square.
        val itemWidth = (MeasureSpec.getSize(widthMeasureSpec) - itemMargin * 5) / 2
        val count = childCount
        // Rounds up, so 3 children give 2 rows and a height of 2 * 480 + 24 = 984.
        val rows = if (count % 2 == 0) count / 2 else count / 2 + 1
        val itemwidthSpec = View.MeasureSpec.makeMeasureSpec(
                itemWidth, View.MeasureSpec.EXACTLY)
        for (i in 0 until count) {
            val child = getChildAt(i)
            child.measure(itemwidthSpec, itemwidthSpec)
        }

        if (rows > 0) {
            setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec),
                    rows * itemWidth + (rows - 1) * itemMargin)
        } else {
            setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), 0)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val count = childCount
        for (i in 0 until count) {
            val child = getChildAt(i)
            // Even indexes sit 2 margins from the left edge and odd ones 2 margins from the right.
            // With the numbers above, the left tile spans 48 to 528 and the right one 552 to 1032,
            // leaving a 24px gap.
            if (i % 2 == 0) {
                val left = itemMargin * 2
                val right = left + child.measuredWidth
                // Row i / 2 starts after that many tiles and margins, so child 2 starts at 480 +
                // 24 = 504.
                val top = i / 2 * child.measuredHeight + i / 2 * itemMargin
                val bottom = top + child.measuredHeight
                child.layout(left, top, right, bottom)
            } else {
                val right = r - l - itemMargin * 2
                val left = right - child.measuredWidth
                val top = i / 2 * child.measuredHeight + i / 2 * itemMargin
                val bottom = top + child.measuredHeight
                child.layout(left, top, right, bottom)
            }
        }
    }
}
