/*
 * Binds each local media folder to a list row showing its cover image path, its name and its item
 * count.
 */
package vchat.square.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kevin.core.imageloader.FaceImageView;

import vchat.common.picker.GalleryPickerContract;
import vchat.square.R;

public class AlbumFolderAdapter extends BaseQuickAdapter<GalleryPickerContract.LocalMediaFolder, BaseViewHolder> {

    public AlbumFolderAdapter() {
        super(R.layout.square_album_folder_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, GalleryPickerContract.LocalMediaFolder item) {
        FaceImageView coverImageView = helper.getView(R.id.face_image_view);
        coverImageView.setImageUrl(item.getCover().getPath());
        helper.setText(R.id.title, item.getName());
        // The count is converted to a string before setText, so the int is shown as text and not
        // taken as a string resource id.
        helper.setText(R.id.des, String.valueOf(item.getCount()));
    }
}
