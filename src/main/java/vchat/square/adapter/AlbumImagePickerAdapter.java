/*
 * Gallery grid adapter in which image entries (view type 0) get a thumbnail with a tappable
 * selection badge, and every other entry (type 1) is shown as a camera cell. selectedEntries keeps
 * the picks in tap order. That order is shown as the badge number and returned by
 * getSelectedPaths. Badge taps respect maxSelectCount and report each change through
 * AdapterCallback.onSelectionChanged, while a tap anywhere on a cell goes to onItemClick.
 */
package vchat.square.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kevin.core.imageloader.FaceImageView;

import java.util.ArrayList;
import java.util.List;

import vchat.common.picker.GalleryPickerContract;
import vchat.common.widget.CommonToast;
import vchat.square.R;

public class AlbumImagePickerAdapter extends RecyclerView.Adapter {

    private List<GalleryPickerContract.IGalleryEntry> entries = new ArrayList<>();
    /**
     * Holds only GalleryEntryImage objects, since both places that add to it add image entries.
     * That is why getSelectedPaths can cast every element.
     */
    private List<GalleryPickerContract.IGalleryEntry> selectedEntries = new ArrayList<>();
    private AdapterCallback callback;
    /**
     * Upper bound on selectedEntries that badge taps enforce. When it is reached, a toast replaces
     * the add.
     */
    private int maxSelectCount;

    public AlbumImagePickerAdapter(int maxSelectCount, AdapterCallback callback) {
        this.maxSelectCount = maxSelectCount;
        this.callback = callback;
    }

    public ArrayList<String> getSelectedPaths() {
        ArrayList<String> list = new ArrayList<>();
        for (GalleryPickerContract.IGalleryEntry entry : selectedEntries) {
            list.add(((GalleryPickerContract.GalleryEntryImage) entry).getPath());
        }
        return list;
    }

    public boolean isSelected(GalleryPickerContract.IGalleryEntry entry) {
        if (entry instanceof GalleryPickerContract.GalleryEntryImage) {
            return selectedEntries.contains((GalleryPickerContract.GalleryEntryImage)entry);
        }
        return false;
    }

    /**
     * Finds the first image entry with this path. The XOR is true only when the current state
     * differs from the requested one, so re-selecting an already selected image neither adds a
     * duplicate nor fires the callback. The grid is still refreshed once a match is found, and an
     * unknown path does nothing.
     */
    public void setImageSelected(String path, boolean selected) {
        final int count = entries.size();
        for (int i = 0; i < count; i++) {
            GalleryPickerContract.IGalleryEntry entry = entries.get(i);
            if (entry instanceof GalleryPickerContract.GalleryEntryImage) {
                GalleryPickerContract.GalleryEntryImage imageEntry = (GalleryPickerContract.GalleryEntryImage) entry;
                if (imageEntry.getPath().equals(path)) {
                    if (selectedEntries.contains(imageEntry) ^ selected) {
                        if (selected) {
                            selectedEntries.add(imageEntry);
                        } else {
                            selectedEntries.remove(imageEntry);
                        }
                        if (callback != null) {
                            callback.onSelectionChanged(selectedEntries);
                        }
                    }

                    notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    public void setEntries(List<GalleryPickerContract.IGalleryEntry> entries) {
        // A null list is ignored and the current entries stay.
        if (entries == null) {
            return;
        }
        this.entries.clear();
        // A new entry list drops every selection, without calling onSelectionChanged.
        this.selectedEntries.clear();
        this.entries.addAll(entries);
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Must match onCreateViewHolder: 0 gives an ImageViewHolder, and anything else gives a
        // CameraViewHolder.
        return entries.get(position) instanceof GalleryPickerContract.GalleryEntryImage ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ImageViewHolder) {
            ImageViewHolder itemHolder = (ImageViewHolder) holder;
            final GalleryPickerContract.GalleryEntryImage imageEntry = (GalleryPickerContract.GalleryEntryImage) entries.get(position);
            itemHolder.image.setImageUrl(imageEntry.getPath());

            // The position in selectedEntries gives the 1-based badge number. The third picked
            // image shows "3", and an unselected one shows an empty badge.
            final int index = selectedEntries.indexOf(imageEntry);

            itemHolder.selectMarkView.setSelected(index >= 0);
            itemHolder.selectMarkView.setText(index >= 0 ? String.valueOf(index + 1) : "");
            itemHolder.selectMarkLayout.setOnClickListener(view -> {
                if (selectedEntries.contains(imageEntry)) {
                    selectedEntries.remove(imageEntry);
                    // A full refresh renumbers every badge after this one. Deselecting pick 1 of 3
                    // turns the old "2" and "3" into "1" and "2".
                    notifyDataSetChanged();
                } else if (selectedEntries.size() >= maxSelectCount) {
                    CommonToast.showToast(holder.itemView.getContext().getString(R.string.max_select_pic_tips, maxSelectCount));
                } else {
                    selectedEntries.add(imageEntry);
                    notifyDataSetChanged();
                }

                // Fires after every badge tap, including one the cap blocked, with the live
                // selection list.
                if (callback != null) {
                    callback.onSelectionChanged(selectedEntries);
                }
            });
        }
        // Set for both view types, so camera cells also reach onItemClick.
        holder.itemView.setOnClickListener(view -> {
            if (callback != null) {
                callback.onItemClick(position, entries.get(position));
            }
        });

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new ImageViewHolder(parent);
        } else {
            return new CameraViewHolder(parent);
        }
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.square_album_item, parent, false));
            this.selectMarkLayout = itemView.findViewById(R.id.select_mark_layout);

            this.image = itemView.findViewById(R.id.album_item_image);
            this.selectMarkView = itemView.findViewById(R.id.album_item_select_mark);
        }

        public FaceImageView image;
        public ViewGroup selectMarkLayout;
        public TextView selectMarkView;
    }

    public static class CameraViewHolder extends RecyclerView.ViewHolder {
        public CameraViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.square_album_camera_item, parent, false));
        }
    }

    /**
     * Implemented by the screen hosting the grid to follow the selection and react to taps on
     * cells.
     */
    public interface AdapterCallback {
        void onSelectionChanged(List<GalleryPickerContract.IGalleryEntry> selections);
        void onItemClick(int index, GalleryPickerContract.IGalleryEntry entry);
    }
}
