/*
 * Binds a gallery video cell with a preview image and the clip length. The preview uses the
 * thumbnail when there is one and the video path otherwise, and the length label comes from
 * formatDuration.
 */
package vchat.common.picker

import android.view.View
import android.widget.TextView
import com.kevin.core.imageloader.FaceImageView
import vchat.common.R

internal class ViewHolderVideo(itemView: View, adapter: GalleryPickerAdapter) : ViewHolderGallery<GalleryPickerContract.GalleryEntryVideo>(itemView, adapter) {

    private val faceImageView: FaceImageView = itemView.findViewById(R.id.face_image_view)
    private val videoLengthView = itemView.findViewById<TextView>(R.id.video_length)

    private fun twoDigits(value: Int) = if (value < 10) "0$value" else value.toString()

    // Formats a duration in milliseconds as mm:ss; empty for non-positive values.
    private fun formatDuration(duration: Long): String {
        if (duration <= 0) return ""
        val second = duration / 1000
        // Minutes do not wrap into hours. For example, 125000 ms gives 125 s, split into 2 and 5,
        // shown as "02:05". 6000000 ms shows as "100:00", and 500 ms shows as "00:00".
        val minutes = (second / 60).toInt()
        val secondsRemainder = (second % 60).toInt()
        return "${twoDigits(minutes)}:${twoDigits(secondsRemainder)}"
    }

    override fun bind(item: GalleryPickerContract.GalleryEntryVideo, position: Int) {
        super.bind(item, position)
        faceImageView.setImageUrl(item.thumbnail ?: item.path)
        videoLengthView.text = formatDuration(item.duration)
    }

}
