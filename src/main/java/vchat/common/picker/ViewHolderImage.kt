/*
 * Binds a gallery image cell: after the base binding, the cell's FaceImageView loads the picture
 * straight from its file path.
 */
package vchat.common.picker

import android.view.View
import com.kevin.core.imageloader.FaceImageView
import vchat.common.R

internal class ViewHolderImage(itemView: View, adapter: GalleryPickerAdapter) : ViewHolderGallery<GalleryPickerContract.GalleryEntryImage>(itemView, adapter) {

    private val faceImageView: FaceImageView = itemView.findViewById(R.id.face_image_view)

    override fun bind(item: GalleryPickerContract.GalleryEntryImage, position: Int) {
        super.bind(item, position)
        faceImageView.setImageUrl(item.path)
    }

}
