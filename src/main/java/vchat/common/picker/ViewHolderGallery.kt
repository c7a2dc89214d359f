package vchat.common.picker

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A picker cell; a click hands its entry to the adapter's listener.
 */
internal open class ViewHolderGallery<T : GalleryPickerContract.IGalleryEntry>(
    itemView: View,
    private val adapter: GalleryPickerAdapter
) : RecyclerView.ViewHolder(itemView) {

    open fun bind(item: T, position: Int) {
        itemView.setOnClickListener { adapter.onItemClick(item, position) }
    }
}
