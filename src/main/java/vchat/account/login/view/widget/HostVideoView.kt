/*
 * Fills a single media tile with an add button, a change button, a play button, a progress mask
 * and a failure label over a rounded image. Callers pick the setter that fits their data:
 * verification status, auto-message, upload item, local path, or recommended and verify videos.
 * Each setter changes only the views it names, so visibility and click handlers from an earlier
 * call stay in place. Every playback click goes through MediaGalleryActivity.startWithSingleMedia
 * with a file and a numeric media kind.
 */
package vchat.account.login.view.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.kevin.core.utils.DensityUtil

import kotlinx.android.synthetic.main.view_host_video.view.*

import vchat.account.R
import vchat.common.constant.PublicContent
import vchat.common.entity.VerifyInfoBean
import vchat.common.greendao.user.UserBg
import vchat.common.video.UploadFileContract
import vchat.common.widget.mediagallery.MediaGalleryActivity

class HostVideoView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * The child views used by the setters below come from this layout, so it must be inflated
     * before any of them runs.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.view_host_video, this)
    }

    /**
     * Add and change fire the same callback, and calling this again replaces both listeners.
     */
    fun setAddVideoListener(addVideo: () -> Unit) {
        add.setOnClickListener { addVideo() }
        video_change.setOnClickListener { addVideo() }
    }

    /**
     * The play button shows only when both conditions hold; for example, type equal to hostType
     * with say_hi_type 1 hides it.
     */
    fun updatePlayButton(
            verifyInfo: VerifyInfoBean.VerifyInfo,
            type: Int
    ) {
        if (type == PublicContent.hostType && verifyInfo.say_hi_type == 2) {
            video_play.visibility = View.VISIBLE
        } else {
            video_play.visibility = View.GONE
        }
    }

    fun updateVerifyStatus(verifyInfo: VerifyInfoBean.VerifyInfo, type: Int) {
        // Status 0 resets to the empty state and hides play whatever the type. Statuses 1 and 2
        // behave the same, and 3 also shows the change button. Any other value leaves every view
        // unchanged.
        when (verifyInfo.verify_status) {
            0 -> {
                add.visibility = View.VISIBLE
                video_play.visibility = View.GONE
                video_change.visibility = View.GONE
                face_image_view.loadImageResource(R.drawable.common_translucent_bg_white)
            }
            1 -> {
                add.visibility = View.GONE
                video_change.visibility = View.GONE
                updatePlayButton(verifyInfo, type)
            }
            2 -> {
                add.visibility = View.GONE
                video_change.visibility = View.GONE
                updatePlayButton(verifyInfo, type)
            }
            3 -> {
                add.visibility = View.GONE
                video_change.visibility = View.VISIBLE
                updatePlayButton(verifyInfo, type)
            }
        }
    }

    fun setAutoMessageInfo(verifyInfo: VerifyInfoBean.VerifyInfo) {
        // A null or empty file shows only the add button; the image and any earlier click
        // listeners are kept.
        if (verifyInfo.say_hi_file.isNullOrEmpty()) {
            add.visibility = View.VISIBLE
            video_change.visibility = View.GONE
            video_play.visibility = View.GONE
        } else {
            add.visibility = View.GONE
            // With say_hi_type 2 the click goes on the play button, otherwise on the image. The
            // else branch does not hide play.
            if (verifyInfo.say_hi_type == 2) {
                video_play.visibility = View.VISIBLE
                video_play.setOnClickListener {
                    MediaGalleryActivity.startWithSingleMedia(context, verifyInfo.say_hi_file, verifyInfo.say_hi_type)
                }
            } else {
                face_image_view.setOnClickListener {
                    MediaGalleryActivity.startWithSingleMedia(context, verifyInfo.say_hi_file, verifyInfo.say_hi_type)
                }
            }
            // The overlay and 6dp rounding are set before the URL is loaded, the same styling the
            // other image setters use.
            face_image_view.setOverlayDrawable(ColorDrawable(0xfff5f5f5.toInt()))
            face_image_view.asRoundRect(DensityUtil.dp2px(context, 6f))
            face_image_view.setImageUrl(verifyInfo.say_hi_thumb)
        }
    }

    /**
     * A present file hides add and shows change, and shows play only for type 1; play is never
     * hidden by this block.
     */
    fun setData(item: UploadFileContract.Item) {
        if (item.userBg?.file != null) {
            add.visibility = View.GONE
            video_change.visibility = View.VISIBLE
            if (item.userBg?.type == 1) {
                video_play.visibility = View.VISIBLE
            }
        }

        // This runs second so an upload in progress overrides the block above, hiding play and
        // change and showing progress, for example 42 as "42%".
        if (item.isUploading()) {
            mask.visibility = View.VISIBLE
            mask.text = item.progress.toString() + "%"
            video_play.visibility = View.GONE
            video_change.visibility = View.GONE
        } else {
            mask.visibility = View.GONE
        }
    }

    /**
     * Hiding uses INVISIBLE for the labels, which keeps their space, but GONE for the change
     * button.
     */
    fun setFailedStatus(isShow: Boolean) {
        if (isShow) {
            tv_bg.visibility = View.VISIBLE
            tv_failed.visibility = View.VISIBLE
            video_change.visibility = View.VISIBLE
        } else {
            tv_bg.visibility = View.INVISIBLE
            tv_failed.visibility = View.INVISIBLE
            video_change.visibility = View.GONE
        }
    }

    fun setPath(userBg: UserBg) {
        add.visibility = View.GONE
        if (userBg.file != null) {
            // Only local files are loaded here; remote ones are left as they are
            if (!userBg.file.startsWith("http")) {
                face_image_view.setOverlayDrawable(ColorDrawable(0xfff5f5f5.toInt()))
                face_image_view.asRoundRect(DensityUtil.dp2px(context, 6f))
                face_image_view.setImagePath(userBg.file)
            }
        }
        // The handlers are attached even when file is null. Type 0 opens the gallery with kind 1
        // and type 1 with kind 2; other types do nothing on click.
        face_image_view.setOnClickListener {
            when {
                userBg.type == 0 -> MediaGalleryActivity.startWithSingleMedia(context, userBg.file, 1)
                userBg.type == 1 -> MediaGalleryActivity.startWithSingleMedia(context, userBg.file, 2)
            }
        }
        video_play.setOnClickListener {
            when {
                userBg.type == 0 -> MediaGalleryActivity.startWithSingleMedia(context, userBg.file, 1)
                userBg.type == 1 -> MediaGalleryActivity.startWithSingleMedia(context, userBg.file, 2)
            }
        }
    }

    /**
     * Always plays recommend_video as kind 2; the change button and mask are not touched.
     */
    fun setRecommonVideoInfo(verifyInfo: VerifyInfoBean.VerifyInfo) {
        add.visibility = View.GONE
        video_play.visibility = View.VISIBLE
        face_image_view.setOverlayDrawable(ColorDrawable(0xfff5f5f5.toInt()))
        face_image_view.asRoundRect(DensityUtil.dp2px(context, 6f))
        face_image_view.setImageUrl(verifyInfo.recommend_video_thumb)
        video_play.setOnClickListener {
            MediaGalleryActivity.startWithSingleMedia(context, verifyInfo.recommend_video, 2)
        }
    }

    /**
     * Same flow as the recommended video, but with the verify video and its thumbnail.
     */
    fun setVerifyVideoInfo(verifyInfo: VerifyInfoBean.VerifyInfo) {
        add.visibility = View.GONE
        video_play.visibility = View.VISIBLE
        face_image_view.setOverlayDrawable(ColorDrawable(0xfff5f5f5.toInt()))
        face_image_view.asRoundRect(DensityUtil.dp2px(context, 6f))
        face_image_view.setImageUrl(verifyInfo.verify_video_thumb)
        video_play.setOnClickListener {
            MediaGalleryActivity.startWithSingleMedia(context, verifyInfo.verify_video, 2)
        }
    }
}
