/*
 * Shows a row of contact avatars followed by one trailing plus cell, and hands the contact list to
 * a registered listener when the plus cell is tapped. getItemCount and getItemViewType reserve the
 * last position for the plus cell (type 1) and give every earlier position to a contact (type 0).
 * onCreateViewHolder inflates a layout chosen by that type, and onBindViewHolder either draws an
 * avatar or wires the plus click. The listener field is read at click time, so a listener set
 * after binding still receives taps.
 */
package vchat.video.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.kevin.core.imageloader.FaceImageView;

import java.util.ArrayList;
import java.util.List;

import vchat.common.greendao.user.UserBase;
import vchat.common.util.ImageLoaderUtil;
import vchat.common.widget.textdrawable.TextDrawable;
import vchat.video.R;

public class EditorContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnPlusClickListener plusClickListener;
    private final List<UserBase> contacts = new ArrayList<>();

    @Override
    public int getItemCount() {
        // One extra slot is added for the plus cell: with three contacts the count is 4, and
        // position 3 is the plus.
        return contacts.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == getItemCount() - 1) return 1;
        else return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            // Only positions before the last are bound as items, so this index is always within
            // the contact list.
            UserBase userBase = contacts.get(position);
            String fistName = userBase.getFirstName();
            // The avatar letter is the remark name's first character when it is a digit, otherwise
            // the first name: "7Lee" gives "7", "Lee" gives the first name. The remark name must
            // be non-empty, because substring(0, 1) throws on an empty string.
            String text = userBase.getShowRemarkName().substring(0, 1).matches("[0-9]") ? userBase.getShowRemarkName().substring(0, 1) : fistName;
            // This text drawable is the placeholder while the thumbnail loads, and the whole image
            // when there is no thumbnail.
            TextDrawable drawable = TextDrawable.builder().build(text, ContextCompat.getColor(holder.itemView.getContext(), R.color.common_color_primary_blue));
            if (!TextUtils.isEmpty(userBase.getThumbnailAvatar())) {
                // Both branches cast the item's root view, so item_editor_contact must have a
                // FaceImageView as its root.
                ImageLoaderUtil.getInstance().loadImageWithPlaceholder(userBase.getThumbnailAvatar(), (FaceImageView) holder.itemView, drawable);
            } else {
                ((FaceImageView) holder.itemView).setImageDrawable(drawable);
            }

        } else {
            ((PlusViewHolder) holder).itemView.setOnClickListener(view -> {
                // The listener receives the adapter's own list, not a copy.
                if (plusClickListener != null) plusClickListener.onPlusClick(contacts);
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        if (viewType == 0) {
            view = inflater.inflate(R.layout.item_editor_contact, parent, false);
            return new ItemViewHolder(view);
        } else {
            view = inflater.inflate(R.layout.item_plus, parent, false);
            return new PlusViewHolder(view);
        }
    }

    public class PlusViewHolder extends RecyclerView.ViewHolder {
        public PlusViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public void setOnPlusClickListener(OnPlusClickListener listener) {
        this.plusClickListener = listener;
    }

    public interface OnPlusClickListener {
        void onPlusClick(List<UserBase> contacts);
    }
}
