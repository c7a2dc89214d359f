/*
 * Shows picker entries in a grid, mapping each entry's class to one of four view types with a
 * layout for each. setData replaces the whole list and redraws it. A cell's click goes through
 * ViewHolderGallery to onItemClick, which forwards it to the one listener set with
 * setOnItemClickListener, if there is one.
 */
package vchat.common.picker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import vchat.common.R

/**
 * The picker grid: camera and record cells, then images and videos.
 */
internal class GalleryPickerAdapter : RecyclerView.Adapter<ViewHolderGallery<GalleryPickerContract.IGalleryEntry>>() {

    interface OnRecyclerViewItemClickListener {
        fun onItemClick(item: GalleryPickerContract.IGalleryEntry, position: Int)
    }

    private var data: List<GalleryPickerContract.IGalleryEntry> = emptyList()
    private var listener: OnRecyclerViewItemClickListener? = null

    fun setData(entries: List<GalleryPickerContract.IGalleryEntry>) {
        data = entries
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OnRecyclerViewItemClickListener) {
        this.listener = listener
    }

    fun onItemClick(item: GalleryPickerContract.IGalleryEntry, position: Int) {
        listener?.onItemClick(item, position)
    }

    override fun getItemCount(): Int = data.size

    /**
     * Entries of none of the three named kinds fall to TYPE_IMAGE, so a new entry class shows as
     * an image cell until it gets its own branch.
     */
    override fun getItemViewType(position: Int): Int = when (data[position]) {
        is GalleryPickerContract.GalleryEntryCameraImage -> TYPE_CAMERA_IMAGE
        is GalleryPickerContract.GalleryEntryCameraVideo -> TYPE_CAMERA_VIDEO
        is GalleryPickerContract.GalleryEntryVideo -> TYPE_VIDEO
        else -> TYPE_IMAGE
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderGallery<GalleryPickerContract.IGalleryEntry> {
        val inflater = LayoutInflater.from(parent.context)
        val holder = when (viewType) {
            TYPE_IMAGE -> ViewHolderImage(inflater.inflate(R.layout.gallery_picker_item_image, parent, false), this)
            TYPE_VIDEO -> ViewHolderVideo(inflater.inflate(R.layout.gallery_picker_item_video, parent, false), this)
            // Record and camera cells use the base holder, which only wires the click;
            // TYPE_CAMERA_IMAGE reaches the else branch.
            TYPE_CAMERA_VIDEO -> ViewHolderGallery<GalleryPickerContract.IGalleryEntry>(inflater.inflate(R.layout.gallery_picker_item_record, parent, false), this)
            else -> ViewHolderGallery<GalleryPickerContract.IGalleryEntry>(inflater.inflate(R.layout.gallery_picker_item_camera, parent, false), this)
        }
        // The cast is unchecked, so it holds only while getItemViewType pairs each position with a
        // holder built for that kind of entry.
        return holder as ViewHolderGallery<GalleryPickerContract.IGalleryEntry>
    }

    override fun onBindViewHolder(holder: ViewHolderGallery<GalleryPickerContract.IGalleryEntry>, position: Int) {
        holder.bind(data[position], position)
    }

    companion object {
        private const val TYPE_IMAGE = 0
        private const val TYPE_VIDEO = 1
        private const val TYPE_CAMERA_IMAGE = 2
        private const val TYPE_CAMERA_VIDEO = 3
    }
}
