/*
 * Drives a looping RecyclerView carousel of gallery items that shows each item as an image page or
 * a video page. setData replaces the list, and a count of Int.MAX_VALUE lets positions wrap around
 * the list by modulo. Every video page shares one QttVideoView: binding a video holder moves that
 * view into the holder's container and calls playUrl. The owner controls that same player through
 * pause, resume, seekTo and release.
 */
package vchat.contacts.widget.autohandover

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.kevin.core.imageloader.FaceImageView
import com.kevin.core.utils.LogUtil
import vchat.common.entity.MediaGalleryInfo
import vchat.common.widget.QttVideoView
import vchat.contacts.R

/**
 * The context is used only to build the inflater.
 */
class AutoHandoverAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val dataList = arrayListOf<MediaGalleryInfo>()
    private val inflater = LayoutInflater.from(context)
    private var itemClickListener: OnItemClickListener? = null

    /**
     * Created on the first video bind in attachVideoView and null until then, so every control
     * method is a no-op before that.
     */
    private var videoView: QttVideoView? = null
    /**
     * Set by the first playUrl call, and no shown code sets it back to false.
     */
    private var urlLoaded = false

    val data: List<MediaGalleryInfo>
        get() = dataList

    fun pause() {
        LogUtil.d("alex_video_play", "handover pause")
        // Pauses only when the player is actually playing.
        videoView?.takeIf { it.isPlaying() }?.run {
            LogUtil.d("alex_video_play", "pause")
            videoView?.pause()
        }
    }

    fun resume() {
        LogUtil.d("alex_video_play", "handover resume")
        // Resumes only when the player reports a paused state.
        videoView?.takeIf { it.isPause }?.run {
            LogUtil.d("alex_video_play", "resume")
            videoView?.resume()
        }
    }

    fun release() {
        LogUtil.d("alex_video_play", "releaseVideo")
        videoView?.destroy()
    }

    fun seekTo(time: Long) {
        videoView?.seekTo(time)
    }

    /**
     * The first call loads the url muted and prepares it. Later calls ignore the url and either
     * resume a paused player or start a prepared one.
     */
    fun playUrl(url: String) {
        if (!urlLoaded) {
            videoView?.setVideoUrl(url)
            videoView?.setAudioVolume(0f)
            videoView?.mute(true)
            videoView?.prepare(true)
            urlLoaded = true
        } else {
            videoView?.takeIf { it.isPause }?.run {
                videoView?.resume()
            } ?: run {
                videoView?.takeIf { it.isPrepared }?.run {
                    videoView?.startPlay()
                }
            }
        }
    }

    fun setItemClickListener(listener: OnItemClickListener?) {
        itemClickListener = listener
    }

    fun setData(data: List<MediaGalleryInfo>) {
        dataList.clear()
        dataList.addAll(data)
        notifyDataSetChanged()
    }

    // With more than one item the count is practically endless so the pages loop
    override fun getItemCount(): Int {
        // For example, with 3 items the pager can reach position 7, which maps to item 7 % 3 = 1.
        // With one item the count stays 1, so that page does not loop.
        return if (dataList.size > 1) Int.MAX_VALUE else dataList.size
    }

    /**
     * Returns 1 for video and 0 for image. onCreateViewHolder treats any value other than 0 as
     * video.
     */
    override fun getItemViewType(position: Int): Int {
        // An empty list gives a count of 0, so no position is requested and the modulo never
        // divides by zero.
        val model = dataList[position % dataList.size]
        return if (model.isVideo) 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AutoHandoverVideoHolder) {
            LogUtil.d("alex_video_play", "video onBindViewHolder position:$position")
            holder.bind(dataList[position % dataList.size])
        } else if (holder is AutoHandoverViewHolder) {
            LogUtil.d("alex_video_play", "image onBindViewHolder position:$position")
            holder.bind(dataList[position % dataList.size])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            val view = inflater.inflate(R.layout.auto_handover_item_view, parent, false)
            return AutoHandoverViewHolder(view, itemClickListener)
        }
        val view = inflater.inflate(R.layout.auto_handover_item_video, parent, false)
        return AutoHandoverVideoHolder(view, itemClickListener)
    }

    class AutoHandoverViewHolder(itemView: View, private val clickListener: OnItemClickListener?) :
        RecyclerView.ViewHolder(itemView) {
        private val imageView: FaceImageView =
            itemView.findViewById(R.id.auto_handover_item_img_view)

        fun bind(model: MediaGalleryInfo) {
            // With no thumbnail, only the click is cleared and the image is left as it was.
            if (TextUtils.isEmpty(model.thumbnail)) {
                itemView.setOnClickListener(null)
            } else {
                imageView.setImageUrl(model.thumbnail)
                clickListener?.run {
                    itemView.setOnClickListener { clickListener.onItemClick(false) }
                }
            }
        }
    }

    /**
     * Declared inner so that it can reach the adapter's shared videoView and playUrl.
     */
    inner class AutoHandoverVideoHolder(itemView: View, private val clickListener: OnItemClickListener?) :
        RecyclerView.ViewHolder(itemView) {
        private val videoContainer: FrameLayout = itemView.findViewById(R.id.video_view_container)
        private val coverView: View = itemView.findViewById(R.id.cover_view)

        // A single shared video view is moved into whichever container is being bound
        private fun attachVideoView(layout: FrameLayout) {
            // Takes the shared view out of its previous container by clearing all of that
            // container's children.
            videoView?.run {
                (parent as ViewGroup).removeAllViews()
            }
            videoView ?: run {
                videoView = QttVideoView(layout.context)
            }
            videoView?.run {
                layout.addView(this)
            }
        }

        fun bind(model: MediaGalleryInfo) {
            if (TextUtils.isEmpty(model.videoUrl)) {
                itemView.setOnClickListener(null)
            } else {
                // This is the holder's own adapter position, not the wrapped index.
                LogUtil.d("alex_video_play", "add video view :$position")
                attachVideoView(videoContainer)
                playUrl(model.videoUrl)
                clickListener?.run {
                    // The listener goes on the cover view, not the item view, and reports true for
                    // video.
                    coverView.setOnClickListener { clickListener.onItemClick(true) }
                }
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(isVideo: Boolean)
    }

}
